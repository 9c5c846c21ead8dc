/*
 * Checks how FilePanel stores file text, which view it shows, and how its set flags follow the
 * setters and resets, using a panel built with a null owner.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FilePanelTest {
   @Rule public TemporaryFolder tmp = new TemporaryFolder();

   @Test public void setRiblLoadsTheFileAsItIs() throws Exception {
      File f = tmp.newFile("fis.ribl");
      // A title, length, count and two rows with no trailing spaces, which must come back byte for
      // byte.
      Files.write(f.toPath(), "Fis\n2\n6\n3 1 0 2\n2 2 2 2\n".getBytes());
      FilePanel fp = new FilePanel(null);
      fp.setRibl(f);
      assertEquals("Fis\n2\n6\n3 1 0 2\n2 2 2 2\n", fp.getRibl());
      assertEquals("ribl", fp.getWindow());
   }

   @Test public void setFlagsFollowTheSettersAndResets() {
      FilePanel fp = new FilePanel(null);
      assertFalse(fp.isScanpSet() || fp.isRiblSet() || fp.isPsParamsSet());
      fp.setScanp("s");
      fp.setRibl("r");
      fp.setPsParams();
      assertTrue(fp.isScanpSet() && fp.isRiblSet() && fp.isPsParamsSet());
      // Only ribl is cleared; the other two flags stay set.
      fp.resetRibl();
      assertTrue(fp.isScanpSet() && !fp.isRiblSet() && fp.isPsParamsSet());
      fp.setPsParams("p");
      // resetItems also empties every text and returns the view to "base".
      fp.resetItems();
      assertFalse(fp.isScanpSet() || fp.isRiblSet() || fp.isPsParamsSet());
      assertEquals("", fp.getScanp() + fp.getRibl() + fp.getPsParams());
      assertEquals("base", fp.getWindow());
   }
}
