/*
 * Builds a window for one program run, with tabs for the scanp form, the weight-matrix form and a
 * files view, and sends the finished files to a server over HTTP. The constructor reads the server
 * address, port and program name from the map and derives two flags from the program name. These
 * flags decide which tabs and buttons appear and which of the three files must exist before
 * sending. Each Open or Make button puts text into the files panel, which is the only store
 * sendFiles reads from, and then shows that panel. Send checks that every wanted file is set and
 * that the port is numeric before any request, then posts each file in turn and collects one
 * report.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * Input window for the program chosen in DelgenFront: builds the scanp, weight matrix and
 * psparams files and sends them to the program's server
 */
public class ScanFront extends JFrame {
   /**
    * Copied from the map at construction; the port stays a string so sendFiles can check it before
    * parsing it.
    */
   String serverAddr;
   String port;
   String program;
   boolean scan;         //program includes scan
   boolean promotsite;   //program includes promotsite

   /**
    * The two forms build file text, and fileP holds the text that Send actually posts.
    */
   ScanpPanel scanpP;
   WMatrixPanel wmatrixP;
   FilePanel fileP;

   JLabel titleJL;
   JTabbedPane tabsJTP;
   JScrollPane scanpJSP;
   JPanel buttonJP;
   JButton openScanpJB;
   JButton makeScanpJB;
   JButton openRiblJB;
   JButton makeRiblJB;
   JButton openPsParamsJB;
   JButton editPsParamsJB;
   JButton sendJB;
   JButton resetJB;

   /**
    * Reads the keys "serveraddress", "port" and "program" written by DelgenFront.getHash and shows
    * the window.
    */
   public ScanFront(HashMap hm) {
      // A missing key gives null, and a null program makes the startsWith call below throw
      // NullPointerException.
      serverAddr = (String)hm.get("serveraddress");
      port = (String)hm.get("port");
      program = (String)hm.get("program");
      // For example "scan+promotsite" sets both flags, "scan" sets only scan, and "promotsite"
      // sets only promotsite.
      scan = program.startsWith("scan");
      promotsite = program.endsWith("promotsite");
      // The flags must be set before initComponents, which reads them to choose the tabs and
      // buttons.
      initComponents();
      setVisible(true);
   }

   private void initComponents() {
      titleJL = new JLabel();
      tabsJTP = new JTabbedPane();
      scanpJSP = new JScrollPane();
      scanpP = new ScanpPanel(this);
      wmatrixP = new WMatrixPanel(this);
      fileP = new FilePanel(this);
      buttonJP = new JPanel();
      openScanpJB = new JButton();
      makeScanpJB = new JButton();
      openRiblJB = new JButton();
      makeRiblJB = new JButton();
      openPsParamsJB = new JButton();
      editPsParamsJB = new JButton();
      sendJB = new JButton();
      resetJB = new JButton();

      setTitle("ScanFront - " + program);
      setName("ScanFront");
      // Closing this window leaves DelgenFront open.
      setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

      titleJL.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 12));
      titleJL.setText("Input for " + program + " on " + serverAddr + ":" + port);
      JPanel titleJP = new JPanel();
      titleJP.add(titleJL);
      getContentPane().add(titleJP, BorderLayout.NORTH);

      //Build the tabs
      scanpJSP.setViewportView(scanpP);
      // pack below uses this size for the scanp tab rather than the full size of the form inside
      // it.
      scanpJSP.setPreferredSize(new Dimension(520, 450));
      // Without scan only the Files tab exists, so neither the scanp form nor the weight-matrix
      // form can be reached, and their buttons are hidden.
      if (scan) {
         tabsJTP.addTab("Scanp", scanpJSP);
         tabsJTP.addTab("Weight Matrix", wmatrixP);
      }
      tabsJTP.addTab("Files", fileP);
      getContentPane().add(tabsJTP, BorderLayout.CENTER);

      //Build the buttons
      buttonJP.setLayout(new GridBagLayout());
      // Buttons sit in a two-column grid, with opening on the left and making or editing on the
      // right, and Send and Reset on the last row.
      addButton(openScanpJB, "Open Scanp File", 0, 0, scan, new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            openScanpJBActionPerformed(evt);
         }
      });
      addButton(makeScanpJB, "Make Scanp File", 1, 0, scan, new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            makeScanpJBActionPerformed(evt);
         }
      });
      addButton(openRiblJB, "Open Weight Matrix File", 0, 1, scan, new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            openRiblJBActionPerformed(evt);
         }
      });
      addButton(makeRiblJB, "Make Weight Matrix File", 1, 1, scan, new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            makeRiblJBActionPerformed(evt);
         }
      });
      addButton(openPsParamsJB, "Open PsParams File", 0, 2, promotsite, new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            openPsParamsJBActionPerformed(evt);
         }
      });
      addButton(editPsParamsJB, "Edit PsParams", 1, 2, promotsite, new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            editPsParamsJBActionPerformed(evt);
         }
      });
      addButton(sendJB, "Send", 0, 3, true, new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            sendJBActionPerformed(evt);
         }
      });
      addButton(resetJB, "Reset", 1, 3, true, new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            resetJBActionPerformed(evt);
         }
      });
      getContentPane().add(buttonJP, BorderLayout.SOUTH);
      // pack runs after every component is added, so the window takes their preferred sizes.
      pack();
   }

   private void addButton(JButton button, String text, int gridx, int gridy, boolean shown,
         ActionListener listener) {
      button.setText(text);
      // A hidden button is still added to the grid and still has its listener; it is just not
      // visible.
      button.setVisible(shown);
      button.addActionListener(listener);
      GridBagConstraints gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = gridx;
      gridBagConstraints.gridy = gridy;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints.insets = new Insets(3, 5, 3, 5);
      buttonJP.add(button, gridBagConstraints);
   }

   /**
    * Asks for a file; null when the user cancels.
    */
   private File chooseFile() {
      JFileChooser chooser = new JFileChooser();
      // Any result other than approval, including closing the dialog, counts as cancel.
      if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) return null;
      return chooser.getSelectedFile();
   }

   private void showError(String errString) {
      JOptionPane.showMessageDialog(this, errString, "ERROR", JOptionPane.ERROR_MESSAGE);
   }

   private void openScanpJBActionPerformed(ActionEvent evt) {
      File f = chooseFile();
      if (f == null) return;
      // The scanp tab is shown before parsing, so the form is in view whether the load succeeds or
      // stops at a bad line.
      tabsJTP.setSelectedComponent(scanpJSP);
      // The form already shows the rejected text, so only the message is given here.
      try (InputStream in = new FileInputStream(f)) {
         String err = scanpP.parseScanp(in);
         // parseScanp returns an empty string on success and a message otherwise;
         // try-with-resources closes the stream either way.
         if (!err.equals("")) showError(err);
      } catch (Exception e) { showError(f.getPath() + ": " + e.toString()); }
   }

   private void makeScanpJBActionPerformed(ActionEvent evt) {
      // With no argument parseScanp checks the form's fields; on any error the files panel keeps
      // its previous scanp text.
      String err = scanpP.parseScanp();
      if (!err.equals("")) { showError(err); return; }
      fileP.setScanp(scanpP.getScanpText());
      tabsJTP.setSelectedComponent(fileP);
   }

   private void openRiblJBActionPerformed(ActionEvent evt) {
      File f = chooseFile();
      if (f == null) return;
      // The file text goes into the files panel unchanged, and the tab switches only if reading
      // succeeded.
      try { fileP.setRibl(f); }
      catch (Exception e) { showError(f.getPath() + ": " + e.toString()); return; }
      tabsJTP.setSelectedComponent(fileP);
   }

   private void makeRiblJBActionPerformed(ActionEvent evt) {
      String err = wmatrixP.parseMatrix();
      if (!err.equals("")) { showError(err); return; }
      fileP.setRibl(wmatrixP.getMatrixText());
      tabsJTP.setSelectedComponent(fileP);
   }

   private void openPsParamsJBActionPerformed(ActionEvent evt) {
      File f = chooseFile();
      if (f == null) return;
      // The bytes are decoded with the platform default charset.
      try { fileP.setPsParams(new String(Files.readAllBytes(f.toPath()))); }
      catch (Exception e) { showError(f.getPath() + ": " + e.toString()); return; }
      tabsJTP.setSelectedComponent(fileP);
   }

   private void editPsParamsJBActionPerformed(ActionEvent evt) {
      // With no argument setPsParams marks psparams as set in the files panel.
      fileP.setPsParams();
      tabsJTP.setSelectedComponent(fileP);
   }

   private void sendJBActionPerformed(ActionEvent evt) {
      // Only the pre-send checks return text beginning with "Error". A per-file failure starts
      // with the file name, as in "scanp: Error: ...", so it is shown with the information icon.
      String report = sendFiles();
      JOptionPane.showMessageDialog(this, report, "Send",
         report.startsWith("Error") ? JOptionPane.ERROR_MESSAGE : JOptionPane.INFORMATION_MESSAGE);
   }

   private void resetJBActionPerformed(ActionEvent evt) {
      // Each panel clears its own state, and the files panel also drops its set flags, so a
      // following Send reports the first wanted file as not made.
      scanpP.resetItems();
      wmatrixP.resetItems();
      fileP.resetItems();
   }

   /**
    * Sends each file of the program to the server's savefile servlet and returns one report line
    * per file with the server's answer. A file not made yet or a port that is not a number gives
    * an error text starting with "Error", and nothing is sent.
    */
   String sendFiles() {
      // The arrays are parallel: index 0 is scanp, 1 is ribl and 2 is psparams, and requests go
      // out in this order.
      String[] names = { "scanp", "ribl", "psparams" };
      // The scanp and weight-matrix files are needed only when scan is set, and psparams only when
      // promotsite is set.
      boolean[] wanted = { scan, scan, promotsite };
      boolean[] set = { fileP.isScanpSet(), fileP.isRiblSet(), fileP.isPsParamsSet() };
      String[] texts = { fileP.getScanp(), fileP.getRibl(), fileP.getPsParams() };
      // Returns at the first wanted file that is missing, before the port is looked at. For
      // program "scan" with only scanp set, the answer names ribl.
      for (int i = 0; i < names.length; i++)
         if (wanted[i] && !set[i])
            return "Error: the " + names[i] + " file has not been made";
      // Checked before any request, so a port such as "70x" sends nothing.
      if (!MyUtils.isUInteger(port))
         return "Error: the port \"" + port + "\" is not a number";

      String report = "";
      for (int i = 0; i < names.length; i++) {
         if (!wanted[i]) continue;
         // A new SendText for each file, so each request carries only its own filename and
         // dirname.
         SendText st = new SendText(serverAddr, Integer.parseInt(port.trim()));
         st.addParam("filename", names[i]);
         st.addParam("dirname", program);
         // A negative result means no answer arrived; a stopped server, for example, gives "scanp:
         // Error: Error in connecting to localhost". Otherwise the line holds the HTTP code and
         // reason, as in "scanp: 200 OK". A failing file does not stop the files after it.
         if (st.sendText("savefile", texts[i]) < 0)
            report += names[i] + ": Error: " + st.getErrString() + "\n";
         else
            report += names[i] + ": " + st.getErrCode() + " " + st.getErrString() + "\n";
         // The server's reply body, for example "got 10 bytes", follows the line of its file.
         if (st.getContent() != null)
            report += new String(st.getContent()) + "\n";
      }
      System.out.println("Send report\n" + report);
      return report;
   }
}
