/*
 * Drives DelgenFront through its private widgets to check that the chosen program, address and
 * port reach a newly opened ScanFront window.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

public class DelgenFrontTest {

   /**
    * Disposing every frame after each test keeps windows from earlier tests out of openScanFront's
    * search.
    */
   @After public void closeWindows() {
      for (Frame f : Frame.getFrames()) f.dispose();
   }

   /**
    * Finds a visible ScanFront for the given program, or returns null when none is open.
    */
   static ScanFront openScanFront(String program) {
      for (Frame f : Frame.getFrames())
         if (f instanceof ScanFront && f.isVisible() && ((ScanFront)f).program.equals(program))
            return (ScanFront)f;
      return null;
   }

   @Test public void goOpensScanFrontForTheChosenProgram() throws Exception {
      DelgenFront front = new DelgenFront();
      JComboBox programJCB = Reflect.get(front, "programJCB");
      JTextField serverAddrJTF = Reflect.get(front, "serverAddrJTF");
      JTextField serverPortJTF = Reflect.get(front, "serverPortJTF");
      JButton goJB = Reflect.get(front, "goJB");
      assertEquals("7070", serverPortJTF.getText());

      programJCB.setSelectedItem("Scan+Promotsite");
      serverAddrJTF.setText("localhost");
      serverPortJTF.setText("7071");
      HashMap expected = new HashMap();
      // The combo label "Scan+Promotsite" is passed on in lower case.
      expected.put("program", "scan+promotsite");
      expected.put("serveraddress", "localhost");
      expected.put("port", "7071");
      assertEquals(expected, front.getHash());

      goJB.doClick();
      ScanFront scanFront = openScanFront("scan+promotsite");
      assertTrue(scanFront != null);
      assertEquals("localhost", scanFront.serverAddr);
      assertEquals("7071", scanFront.port);

      // A second Go with another program opens a further window for that program.
      programJCB.setSelectedItem("Promotsite");
      goJB.doClick();
      assertTrue(openScanFront("promotsite") != null);
   }
}
