/*
 * Shows a small start window where the user picks one of three program names and types a server
 * address and port. The window has a title strip, a middle grid of labels and inputs, and a Go!
 * button at the bottom. Pressing Go! reads the current inputs through the getters, packs them into
 * a map and constructs a ScanFront with it. Closing the window ends the whole process.
 */
import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This program will provide interface to specify process name and generate
 * corresponding interface for inputting data
 */
public class DelgenFront extends JFrame {
   private JLabel programJL;
   private JButton goJB;
   private JLabel titleJL;
   private JTextField serverAddrJTF;
   private JPanel bottomJP;
   private JLabel serverAddrJL;
   private JPanel titleJP;
   private JPanel midJP;
   private JLabel serverPortJL;
   private JTextField serverPortJTF;
   private JComboBox programJCB;

   public DelgenFront() {
      initComponents();
   }

   private void initComponents() {
      //Build the title frame
      titleJP = new JPanel();
      titleJL = new JLabel();

      //Build the middle frame
      midJP = new JPanel();
      programJL = new JLabel();
      programJCB = new JComboBox();
      serverAddrJL = new JLabel();
      serverAddrJTF = new JTextField();
      serverPortJL = new JLabel();
      serverPortJTF = new JTextField();

      //Build bottom frame
      bottomJP = new JPanel();
      goJB = new JButton();

      //Set up for this GUI
      setTitle("DelgenFront");
      setName("DelgenFront");
      // The listener runs on window closing and calls exitForm, which exits the JVM, so the
      // process ends even though main sets DISPOSE_ON_CLOSE.
      addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent evt) {
            exitForm(evt);
         }
      });

      //Build the title frame
      titleJL.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 12));
      titleJL.setText("Delila Genome Frontend");
      titleJP.add(titleJL);
      getContentPane().add(titleJP, BorderLayout.NORTH);

      //Build the mid panel
      midJP.setLayout(new GridBagLayout());
      programJL.setText("Program to run");
      // The gridy values 4, 7 and 11 only fix the row order. GridBagLayout gives empty rows no
      // height, so the gaps between these numbers add no space.
      GridBagConstraints gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 4;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints.insets = new Insets(3, 0, 3, 0);
      midJP.add(programJL, gridBagConstraints);

      // These item texts are what getProgram lowercases and goJBActionPerformed compares against,
      // so renaming an item here must be matched there; e.g. "Scan+Promotsite" becomes
      // "scan+promotsite".
      programJCB.setModel(new DefaultComboBoxModel(new String[] {
         "Scan", "Promotsite", "Scan+Promotsite"}));
      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 2;
      gridBagConstraints.gridy = 4;
      gridBagConstraints.insets = new Insets(3, 5, 3, 5);
      midJP.add(programJCB, gridBagConstraints);

      serverAddrJL.setText("Server Address");
      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 7;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints.insets = new Insets(3, 0, 3, 0);
      midJP.add(serverAddrJL, gridBagConstraints);

      serverAddrJTF.setColumns(10);
      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 2;
      gridBagConstraints.gridy = 7;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints.insets = new Insets(3, 5, 3, 5);
      midJP.add(serverAddrJTF, gridBagConstraints);

      serverPortJL.setText("Server Port");
      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 11;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints.insets = new Insets(3, 0, 3, 0);
      midJP.add(serverPortJL, gridBagConstraints);

      serverPortJTF.setColumns(10);
      // The port starts as the text 7070 and is kept as text; nothing here checks it, so getHash
      // passes on whatever was typed.
      serverPortJTF.setText("7070");
      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 2;
      gridBagConstraints.gridy = 11;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints.insets = new Insets(3, 5, 3, 5);
      midJP.add(serverPortJTF, gridBagConstraints);

      getContentPane().add(midJP, BorderLayout.CENTER);

      //Build the bottom frame

      goJB.setText("Go!");
      goJB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            goJBActionPerformed(evt);
         }
      });
      bottomJP.add(goJB);

      getContentPane().add(bottomJP, BorderLayout.SOUTH);
      //pack it up
      pack();
   }

   /**
    * Each of the three combo box choices constructs a ScanFront from a fresh map of the current
    * inputs; a selection matching none of the strings does nothing. getProgram is called again for
    * every comparison, so each one reads the current selection.
    */
   private void goJBActionPerformed(ActionEvent evt) {
      if(getProgram().equals("scan")) {
         new ScanFront(getHash());
      }
      else if (getProgram().equals("promotsite")) {
         new ScanFront(getHash());
      }
      else if (getProgram().equals("scan+promotsite")) {
               new ScanFront(getHash());
      }
   }

   final void exitForm( WindowEvent evt ) {
      System.exit(0);
   }

//*******************************************************
/* These procedures are to return the parameters that
 * have been input by the users
 */
   public String getServerAddr() {
      return serverAddrJTF.getText();
   }

   public String getPort() {
      return serverPortJTF.getText();
   }

   public String getProgram() {
      // The cast relies on the model holding Strings, as set in initComponents. Trimming and
      // lowercasing make the result match the lowercase strings compared in goJBActionPerformed.
      return ((String)programJCB.getSelectedItem()).trim().toLowerCase();
   }


   /**
    * Builds a new raw map on every call, with three String values under the keys serveraddress,
    * port and program, read from the inputs at that moment. With untouched inputs this gives an
    * empty server address, port "7070" and program "scan".
    */
   public HashMap getHash(){
      HashMap hm = new HashMap();

      hm.put("serveraddress",this.getServerAddr());
      hm.put("port",this.getPort());
      hm.put("program",this.getProgram());

      return hm;
   }

   /**
    * Builds the packed window, switches its close operation to dispose, and makes it visible.
    */
   public static void main(String args[]) {
      DelgenFront front = new DelgenFront();
      front.setDefaultCloseOperation(DelgenFront.DISPOSE_ON_CLOSE);
      front.show();
   }
}
