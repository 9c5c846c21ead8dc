/*
 * Tests WMatrixPanel's check and text output by typing into its private fields and into the cell
 * grid that the Fill button builds. Two tests use an anonymous subclass whose showError records or
 * throws instead of opening a dialog.
 */
import static org.junit.Assert.assertEquals;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.Test;

public class WMatrixPanelTest {
   /**
    * The message parseMatrix gives when the length differs from the grid's row count.
    */
   static final String MISMATCH = "Length does not match with the number of freq. rows. Fill values again";

   /** Types the title "Fis", the length and count, presses Fill and types the cells. */
   static void fill(WMatrixPanel wm, String length, String nSeq, String[][] cells) throws Exception {
      ((JTextField)Reflect.get(wm, "riblTitleJTF")).setText("Fis");
      ((JTextField)Reflect.get(wm, "lengthJTF")).setText(length);
      ((JTextField)Reflect.get(wm, "nSeqJTF")).setText(nSeq);
      ((JButton)Reflect.get(wm, "goJB")).doClick();
      // Only the given rows are typed; each row has four columns.
      for (int i = 0; i < cells.length; i++)
         for (int j = 0; j < 4; j++) wm.acgt[i][j].setText(cells[i][j]);
   }

   @Test public void parseMatrixNamesTheFault() throws Exception {
      WMatrixPanel wm = new WMatrixPanel(null);
      JTextField lengthJTF = Reflect.get(wm, "lengthJTF");
      lengthJTF.setText("0");
      // Zero counts as not positive.
      assertEquals("Length parameter is not a positive integer", wm.parseMatrix());
      lengthJTF.setText("2");
      // No grid has been filled yet, so length 2 does not match.
      assertEquals(MISMATCH, wm.parseMatrix());

      fill(wm, "2", "", new String[][] {{"0", "0", "0", "0"}, {"1", "1", "-1", "1"}});
      // Row 1, column 2 is reported as "1,g"; a frequency may be zero but not negative.
      assertEquals("The frequency value at position 1,g is not a positive integer", wm.parseMatrix());
      wm.acgt[1][2].setText("0");
      assertEquals("", wm.parseMatrix());
      ((JTextField)Reflect.get(wm, "nSeqJTF")).setText("0");
      // An empty count passes, but 0 does not.
      assertEquals("Number of sequences parameter is not a positive integer", wm.parseMatrix());
      lengthJTF.setText("3");
      // Changing the length after Fill leaves the two-row grid, so the two disagree.
      assertEquals(MISMATCH, wm.parseMatrix());

      // a Fill refused for its count keeps the old grid and its length
      String[] shown = { null };
      // showError only records its message, so the refused Fill needs no dialog.
      wm = new WMatrixPanel(null) {
         protected void showError(String errString, String errTitle) { shown[0] = errString; }
      };
      fill(wm, "2", "5", new String[][] {{"1", "1", "1", "1"}, {"1", "1", "1", "1"}});
      // The refused Fill leaves the length field reading 3 against the old two rows.
      fill(wm, "3", "x", new String[0][]);
      assertEquals("Number of sequences is not a positive integer", shown[0]);
      ((JTextField)Reflect.get(wm, "nSeqJTF")).setText("5");
      // Correcting the count does not rebuild the grid, so the mismatch remains.
      assertEquals(MISMATCH, wm.parseMatrix());
   }

   @Test public void matrixTextWritesTheCountOrTheSmallestSum() throws Exception {
      WMatrixPanel wm = new WMatrixPanel(null);
      fill(wm, "2", "25", new String[][] {{"2", "2", "2", "2"}, {"3", "1", "0", "2"}});
      // A typed count is written as given, and each row ends with a space.
      assertEquals("Fis\n2\n25\n2 2 2 2 \n3 1 0 2 \n", wm.getMatrixText());
      ((JTextField)Reflect.get(wm, "nSeqJTF")).setText("");
      // With no count, the smaller row sum is written: 2+2+2+2 = 8 and 3+1+0+2 = 6, so 6.
      assertEquals("Fis\n2\n6\n2 2 2 2 \n3 1 0 2 \n", wm.getMatrixText());

      // spaces around the length, the count and a cell; a dialog would hang, so it fails instead
      wm = new WMatrixPanel(null) {
         protected void showError(String errString, String errTitle) { throw new AssertionError(errString); }
      };
      fill(wm, " 2 ", " 25 ", new String[][] {{"2", "2", "2", "2"}, {" 3 ", "1", "0", "2"}});
      // Surrounding spaces pass the check.
      assertEquals("", wm.parseMatrix());
      ((JTextField)Reflect.get(wm, "nSeqJTF")).setText("");
      // The length is written trimmed, but the cell text is kept as typed, giving " 3  1 0 2 ",
      // and the sum still counts that cell as 3.
      assertEquals("Fis\n2\n6\n2 2 2 2 \n 3  1 0 2 \n", wm.getMatrixText());
   }
}
