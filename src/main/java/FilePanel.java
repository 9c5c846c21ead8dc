/*
 * Holds three editable text areas for the scanp, weight matrix (ribl) and promotsite params texts,
 * but shows only one at a time inside a single shared scroll pane. Each set method swaps the
 * scroll pane's view to its area, shows only that area's title and Help button, marks that text as
 * set and records its name in window. The overloads that take an argument also fill the area.
 * Reset methods clear text and set flags, and the getters return the text as the user may have
 * edited it.
 */
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class FilePanel extends JPanel {

   /**
    * Owner component for the Help message dialogs.
    */
   Component parent;

   //Variables to find out what they are
   String window = "base";    //current window
   /**
    * Each flag is 0 until its set method runs and goes back to 0 after the matching reset. The
    * is...Set getters treat any nonzero value as set.
    */
   int  scanpSet = 0;         //if it has been set or no
   int  riblSet  = 0;
   int  psparamsSet = 0;

   /** Creates new form FilePanel */
   public FilePanel(Component pt)
   {
      parent = pt;
      initComponents ();
   }

   //first reset every thing
   public void resetItems() {
      // Clears all three texts and flags and marks window as base again. It leaves the current
      // view, titles and buttons as they are, so the last shown area stays on screen, now empty.
      scanpJTA.setText("");
      riblJTA.setText("");
      psParamsJTA.setText("");
      scanpSet = 0;
      riblSet = 0;
      psparamsSet = 0;

      window = "base";
   }
   /**
    * These single resets clear one text and its flag without changing window or the area that is
    * shown.
    */
   public void resetScanp()  {  scanpJTA.setText("");  scanpSet = 0;  }
   public void resetRibl()   {  riblJTA.setText("");   riblSet  = 0;  }
   public void resetPsParams(){ psParamsJTA.setText("");psparamsSet=0;}

   public String getScanp()     { return  scanpJTA.getText(); }
   public String getRibl()      { return  riblJTA.getText(); }
   public String getPsParams()  { return  psParamsJTA.getText(); }

   public boolean isScanpSet()  { return  scanpSet!=0; }
   public boolean isRiblSet()   { return  riblSet!=0; }
   public boolean isPsParamsSet(){ return psparamsSet!=0; }

   /**
    * Returns base, scanp, ribl or psparams, whichever the most recent set method or resetItems
    * left.
    */
   public String getWindow()    { return window; }      //get current window

   /**
    * Swapping the viewport instead of adding the areas keeps one scroll pane in the layout. The
    * visibility toggles keep the title and Help button in step with the shown area. setRibl and
    * setPsParams repeat this pattern for their own areas.
    */
   public void setScanp() {
      scanpSet = 1;
      window = "scanp";

      titleScanpJL.setVisible(true);
      titleRiblJL.setVisible(false);
      titlePsParamsJL.setVisible(false);

      fileJSP.setViewportView(scanpJTA);
      scanpHJB.setVisible(true);
      riblHJB.setVisible(false);
      psParamsHJB.setVisible(false);
   }
   /**
    * Calls setScanp first so the area is shown before its text is replaced; e.g. setScanp("x")
    * leaves scanpSet at 1, window as scanp, and the area reading x.
    */
   public void setScanp(String inp) { setScanp(); scanpJTA.setText(inp); }

   public void setRibl(){
      riblSet=1;
      window = "ribl";

      titleScanpJL.setVisible(false);
      titleRiblJL.setVisible(true);
      titlePsParamsJL.setVisible(false);

      fileJSP.setViewportView(riblJTA);

      scanpHJB.setVisible(false);
      riblHJB.setVisible(true);
      psParamsHJB.setVisible(false);
   }

   public void setRibl(String content) { setRibl(); riblJTA.setText(content);}
   /**
    * Assumes the file fits in an int-sized buffer and that a single read() fills it. The bytes are
    * decoded with the platform default charset, and the stream is closed whether the read succeeds
    * or throws.
    */
   public void setRibl(File riblf) throws Exception {
      byte[] buffer = new byte[(int)riblf.length()];
      try (FileInputStream in = new FileInputStream(riblf)) { in.read(buffer); }
      setRibl(new String(buffer));
   }

   public void setPsParams() {
      psparamsSet  = 1;
      window = "psparams";

      titleScanpJL.setVisible(false);
      titleRiblJL.setVisible(false);
      titlePsParamsJL.setVisible(true);

      fileJSP.setViewportView(psParamsJTA);

      scanpHJB.setVisible(false);
      riblHJB.setVisible(false);
      psParamsHJB.setVisible(true);
   }
   public void setPsParams(String content) { setPsParams(); psParamsJTA.setText(content);}

//*****************************************************************************
   private void initComponents() {//GEN-BEGIN:initComponents
      // All three text areas are later placed in fileJSP, and each set method swaps which one it
      // shows.
      titleScanpJL = new JLabel();
      titleRiblJL = new JLabel();
      titlePsParamsJL = new JLabel();
      fileJSP = new JScrollPane();
      scanpJTA = new JTextArea();
      riblJTA = new JTextArea();
      psParamsJTA = new JTextArea();
      scanpHJB = new JButton();
      riblHJB = new JButton();
      psParamsHJB = new JButton();

      setLayout(new GridBagLayout());

      titleScanpJL.setHorizontalAlignment(SwingConstants.CENTER);
      titleScanpJL.setText("View/Final Edit Scanp File");
      // Titles, the scroll pane and the Help buttons sit in one column at rows 1 to 13. Hidden
      // components take no space, so after a set method only one title and one button show around
      // the pane.
      GridBagConstraints gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 1;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints.insets = new Insets(3, 0, 3, 0);
      add(titleScanpJL, gridBagConstraints);

      titleRiblJL.setHorizontalAlignment(SwingConstants.CENTER);
      titleRiblJL.setText("View/Final Edit Weight Matrix File");
      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 3;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints.insets = new Insets(3, 0, 3, 0);
      add(titleRiblJL, gridBagConstraints);

      titlePsParamsJL.setHorizontalAlignment(SwingConstants.CENTER);
      titlePsParamsJL.setText("View/Final Edit Promot Site Params file");
      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 5;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints.insets = new Insets(3, 0, 3, 0);
      add(titlePsParamsJL, gridBagConstraints);

      // Each setViewportView replaces the previous view, so after this block the psparams area is
      // the one shown. All three titles and Help buttons stay visible until a set method hides two
      // of them.
      scanpJTA.setColumns(40);
      scanpJTA.setRows(20);
      scanpJTA.setTabSize(4);
      fileJSP.setViewportView(scanpJTA);

      riblJTA.setColumns(40);
      riblJTA.setRows(20);
      riblJTA.setTabSize(4);
      fileJSP.setViewportView(riblJTA);

      psParamsJTA.setColumns(40);
      psParamsJTA.setRows(20);
      psParamsJTA.setTabSize(4);
      fileJSP.setViewportView(psParamsJTA);

      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 7;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints.insets = new Insets(5, 0, 5, 0);
      add(fileJSP, gridBagConstraints);

      scanpHJB.setText("Help");
      scanpHJB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            scanpHJBActionPerformed(evt);
         }
      });
      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 9;
      gridBagConstraints.insets = new Insets(3, 0, 3, 0);
      add(scanpHJB, gridBagConstraints);

      riblHJB.setText("Help");
      riblHJB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            riblHJBActionPerformed(evt);
         }
      });
      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 11;
      gridBagConstraints.insets = new Insets(3, 0, 3, 0);
      add(riblHJB, gridBagConstraints);

      psParamsHJB.setText("Help");
      psParamsHJB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            psParamsHJBActionPerformed(evt);
         }
      });
      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 13;
      gridBagConstraints.insets = new Insets(3, 0, 3, 0);
      add(psParamsHJB, gridBagConstraints);

   }//GEN-END:initComponents

   /**
    * Each Help button only shows an information dialog over parent; none of them changes the texts
    * or flags.
    */
   private void psParamsHJBActionPerformed(ActionEvent evt) {//GEN-FIRST:event_psParamsHJBActionPerformed
      JOptionPane.showMessageDialog(parent,"Perform any final changes to the psparams file before sending it to the server\n","Help",JOptionPane.INFORMATION_MESSAGE);
   }//GEN-LAST:event_psParamsHJBActionPerformed

   private void riblHJBActionPerformed(ActionEvent evt) {//GEN-FIRST:event_riblHJBActionPerformed
      JOptionPane.showMessageDialog(parent,"Perform any final changes to the weight matrix file before sending it to the server\n","Help",JOptionPane.INFORMATION_MESSAGE);
   }//GEN-LAST:event_riblHJBActionPerformed

   private void scanpHJBActionPerformed(ActionEvent evt) {//GEN-FIRST:event_scanpHJBActionPerformed
      JOptionPane.showMessageDialog(parent,"Perform any final changes to the scanp file before sending it to the server\n","Help",JOptionPane.INFORMATION_MESSAGE);
   }//GEN-LAST:event_scanpHJBActionPerformed


   // Variables declaration - do not modify//GEN-BEGIN:variables
   private JLabel titleScanpJL;
   private JLabel titleRiblJL;
   private JLabel titlePsParamsJL;
   /**
    * The one scroll pane whose view is switched among the three text areas.
    */
   private JScrollPane fileJSP;
   private JTextArea scanpJTA;
   private JTextArea riblJTA;
   private JTextArea psParamsJTA;
   private JButton scanpHJB;
   private JButton riblHJB;
   private JButton psParamsHJB;
   // End of variables declaration//GEN-END:variables
 }
