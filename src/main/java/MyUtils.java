/**
 * combination of common utilities
 * mainly for Validation
 */
public class MyUtils{

   //Number Conversions
   protected static boolean isDouble(String in){
      // Any parse failure, including a null argument, is caught and reported as false.
      // Double.parseDouble itself skips leading and trailing whitespace.
      try {  Double.parseDouble(in);  } catch ( Exception e ) { return false; }
      return true;
   }
   /**
    * Trims and drops one leading plus sign before parsing; e.g. " +42 " gives true, while "4.2"
    * and "" give false.
    */
   protected static boolean isInteger(String in) { // allows '+' also
      try { in=in.trim(); if(in.startsWith("+")) in=in.substring(1); Integer.parseInt(in); }
      catch (Exception e) { return false; } //from string containing characters
      return true;
   }
   /**
    * Accepts 0 up to Integer.MAX_VALUE, so "-1" is false.
    */
   protected static boolean isUInteger(String in) { return isInteger(in,0,Integer.MAX_VALUE); }

   /**
    * Bounds are inclusive: with from 0 and to 10, "10" passes and "11" fails. Text outside the int
    * range already fails at parsing.
    */
   protected static boolean isInteger(String in, int from, int to) { //allows '+' also
      int temp;
      try {  in = in.trim(); if(in.startsWith("+")) in=in.substring(1);
         temp = Integer.parseInt(in);
         if(temp < from || temp > to) return false;
      }
      catch (Exception e) { return false; }
      return true;
   }

   protected static boolean isLong(String in) {  //allows '+' also
      try { in=in.trim();  if(in.startsWith("+")) in=in.substring(1);
            Long.parseLong(in); }
      catch (Exception e) {return false;}
      return true;
   }

   protected static boolean isULong(String in) {  return isLong(in,0,Long.MAX_VALUE);}

   /**
    * The same inclusive check for long. The range failure is thrown into the shared catch, so it
    * also yields false.
    */
   protected static boolean isLong(String in, long from, long to) {  //allows '+' also
      long temp;
      try {in=in.trim();  if(in.startsWith("+")) in=in.substring(1);
            temp = Long.parseLong(in);
            if(temp < from || temp > to) throw new Exception();
      }
      catch (Exception e) {return false;}
      return true;
   }
}
