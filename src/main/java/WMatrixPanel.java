/*
 * Swing panel that collects the inputs for a weight matrix: a site title, a site length, an
 * optional sequence count, and a table of integer counts of a, c, g and t at each position.
 * Entering a length and pressing the fill button validates it and calls setMatrix, which builds a
 * grid with one row per position. parseMatrix then checks every field and returns an error
 * message, or an empty string when all are valid. getMatrixText writes the values out as lines of
 * text. The fields length, acgt and freqEntered are set by the button handler, read by both of
 * those methods and cleared by resetItems.
 */
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class WMatrixPanel extends JPanel {
    Component parent;
    private JButton goJB;
    private JTextField riblTitleJTF;
    private JLabel lengthJL;
    private JLabel nSeqJL;
    private JLabel titleJL;
    private JTextField nSeqJTF;
    private JButton helpJB;
    private JPanel acgtJP;
    private JScrollPane matrixJSP;
    private JLabel riblTitleJL;
    private JTextField lengthJTF;

    /**
     * Grid of count fields indexed [position][base], with bases in the order a, c, g, t. It is
     * null until the fill button has built it, and it always has exactly length rows.
     */
    JTextField[][] acgt;
    /**
     * Number of rows in the current grid. It is set only by the fill button, so parseMatrix
     * compares it with the length field to catch a length edited after the grid was built.
     */
    int length = 0;
    /**
     * Set by the fill button when a count is given, but getMatrixText reads the text field rather
     * than this value.
     */
    int nSeq = 0;

    /**
     * Becomes true once a grid has been built, and parseMatrix refuses to pass until then.
     */
    boolean freqEntered = false;

    /**
     * Drops the grid and clears the sequence count, but leaves the title and length fields as
     * typed.
     */
    public void resetItems() {
    	length = 0;
   	nSeq = 0;
   	nSeqJTF.setText("");
	freqEntered = false;
	acgt = null;
	matrixJSP.setMinimumSize(new Dimension(25,25));
   	matrixJSP.setPreferredSize(new Dimension(150,150));
	matrixJSP.setViewportView(null);
    }
    /** Creates a new instance of WMatrixPanel */
    public WMatrixPanel(Component parent) {
        this.parent = parent;
        initComponents();
        resetItems();
        setVisible(true);
    }

    private void initComponents() {
        matrixJSP = new JScrollPane();
        acgtJP = new JPanel();
        titleJL = new JLabel();
        lengthJL = new JLabel();
        lengthJTF = new JTextField();
        nSeqJL = new JLabel();
        nSeqJTF = new JTextField();
        goJB = new JButton();
        riblTitleJL = new JLabel();
        riblTitleJTF = new JTextField();
        helpJB = new JButton();

        setLayout(new java.awt.GridBagLayout());

        matrixJSP.setMinimumSize(new Dimension(25,25));
        matrixJSP.setPreferredSize(new Dimension(100,100));
        // Zero rows with 5 columns makes the grid add rows as needed, each holding a position
        // label and the four base columns.
        acgtJP.setLayout(new GridLayout(0,5,2,2));
        acgtJP.setPreferredSize(new Dimension(100,50));
        matrixJSP.setViewportView(acgtJP);

        GridBagConstraints gridBagConstraints;
        gridBagConstraints = new java.awt.GridBagConstraints();
        // Labels sit in column 1 and fields in column 3; the rows run from the title (0) through
        // site title (1), length (3), sequence count (5), fill button (6) and help (7) to the
        // matrix (9).
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(3,0,3,0);
        add(matrixJSP, gridBagConstraints);
        titleJL.setHorizontalAlignment(SwingConstants.CENTER);
        titleJL.setText("Generic Weight Matrix Parameters");

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0,0,20,0);
        add(titleJL, gridBagConstraints);

        lengthJL.setText("Length of the site");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3,0,3,0);
        add(lengthJL, gridBagConstraints);

        lengthJTF.setColumns(10);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3,5,3,5);        add(lengthJTF, gridBagConstraints);

        nSeqJL.setFont(new Font("Dialog", Font.PLAIN, 12));
        nSeqJL.setText("Number of Sequences");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3,0,3,0);
        add(nSeqJL, gridBagConstraints);

        nSeqJTF.setColumns(10);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3,5,3,5);        add(nSeqJTF, gridBagConstraints);

        goJB.setText("Fill the positional frequencies(as integers) of bases");
        goJB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                goJBActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.insets = new Insets(3,3,3,3);
        add(goJB, gridBagConstraints);

        riblTitleJL.setText("Site Title");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3,0,3,0);
        add(riblTitleJL, gridBagConstraints);

        riblTitleJTF.setColumns(10);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3,5,3,5);
        add(riblTitleJTF, gridBagConstraints);

        helpJB.setText("Help");
        helpJB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                helpJBActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 7;
        add(helpJB, gridBagConstraints);
    }

    private void helpJBActionPerformed(ActionEvent evt) {
	String mesg = "";
	mesg = mesg + "Title: Title of the weight matrix generated\n\n";
	mesg = mesg + "Length of the Site: Number of positions in the site\n\n";
	mesg = mesg + "Number of sequences simulated:\n";
	mesg = mesg + "Using the frequencies of bases at each position of a site,\n";
	mesg = mesg + "a random number generator is used to make up sequences.\n";
	mesg = mesg + "Using these sequences, a pseudo information weight matrix is\n";
	mesg = mesg + "created for performing the scans.\n";
	mesg = mesg + "This parameter defines the number of such sequences generated.\n";
	mesg = mesg + "   default: If the parameter is left empty, it takes the default\n";
	mesg = mesg + "   value of the minimum of the summed up frquencies for a,c,g,t \n";
	mesg = mesg + "   overall all the positions\n\n";
	mesg = mesg + "Frequencies: These indicate the number of occurences of a,c,g,t \n";
	mesg = mesg + "at each position in the site from a given set of sequences\n";
	mesg = mesg + "which define that site\n\n";
	mesg = mesg + "NOTE: The matrix region in the generated information matrix is \n";
	mesg = mesg + "defined from 0 to (length of the site -1). So, set the from,to \n";
	mesg = mesg + "parameters accordingly in the corresponding scanp file\n";
	JOptionPane.showMessageDialog(parent, mesg,
					"Help",
					JOptionPane.INFORMATION_MESSAGE);

    }

    /**
     * Checks the length first and the sequence count second, returning after the first error so
     * the current grid stays unchanged. An empty count field is allowed, which leaves nSeq at its
     * old value.
     */
    private void goJBActionPerformed(ActionEvent evt) {

        if ( !MyUtils.isInteger( lengthJTF.getText(), 1,
                Integer.MAX_VALUE)) {
            showError( "Length parameter is not a positive integer",
                    "ERROR");
            return;
        }
        if (  !nSeqJTF.getText().trim().equals("") ) {
		if ( !MyUtils.isInteger( nSeqJTF.getText(), 1,
						Integer.MAX_VALUE)) {
  		  showError( "Number of sequences is not a positive integer",
				"ERROR");
  		  return;
		}
        	nSeq = Integer.parseInt(nSeqJTF.getText().trim());
	}

        // This step is reached only after both checks pass, so an invalid input never replaces the
        // existing grid or its length.
        length = Integer.parseInt(lengthJTF.getText().trim());
        System.out.println("length=" + length);
        setMatrix( length);
	freqEntered = true;

    }

    /**
     * Returns an empty string when everything is valid, or else the message for the first failed
     * check, in this order: length, length matching the grid, sequence count, grid built, then
     * each cell by position and base.
     */
    public String parseMatrix() {
	String errStr = "";
        if ( !MyUtils.isInteger( lengthJTF.getText(), 1,
                Integer.MAX_VALUE)) {
            errStr = "Length parameter is not a positive integer";
            return errStr;
        }
        int len = Integer.parseInt(lengthJTF.getText().trim());

	// A different number means the length field was edited after the grid was built, so the rows
	// no longer match it.
	if ( len != length ) {
		errStr = "Length does not match with the number of freq. rows. Fill values again";
		return errStr;
	} 

  	if ( !nSeqJTF.getText().trim().equals("") ) {
  	      if ( !MyUtils.isInteger( nSeqJTF.getText(), 1,
                                                        Integer.MAX_VALUE)) {
	            errStr = "Number of sequences parameter is not a positive integer";
                    return errStr;
  	      }
  	}

	if ( !freqEntered ) {
		errStr = "Frequency values not entered";
		return errStr;
	}

	String ncl[] = { "a", "c", "g", "t"};
	for(int i=0; i < length; i++)
	    for(int j=0; j <4; j++) {
                // A count of zero is accepted, because the lower bound here is 0 rather than 1.
                if ( !MyUtils.isInteger( acgt[i][j].getText(), 0,
                        Integer.MAX_VALUE)) {
        	    errStr = "The frequency value at position " + i + "," + ncl[j] + " is not a positive integer";
                    return errStr;
	        }
	    }

	return "";
    }

    /**
     * Builds the output as a title line, a length line and a sequence-count line, then one line
     * per position with the a, c, g, t counts each followed by a space. For example, a length of 2
     * with rows 5 3 0 2 and 2 2 2 1 and no count gives 10 for the first row and 7 for the second,
     * so 7 becomes the count line.
     */
    public String getMatrixText() {

	StringBuffer str = new StringBuffer("");

	str.append( riblTitleJTF.getText() + "\n");

	str.append( Integer.toString(length) + "\n");

	String nSeqStr = nSeqJTF.getText().trim();
	// no sequence count given: use the smallest per-position frequency sum
	if ( nSeqStr.equals("") ) {
	  // Starting at Integer.MAX_VALUE means any row sum replaces it. With a length of 0 the loop
	  // does not run and that value is written.
	  int minfreq = Integer.MAX_VALUE;
	  for(int i=0; i < length; i++) {
		int tmp=0;
		String ncl[] = { "a", "c", "g", "t"};
		for(int j=0; j <4; j++) {
			try {
			  tmp +=  Integer.parseInt(acgt[i][j].getText().trim());
			}catch(NumberFormatException e) {
			  showError( "Frequency not an integer at position " + i + 
					"," + ncl[j] + ",", "parseError");
			  // On a bad cell, an error dialog is shown and only the title and length lines are
			  // returned. Running parseMatrix first, which checks the same cells, avoids this
			  // partial result.
			  return str.toString();
			}
		}
		if ( tmp < minfreq )
			minfreq = tmp;
	  }
	  str.append( Integer.toString(minfreq) + "\n");	
	} else 
  		str.append( nSeqJTF.getText() + "\n");

	for(int i=0; i < length; i++) {
	    for(int j=0; j <4; j++) {
  		str.append( acgt[i][j].getText() + " ");
	    }
	    str.append("\n");
	}

	return str.toString();
    }

    /**
     * Throws away the old grid panel and builds a new one with a header row and len rows of
     * fields, then puts it in the scroll pane. Because GridLayout fills its cells in the order
     * they are added, each row must add its position label before its four fields.
     */
    public void setMatrix(int len) {

	//init acgtJP
	if ( acgtJP != null)
		acgtJP.removeAll();

	// The old fields are discarded, so any counts already entered are lost when the grid is
	// rebuilt.
	acgt = null;
	acgtJP = null;
	acgtJP = new JPanel();
        acgtJP.setLayout(new GridLayout(0,5,2,2));

	System.out.println("In setMatrix len");
	JLabel[] header = new JLabel[5];
        for(int i=0;i<5;i++) {
                  header[i] = new JLabel();
                  header[i].setMinimumSize(new Dimension(20, 10));
                  header[i].setPreferredSize(new Dimension(20, 10));
                  header[i].setHorizontalAlignment(SwingConstants.CENTER);
                  header[i].setEnabled(true);
                  header[i].setVisible(true);
                  acgtJP.add(header[i]);
        }
        header[0].setText("Position");
        header[1].setText("A");
        header[2].setText("C");
        header[3].setText("G");
        header[4].setText("T");

        // The fields are all created before any are added, and the adding loop below then places
        // them row by row.
        acgt = new JTextField[len][4];
	for(int i=0; i < len; i++) {
	    for(int j=0; j < 4 ; j++ ) {
		acgt[i][j] = new JTextField(10);
		acgt[i][j].setMinimumSize(new Dimension(20, 10));
        	acgt[i][j].setPreferredSize(new Dimension(20, 10));
	        acgt[i][j].setEnabled(true);
	        acgt[i][j].setVisible(true);
	    }
        }

        for(int i=0; i < len; i++) {
            JLabel tmpJL = new JLabel(Integer.toString(i));
            tmpJL.setMinimumSize(new Dimension(20, 10));
            tmpJL.setPreferredSize(new Dimension(20, 10));
	    acgtJP.add(tmpJL);

	    for(int j=0; j < 4 ; j++ ) {
	  	acgtJP.add(acgt[i][j]);
	    }

        }
	acgtJP.setEnabled(true);
	acgtJP.setVisible(true);

	// Each row gets 25 pixels of preferred height, so that a long grid scrolls inside the pane.
	acgtJP.setPreferredSize(new Dimension(150,25*len));

	matrixJSP.setViewportView(acgtJP);

	// The pane's height is 30 pixels per row while that stays under 350, and otherwise a fixed
	// 300. For example, len 5 gives 150, while len 12 gives 360, which is not below 350, so the
	// height is 300.
	if ( 30 * len < 350 )
	   matrixJSP.setPreferredSize(new Dimension(150,30*len));
	else
 	   matrixJSP.setPreferredSize(new Dimension(150,300));
	
	matrixJSP.setMaximumSize(new Dimension(150,300));
	matrixJSP.repaint();
	acgtJP.repaint();

    }

    /**
     * A null message shows nothing, and dialogs are centred on the parent given to the
     * constructor.
     */
    protected void showError(String errString, String errTitle) {
        if (errString != null)
            JOptionPane.showMessageDialog (parent, errString,
                errTitle, JOptionPane.ERROR_MESSAGE);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        JFrame jf = new JFrame("Test");
        WMatrixPanel wm = new WMatrixPanel(jf);
	wm.setEnabled(true);
        jf.getContentPane().add(wm);
        jf.pack();
        jf.show();
    }
}
