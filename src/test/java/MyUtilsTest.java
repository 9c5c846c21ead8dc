/*
 * Pins down the number checks: ranges are inclusive, a leading space and a plus sign pass, and
 * values beyond int or long range, fractions and null fail.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MyUtilsTest {

   @Test public void integerChecks() {
      assertTrue(MyUtils.isInteger("10", 0, 10));
      assertTrue(MyUtils.isInteger(" 0", 0, 10));
      assertFalse(MyUtils.isInteger("11", 0, 10));
      assertTrue(MyUtils.isUInteger("+5"));
      assertFalse(MyUtils.isUInteger("-1"));
      // One past Integer.MAX_VALUE is rejected rather than wrapping.
      assertFalse(MyUtils.isInteger("2147483648"));
      assertFalse(MyUtils.isInteger("1.5"));
      assertFalse(MyUtils.isInteger(null));
      assertFalse(MyUtils.isUInteger(null));
   }

   @Test public void longAndDoubleChecks() {
      assertTrue(MyUtils.isLong("+9223372036854775807"));
      assertFalse(MyUtils.isLong("9223372036854775808"));
      assertTrue(MyUtils.isULong("0"));
      assertFalse(MyUtils.isULong("-1"));
      assertFalse(MyUtils.isLong(null));
      assertTrue(MyUtils.isDouble("2.51"));
      assertFalse(MyUtils.isDouble("v2"));
      assertFalse(MyUtils.isDouble(null));
   }
}
