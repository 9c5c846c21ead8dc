import java.lang.reflect.Field;

/** Reads a private field of a form, the widget the user types into. */
class Reflect {
   @SuppressWarnings("unchecked")
   static <T> T get(Object o, String name) throws Exception {
      Field f = o.getClass().getDeclaredField(name);
      f.setAccessible(true);
      return (T)f.get(o);
   }
}
