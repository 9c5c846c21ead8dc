/*
 * Checks how ScanpPanel reads a scanp text line by line, including the optional version and site
 * lines, what it does with a bad line, and how checking the form reports every faulty field. FULL
 * has all fourteen lines, and SHORT leaves out the first and the eighth. Field contents are read
 * through reflection.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import javax.swing.text.JTextComponent;

import org.junit.Test;

public class ScanpPanelTest {
   /**
    * The lines in order are version, seqs, Ri range, Z score range, probability range, from-to,
    * ways, site definition, two print definitions ended by ".", file output, normalize answer and
    * inst from-to. The indexes in aBadLineStopsTheLoad count from 0 in this list.
    */
   static final String FULL = "2.51\n-1\n0 100\n0 100\n0 1\n-7 7\n2\n"
      + "define \"Fis\" \"-\" \"[0]\" \"[0]\" -7  0 +7\nRi 5 1\nZ 5 2\n.\nDfI\nn\n-7 7\n";
   /** No version line (seqs first) and no site line (print definitions follow ways). */
   static final String SHORT = "-1\n0 100\n0 100\n0 1\n-7 7\n2\nRi 5 1\nZ 5 2\n.\nDfI\nn\n-7 7\n";

   /**
    * Reads the text of the named private field of the panel.
    */
   static String text(ScanpPanel sp, String field) throws Exception {
      return ((JTextComponent)Reflect.get(sp, field)).getText();
   }

   @Test public void loadsWithAndWithoutTheOptionalLines() throws Exception {
      ScanpPanel sp = new ScanpPanel(null);
      assertEquals("", sp.parseScanp(new ByteArrayInputStream(FULL.getBytes())));
      // A successful load gives back the input exactly through getScanpText.
      assertEquals(FULL, sp.getScanpText());
      assertEquals("2.51", text(sp, "versionJTF"));
      assertEquals("define \"Fis\" \"-\" \"[0]\" \"[0]\" -7  0 +7", text(sp, "siteDefnJTF"));
      assertEquals("", sp.parseScanp(SHORT));
      assertEquals(SHORT, sp.getScanpText());
      // Without the optional lines both fields are empty, and the first line lands in seqs.
      assertEquals("", text(sp, "versionJTF") + text(sp, "siteDefnJTF"));
      assertEquals("-1", text(sp, "seqsJTF"));
      // An upper-case "S" as the normalize answer is accepted and written back as "s".
      assertEquals("", sp.parseScanp(SHORT.replace("\nn\n", "\nS\n")));
      assertEquals(SHORT.replace("\nn\n", "\ns\n"), sp.getScanpText());
   }

   /** Each bad line stops the load with its message and shows the rejected text in its field. */
   @Test public void aBadLineStopsTheLoad() throws Exception {
      String[][] cases = {
         // line, replacement, message, field, text shown
         {"0", "v2", "Error in Parameter Version", "versionJTF", "v2"},
         {"1", "x", "Error in Seqs", "seqsJTF", "x"},
         {"2", "abc 5", "Error in Ri Range", "riRangeJTF", "abc 5"},
         {"3", "-", "Error in Z Score", "zScoreJTF", "-"},
         {"4", "p", "Error in Probability Range", "probRangeJTF", "p"},
         {"5", "7", "Error in From To Wanted", "fromWantedJTF", "7"},
         {"6", "5", "Error in Ways", null, null},
         {"11", "xyz", "Error in File Output Definition", "fileOpJTF", "xyz"},
         {"12", "q", "Error in Normalize Ri", null, null},
         {"13", "1 x", "Error in Inst From To", "instFromJTF", "1 x"},
      };
      for (String[] c : cases) {
         String[] lines = FULL.split("\n");
         // Only the chosen line is replaced; every other line stays as in FULL.
         lines[Integer.parseInt(c[0])] = c[1];
         ScanpPanel sp = new ScanpPanel(null);
         // The replacement text is the assert message, so a failure names its case.
         assertEquals(c[1], c[2], sp.parseScanp(String.join("\n", lines)));
         // Ways and normalize have no text field to check.
         if (c[3] != null)
            assertEquals(c[2], c[4], text(sp, c[3]));
      }

      ScanpPanel sp = new ScanpPanel(null);
      // Cut just before ".", the print definitions never end, and the lines read so far stay in
      // the text area.
      assertEquals("Error in Print Definitions", sp.parseScanp(SHORT.substring(0, SHORT.indexOf("."))));
      assertEquals("Ri 5 1\nZ 5 2\n", text(sp, "printDefnJTA"));
   }

   @Test public void checkingTheFormListsEveryErrorInFieldOrder() throws Exception {
      ScanpPanel sp = new ScanpPanel(null);
      ((JTextComponent)Reflect.get(sp, "versionJTF")).setText("v2");
      // Checking the form collects one line per failing field, in field order, instead of stopping
      // at the first. With the version set to "v2", a fresh panel fails every field listed here.
      assertEquals("Error in Paramter Version\nError in Seqs\nError in Ri Range\nError in ZScore Range\n"
         + "Error in Probability Range\nError in From To Wanted\nError in Print Definitions\n"
         + "Error in File Output Definitions\nError in Inst From To\n", sp.parseScanp());
      sp.parseScanp(FULL);
      // After loading FULL, the form passes with an empty result.
      assertEquals("", sp.parseScanp());

      // a whole number as version would be read back as the seqs line
      ((JTextComponent)Reflect.get(sp, "versionJTF")).setText("3");
      assertEquals("Error in Paramter Version\n", sp.parseScanp());
   }
}
