import java.lang.reflect.Field;

/** Reads a private field of a form (or of the form an anonymous test class extends), the widget the user types into. */
class Reflect {
   @SuppressWarnings("unchecked")
   static <T> T get(Object o, String name) throws Exception {
      // An anonymous subclass declares none of the form's fields, so they are looked up in its
      // superclass.
      Class<?> c = o.getClass().isAnonymousClass() ? o.getClass().getSuperclass() : o.getClass();
      Field f = c.getDeclaredField(name);
      f.setAccessible(true);
      return (T)f.get(o);
   }
}
