/*
 * Opens ScanFront windows with a hand-built map and checks sending against a RecordingServer,
 * along with the Make buttons and Reset. sendFiles is called directly, so no report dialog opens,
 * while Make and Reset are pressed with doClick. Each test's frames are disposed afterwards.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Frame;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;

public class ScanFrontTest {

   @After public void closeWindows() {
      for (Frame f : Frame.getFrames()) f.dispose();
   }

   /**
    * Builds the map with the same three keys that DelgenFront.getHash gives.
    */
   static ScanFront open(String program, String port) {
      HashMap hm = new HashMap();
      hm.put("serveraddress", "localhost");
      hm.put("port", port);
      hm.put("program", program);
      return new ScanFront(hm);
   }

   @Test public void sendPostsEachFileOfTheProgram() throws Exception {
      RecordingServer server = new RecordingServer();
      try {
         ScanFront sf = open("scan+promotsite", "" + server.port());
         sf.fileP.setScanp("scanp text");
         sf.fileP.setRibl("ribl text");
         sf.fileP.setPsParams("ps text");
         String report = sf.sendFiles();
         // Requests arrive in the order scanp, ribl, psparams, with the program unencoded as
         // dirname and a trailing '&' after the last parameter.
         assertEquals(Arrays.asList(
            "POST /savefile?filename=scanp&dirname=scan+promotsite&|scanp text",
            "POST /savefile?filename=ribl&dirname=scan+promotsite&|ribl text",
            "POST /savefile?filename=psparams&dirname=scan+promotsite&|ps text"), server.requests);
         // Each file adds its status line and then the reply body, whose byte count is the length
         // of the text sent, for example 10 for "scanp text".
         assertEquals("scanp: 200 OK\ngot 10 bytes\nribl: 200 OK\ngot 9 bytes\n"
            + "psparams: 200 OK\ngot 7 bytes\n", report);
      } finally { server.stop(); }
   }

   @Test public void sendReportsErrorsAndSendsNothingWrong() throws Exception {
      RecordingServer server = new RecordingServer();
      ScanFront sf = open("scan", "" + server.port());
      sf.fileP.setScanp("scanp text");
      // With ribl unset, the file check answers first even though the port is still valid.
      assertEquals("Error: the ribl file has not been made", sf.sendFiles());
      sf.fileP.setRibl("ribl text");
      sf.port = "70x";
      assertEquals("Error: the port \"70x\" is not a number", sf.sendFiles());
      // Neither failed check reached the server.
      assertEquals(0, server.requests.size());

      sf.port = "" + server.port();
      server.stop();
      // With the server stopped, each file still gets its own error line, so the report begins
      // with a file name rather than "Error".
      assertEquals("scanp: Error: Error in connecting to localhost\n"
         + "ribl: Error: Error in connecting to localhost\n", sf.sendFiles());
   }

   @Test public void makeScanpShowsTheFormTextInTheFilesView() throws Exception {
      ScanFront sf = open("scan", "7070");
      // Loading FULL fills the form, so Make writes back the same text.
      assertEquals("", sf.scanpP.parseScanp(ScanpPanelTest.FULL));
      sf.makeScanpJB.doClick();
      assertEquals(ScanpPanelTest.FULL, sf.fileP.getScanp());
      assertEquals("scanp", sf.fileP.getWindow());
      assertSame(sf.fileP, sf.tabsJTP.getSelectedComponent());
   }

   @Test public void makeWeightMatrixShowsTheMatrixTextInTheFilesView() throws Exception {
      ScanFront sf = open("scan", "7070");
      // The count is left empty, so the written count is the smaller row sum: 6 for row 3 1 0 2
      // against 8 for 2 2 2 2. Each cell is followed by a space.
      WMatrixPanelTest.fill(sf.wmatrixP, "2", "", new String[][] {{"3", "1", "0", "2"}, {"2", "2", "2", "2"}});
      sf.makeRiblJB.doClick();
      assertEquals("Fis\n2\n6\n3 1 0 2 \n2 2 2 2 \n", sf.fileP.getRibl());
      assertEquals("ribl", sf.fileP.getWindow());
      assertSame(sf.fileP, sf.tabsJTP.getSelectedComponent());
   }

   @Test public void resetClearsEveryForm() throws Exception {
      ScanFront sf = open("scan+promotsite", "7070");
      sf.scanpP.parseScanp(ScanpPanelTest.FULL);
      sf.makeScanpJB.doClick();
      WMatrixPanelTest.fill(sf.wmatrixP, "1", "4", new String[][] {{"1", "1", "1", "1"}});
      sf.editPsParamsJB.doClick();
      sf.resetJB.doClick();
      // A fresh panel's text serves as the empty scanp form.
      assertEquals(new ScanpPanel(null).getScanpText(), sf.scanpP.getScanpText());
      // Reset removes the weight-matrix grid altogether.
      assertNull(sf.wmatrixP.acgt);
      assertFalse(sf.fileP.isScanpSet() || sf.fileP.isPsParamsSet());
      assertEquals("", sf.fileP.getScanp());
   }
}
