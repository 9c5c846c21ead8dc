/*
 * Swing form for the scanp parameters that moves them between on-screen fields and a line-based
 * parameter text. Reading goes through the parseScanp overloads that take a String, an InputStream
 * or a Reader, all of which end in the Reader version. That version reads one line per parameter
 * in a fixed order, checks each line with a validate method, copies the checked value into its
 * form field, and stops at the first bad line. The validate methods share the tokenizer stk and
 * leave their cleaned-up result in the matching String field for the caller to show. getScanpText
 * writes the form back out in the same line order, and the no-argument parseScanp checks the form
 * with the same validators, gathering every error instead of stopping.
 */
import java.awt.Component;
import java.io.BufferedReader;
import java.io.CharArrayReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class ScanpPanel extends JPanel {

    /**
     * Owner component for the Help message dialogs; it is only passed to JOptionPane.
     */
    Component parent;
    /**
     * Buffered reader over the input being parsed, set by parseScanp(Reader); validatePrintDefn
     * keeps reading the print definition lines from it, so both must use this same reader.
     */
    BufferedReader infile;
    /**
     * Tokenizer shared by the validate methods; each one replaces it with a new tokenizer over its
     * own input, so nothing carries over from one call to the next.
     */
    StringTokenizer stk;
    /**
     * Last result of validateVersion: the version token on success, empty when the line holds no
     * version, or the raw line on failure so the form can show what was read.
     */
    String version="";
    /**
     * Integer token taken by validateSeqs, or the whole line when that token is not an integer.
     */
    String seqs = "";
    /**
     * The three range values are written only through validateRange, which picks riRange, zScore
     * or probRange by its choice argument 1, 2 or 3.
     */
    String riRange = "";
    String zScore = "";
    String probRange = "";
    String wanted = "";
    /**
     * Scratch output of validateFromTo, shared by the wanted and inst pairs; each wrapper copies
     * it into its own pair right after the call.
     */
    String from = "";
    String to = "";
    /**
     * Copies of from and to made by validateFromToWanted.
     */
    String fromWanted = "";
    String toWanted = "";
    /**
     * Ways value from validateWays: "0", "1" or "2" on success, else the raw line.
     */
    String ways = "";
    /**
     * Whole untrimmed site definition line, or empty when the line does not start with 'd'.
     */
    String siteDefn = "";
    /**
     * Print definition block read from a file, one input line per text line, closed by a single
     * '.'.
     */
    String printDefn = "";
    /**
     * First three characters of the file output line, with the case they were written in.
     */
    String fileOp = "";
    /**
     * First character of the normalize line, with its case kept.
     */
    String normalizeRi = "";
    String inst = "";
    /**
     * Copies of from and to made by validateInstFromTo.
     */
    String instFrom = "";
    String instTo = "";

    /** Creates new form scanpPanel */
    public ScanpPanel(Component parent) {
	this.parent = parent;	   
	initComponents();
	// The items must be added in this order: parseScanp(Reader) selects them by index 0, 1 and 2
	// for "0", "1", "2" and for "n", "s", "d", and resetItems selects index 0.
	waysJC.addItem("0");
	waysJC.addItem("1");
	waysJC.addItem("2");
	normalizeJC.addItem("n");
	normalizeJC.addItem("s");
	normalizeJC.addItem("d");
    }

    /**
     * Builds the parameter text from the form in the line order parseScanp(Reader) expects,
     * trimming each value and ending each line with a newline.
     */
    public String getScanpText() {
	String scanpText = "";
	String tempStr; 
	// An empty version adds nothing, not even a blank line. The reader treats a first line with an
	// integer first token as seqs, but a blank line counts as "no version" and then fails the seqs
	// check.
	tempStr = versionJTF.getText().trim();
	if (tempStr.equals(""))
	    scanpText = scanpText+tempStr;
	else
	    scanpText = scanpText+tempStr+"\n";
	scanpText = scanpText+seqsJTF.getText().trim()+"\n";
	scanpText = scanpText+riRangeJTF.getText().trim()+"\n";
	scanpText = scanpText+zScoreJTF.getText().trim()+"\n";
	scanpText = scanpText+probRangeJTF.getText().trim()+"\n";	
	// From and to share one line separated by a space, the two tokens validateFromTo reads.
	scanpText = scanpText+fromWantedJTF.getText().trim()+" "+toWantedJTF.getText().trim()+"\n";
	// The combo holds the String items added in the constructor, so the cast holds for them.
	tempStr = (String) waysJC.getSelectedItem();
	scanpText = scanpText+tempStr.trim()+"\n";
	// An empty site definition is also left out; the reader then sees the first print definition
	// line, validateSiteDefn returns 0 for it because it lacks the leading 'd', and the line is
	// kept as a print definition.
	tempStr = siteDefnJTF.getText().trim();
	if (tempStr.equals(""))
	    scanpText = scanpText+tempStr;
	else
	    scanpText = scanpText+tempStr+"\n";
	// The text area may hold several lines; they are written as typed, and the reader collects
	// lines until one starts with '.'.
	scanpText = scanpText+printDefnJTA.getText().trim()+"\n";
	scanpText = scanpText+fileOpJTF.getText().trim()+"\n";
	tempStr = (String) normalizeJC.getSelectedItem();
	scanpText = scanpText+tempStr.trim()+"\n";
	// Inst from and to also share one line, in the two-token form validateFromTo reads.
	scanpText = scanpText+instFromJTF.getText().trim()+" "+instToJTF.getText().trim()+"\n";
	// Echoes the built text to standard output before returning it.
	System.out.println("Scanp File\n"+scanpText);
	return scanpText;
    } 

    /**
     * Returns 1 when MyUtils.isInteger rejects the first token and MyUtils.isDouble accepts it, 0
     * when there is no version (null, blank line or integer first token), and -1 otherwise. So
     * "3.45" gives 1 with version "3.45", while "5" gives 0 because an integer first token marks
     * the line as the seqs line.
     */
    protected int validateVersion(String version) {
	int result = 0;
	String test;
	if (version == null) {
	    result = 0;
	    this.version = "";
	    return result;
	}
	System.out.println("version::"+version);
	stk = new StringTokenizer(version);
	// A blank line counts as no version and version keeps the blank text; the file reader then
	// checks that same blank line as seqs, which fails.
	if (! stk.hasMoreTokens()) {
	    result = 0;
	    this.version = version;		    
	    return result;
	}
	test = stk.nextToken();	
	// The integer test comes first, so any token accepted as an integer is read as seqs and never
	// as a version.
	if (MyUtils.isInteger(test)) {
	    result = 0;
	    this.version = "";
	} else {		
	    if (MyUtils.isDouble(test)) {
		result = 1;
		this.version = test;
	    } else {
		// Any other first token is an error; the whole line is kept so the form shows what was
		// read.
		result = -1;
		this.version = version;
	    }
	}
	return result;
    }

    /**
     * Accepts a line whose first token is an integer and keeps only that token, so "10 seqs"
     * stores "10" and returns 1. A null line returns 0, which the callers' result < 0 tests let
     * through with seqs empty. A blank line or a non-integer first token returns -1.
     */
    protected int validateSeqs(String seqs) {
	int result = 1;
	String test;
	if (seqs == null) {
	    result = 0;
	    this.seqs = "";
	    return result;
	}
	System.out.println("Seqs::"+seqs);
	stk = new StringTokenizer(seqs);
	if (! stk.hasMoreTokens()) {
	    result = -1;
	    this.seqs = "";		    
	    return result;
	}
	test = stk.nextToken();	
	if (MyUtils.isInteger(test)) {
	    result = 1;
	    this.seqs = test;
	} else {
	    result = -1;
	    this.seqs = seqs;
	}
	return result;
    }

    /**
     * The Ri, Z score and probability checks all go through validateRange; the second argument is
     * the field's current value, and the third picks the field that receives the result.
     */
    protected int validateRiRange(String riRange) {
	System.out.println("RiRange::"+riRange);
	return validateRange(riRange,this.riRange,1);
    }

    protected int validateZScore(String zScore) {
	System.out.println("ZScore::"+zScore);
	return validateRange(zScore,this.zScore,2);
    }

    protected int validateProbRange(String probRange) {
	System.out.println("ProbRange::"+probRange);
	return validateRange(probRange,this.probRange,3);
    }

    /**
     * Returns 1 when MyUtils.isDouble accepts the first token; a second accepted number is added
     * after one space, so " 0   20 " stores "0 20". A second token that is not a number is dropped
     * without error, so "0 x" stores "0". Null or blank input returns -1 with an empty value, and
     * a non-numeric first token returns -1 with the whole line stored.
     */
    protected int validateRange(String range, String oldStr, int choice) {
	int result = 1;
	String test;
	if (range == null) {
	    result = -1;
	    // oldStr is a local copy of the caller's reference, so assigning it changes no field; the
	    // switch below does the store.
	    oldStr = "";
	} else {
	    stk = new StringTokenizer(range);
	    if (! stk.hasMoreTokens()) {
		result = -1;
		oldStr = "";
	    } else {
		test = stk.nextToken();	
		if (MyUtils.isDouble(test)) {
		    result = 1;
		    oldStr = test;
		    if (stk.hasMoreTokens()) {
			test = stk.nextToken();	
			if (MyUtils.isDouble(test)) {
			    result = 1;
			    oldStr = oldStr+" "+test.trim();		
			} 
		    } 
		} else {
		    result = -1;
		    oldStr = range;
		}
	    }
	}
	System.out.println("::"+oldStr);
	// Choices 1, 2 and 3 store into riRange, zScore and probRange; any other value stores nothing
	// but still returns the result.
	switch (choice) {
	case 1: { this.riRange = oldStr;
                     break;
		  }
	case 2: { this.zScore = oldStr;
                     break;
		  }
	case 3: { this.probRange = oldStr;
	             break;
		  }
	}
	return result;
    }		

    /**
     * Checks the wanted pair and copies the shared from and to into fromWanted and toWanted; the
     * copy must follow the call directly, before another validateFromTo overwrites them.
     */
    protected int validateFromToWanted(String fromWanted) {
	System.out.println("FromToWanted::"+fromWanted);
	int result = validateFromTo(fromWanted);
	this.fromWanted = this.from;
	this.toWanted = this.to;
	return result;
    }

    /**
     * Same as validateFromToWanted, but copies the pair into instFrom and instTo.
     */
    protected int validateInstFromTo(String fromTo) {
	System.out.println("InstFromTo::"+fromTo);
	int result = validateFromTo(fromTo);
	this.instFrom = this.from;
	this.instTo = this.to;
	return result;
    }

    /**
     * Needs two integer tokens: "3 10" gives from "3" and to "10" and returns 1, with any further
     * tokens ignored. A null or blank line returns -1 with both values empty. One token, or a
     * first or second token that is not an integer, returns -1 with from holding the whole input,
     * so the From field shows the text that failed.
     */
    protected int validateFromTo(String fromTo) {
	int result = 1;
	// These locals hide the fields of the same name; the fields are set only at the end.
	String test,from,to; from = ""; to="";
	if (fromTo == null) {
	    result = -1;
	    from = "";
	    to = "";
	} else {
	    stk = new StringTokenizer(fromTo);
	    if (! stk.hasMoreTokens()) {
		result = -1;
		from = "";
		to = "";
	    } else {
		test = stk.nextToken();
		System.out.println("vseq::"+test);
		if (MyUtils.isInteger(test)) {
		    result = 1;
		    from = test;
		    if (stk.hasMoreTokens()) {
			test = stk.nextToken();
			System.out.println("vseq::"+test);
			if (MyUtils.isInteger(test)) {
			    to = test.trim();
			} else {
			    result = -1;
			    from = fromTo;
			    to = "";
			}
		    } else {
			// A single integer is not enough. From the form, an empty To field still yields "3 ",
			// which gives one token and fails here.
			result = -1;
			from = fromTo;
			to = "";
		    }
		} else {
		    result = -1;
		    from = fromTo;
		    to = "";
		}
	    }
	}
	System.out.println("::from:"+from+" to:"+to);       
	// Both shared fields are written on every path, so a wrapper always copies this call's values.
	this.from = from;
	this.to = to;
	return result;
    }


    /**
     * Accepts only the integers 0, 1 and 2 as the first token and stores that token. Another
     * integer such as 3, or a non-integer token, returns -1 with the whole line stored; null or
     * blank input returns -1 with an empty value.
     */
    protected int validateWays(String ways) {
	int result = 1;
	String test;
	if (ways == null) {
	    result = -1;
	    this.ways = "";
	    return result;
	}
	System.out.println("Ways::"+ways);
	stk = new StringTokenizer(ways);
	if (! stk.hasMoreTokens()) {
	    result = -1;
	    this.ways = "";		    
	    return result;
	}
	test = stk.nextToken();	
	if (MyUtils.isInteger(test)) { 
	    // It is an integer
	    int len = Integer.parseInt(test);
	    if (len == 0 || len == 1 || len == 2) { 
		// The integer is within range
		result = 1;
		this.ways = test;
	    } else {
		result = -1;
		this.ways = ways;
	    }
	} else {
	    result = -1;
	    this.ways = ways;
	}
	return result;
    }

    /**
     * Returns 1 and stores the untrimmed line when its first non-blank character is a lowercase
     * 'd'; an uppercase 'D' or any other start gives 0 with siteDefn empty, and null gives -1. The
     * 0 result tells the file reader that the optional site line is missing and that the line
     * belongs to the print definitions.
     */
    protected int validateSiteDefn(String siteDefn) {
	int result = 1;
	if (siteDefn == null) {
	    result = -1;
	    this.siteDefn = "";
	    return result;
	}
	System.out.println("SiteDefn::"+siteDefn);
	if ( siteDefn.trim().startsWith("d") ) {
	    // It is site definition.	
	    result = 1;
	    this.siteDefn = siteDefn;
	} else {
	    result = 0;
       	    this.siteDefn = "";
	}
	return result;
    }

    /**
     * Checks print definition text from the form as one block: it passes when the trimmed text
     * ends with '.', as in "name 10\n.". printDefn is left empty on every path, so nothing is
     * stored, and null returns -1.
     */
    protected int validatePrintDefnFull(String printDefn) {
	int result = 1;
	if (printDefn == null) {
	    result = -1;
	    this.printDefn = "";
	    return result;
	}
	System.out.println("PrintDefn::"+printDefn);
	this.printDefn = "";
	if ( ! printDefn.trim().endsWith(".") ) {
	    result = -1;
	    this.printDefn = "";
	} else {
	    result = 1;
	}
	return result;
    }

    /**
     * Collects print definition lines, starting with s, which was already read, and reading more
     * from infile until a line whose trimmed form starts with '.'. Each line is kept untrimmed
     * with a newline, and one '.' closes the block: "name 10", "Ri 6 2", ". end" gives "name
     * 10\nRi 6 2\n.", dropping the text after the dot. End of input first returns -1 and keeps the
     * lines read so far.
     */
    protected int validatePrintDefn(String s, BufferedReader infile) throws IOException {
	int result = 1;
	if (s == null) {
	    result = -1;
	    this.printDefn = "";
	    return result;
	}
	System.out.println("PrintDefn::"+s);
	this.printDefn = "";
	// If s already starts with '.', the loop body never runs and the block is just ".".
	while ( ! s.trim().startsWith(".") ) {
	    this.printDefn = this.printDefn+s+"\n";
	    s = infile.readLine();
	    if (s == null) {
		result = -1;
		break;
	    }
	}
	if (s == null) 
	    return -1;
	this.printDefn = this.printDefn+".";
	return result;
    }

    /**
     * Passes when the trimmed line has at least three characters and each of the first three is d,
     * f or i in either case. Only those three are kept, with their case, so "DfI data" stores
     * "DfI". Each position is checked on its own, so "ddd" also passes. Shorter lines and other
     * characters return -1 with the raw line stored.
     */
    protected int validateFileOp(String line) {
	int result = 1;
	String test = "";
	if (line == null) {
	    result = -1;
	    this.fileOp = "";
	    return result;
	}
	System.out.println("FileOp::"+line);
	test = line.trim();
	if (test.length() < 3) {
	    result = -1;
	    this.fileOp = line;
	} else {
	    boolean test2 = true;
	    char c;
	    // The test uses a lowercased copy, while the stored substring comes from test, so the case
	    // as written is kept.
	    c = test.toLowerCase().charAt(0);
	    test2 = (c == 'd' || c == 'f' || c =='i');
	    c = test.toLowerCase().charAt(1);
	    test2 = test2 && (c == 'd' || c =='f' || c == 'i');
	    c = test.toLowerCase().charAt(2);
	    test2 = test2 && (c == 'd' || c =='f' || c == 'i');
	    if (! test2) {
		result = -1;
		this.fileOp = line;
	    } else {
		result = 1;
		test = test.substring(0,3);
		this.fileOp = test;
	    }
	}
	return result;
    }

    /**
     * Passes when the first non-blank character is n, s or d in either case, and stores only that
     * character as written, so " S extra" stores "S". An empty line or any other first character
     * returns -1 with the raw line stored; null returns -1 with an empty value.
     */
    protected int validateNormalizeRi(String line) {
	int result = 1;
	String test = "";
	if (line == null) {
	    result = -1;
	    this.normalizeRi = "";
	    return result;
	}
	System.out.println("NormalizeRi::"+line);
	test = line.trim();
	if (test.length() < 1) {
	    result = -1;
	    this.normalizeRi = line;
	} else {
	    boolean test2 = true;
	    char c;
	    c = test.toLowerCase().charAt(0);
	    test2 = (c == 'n' || c == 's' || c =='d');
	    if (! test2) {
		result = -1;
		this.normalizeRi = line;
	    } else {
		result = 1;
		this.normalizeRi = String.valueOf(test.charAt(0));
	    }
	}
	return result;
    }

    /**
     * Maps the check numbers used by the no-argument parseScanp, 1 for the version through 12 for
     * inst from-to in file order, to messages that end in a newline so they can be joined. 0 and
     * any unknown number give an empty string.
     */
    protected String getErrorMesg(int val) {
	String mesg = "";
	switch (val) {
	case 0: { mesg = "";
                  break;
       	        }
       	case 1: { mesg = "Error in Paramter Version\n";
                  break;
       	        }
	case 2: { mesg = "Error in Seqs\n";
                  break;
       	        }
	case 3: { mesg = "Error in Ri Range\n";
                  break;
       	        }
	case 4: { mesg = "Error in ZScore Range\n";
                  break;
       	        }
	case 5: { mesg = "Error in Probability Range\n";
                  break; 
       	        }
	case 6: { mesg = "Error in From To Wanted\n";
                  break;
                }
        case 7: { mesg = "Error in Ways\n";
                  break; 
                }
        case 8: { mesg = "Error in Site Definitions\n";
                  break; 
                }
        case 9: { mesg = "Error in Print Definitions\n";
                  break; 
                }
        case 10: { mesg = "Error in File Output Definitions\n";
                  break; 
                }
        case 11: { mesg = "Error in NormalizeRi\n";
                  break; 
 	        }
        case 12: { mesg = "Error in Inst From To\n";
                  break; 
 	        }
	default: { mesg = "";
                  break; 
 	        }
	}
	return mesg;
    }

    /**
     * Checks the form's current values in file order with the same validate methods as the file
     * reader, but carries on after a failure and gathers one getErrorMesg line per failed check.
     * The checks also overwrite the stored values, but the form fields are not changed.
     */
    public String parseScanp() {
	int result = 1;
	int status = 1;
	String mesg = "";
	String err = "";
	// mesg is reused as scratch: it holds the field text for a check and is then cleared before it
	// holds a message.
	mesg = mesg+versionJTF.getText().trim();
	// The version check returns 0 when there is no version. An empty version field is allowed, but
	// a typed one that gives 0 (an integer) would be read back as seqs, so it is an error too.
	result = validateVersion(mesg);
	mesg = "";
	if (result < 0 || (result == 0 && !versionJTF.getText().trim().equals(""))) {
	    mesg = mesg+getErrorMesg(1);
	    err = err+mesg; mesg = "";
	    status = -1;
	}
	// The seqs and Z score texts are passed untrimmed; the tokenizer skips surrounding whitespace,
	// so the result is the same.
	mesg = mesg+seqsJTF.getText();
	result = validateSeqs(mesg);
	mesg = "";
	if (result < 0) {
	    mesg = mesg+getErrorMesg(2);
	    err = err+mesg; mesg = "";
	    status = -1;
	}
	mesg = mesg+riRangeJTF.getText().trim();
	result = validateRiRange(mesg);
	mesg = "";
	if (result < 0) {
	    mesg = mesg+getErrorMesg(3);
	    err = err+mesg; mesg = "";
	    status = -1;
	}
	mesg = mesg+zScoreJTF.getText();
	result = validateZScore(mesg);
	mesg = "";
	if (result < 0) {
	    mesg = mesg+getErrorMesg(4);
	    err = err+mesg; mesg = "";
	    status = -1;
	}
	mesg = mesg+probRangeJTF.getText().trim();
	result = validateProbRange(mesg);
	mesg = "";
	if (result < 0) {
	    mesg = mesg+getErrorMesg(5);
	    err = err+mesg; mesg = "";
	    status = -1;
	}
	// From and to are joined with a space into the one-line form the file uses, so an empty field
	// leaves a single token and the pair fails.
	mesg = mesg+fromWantedJTF.getText().trim()+" "+toWantedJTF.getText().trim();
	result = validateFromToWanted(mesg);
	mesg = "";
	if (result < 0) {
	    mesg = mesg+getErrorMesg(6);
	    err = err+mesg; mesg = "";
	    status = -1;
	}
	// The combos hold only the items added in the constructor, so the ways and normalize checks
	// pass for any of those items.
	mesg = mesg+ ((String) waysJC.getSelectedItem()).trim() ;
	result = validateWays(mesg);
	mesg = "";
	if (result < 0) {
	    mesg = mesg+getErrorMesg(7);
	    err = err+mesg; mesg = "";
	    status = -1;
	}
	mesg = mesg+siteDefnJTF.getText().trim();
	// A result of 0, meaning no leading 'd', is allowed only for an empty field: a typed line
	// without the 'd' would be read back as the first print definition line.
	result = validateSiteDefn(mesg);
	mesg = "";
	if (result < 0 || (result == 0 && !siteDefnJTF.getText().trim().equals(""))) {
	    mesg = mesg+getErrorMesg(8);
	    err = err+mesg; mesg = "";
	    status = -1;
	}
	// The text area is checked as a whole with validatePrintDefnFull, because no reader is open to
	// pull further lines from.
	mesg = mesg+printDefnJTA.getText().trim() ;
	result = validatePrintDefnFull(mesg);
	mesg = "";
	if (result < 0) {
	    mesg = mesg+getErrorMesg(9);
	    err = err+mesg; mesg = "";
	    status = -1;
	}
	mesg = mesg+fileOpJTF.getText().trim();
	result = validateFileOp(mesg);
	mesg = "";
	if (result < 0) {
	    mesg = mesg+getErrorMesg(10);
	    err = err+mesg; mesg = "";
	    status = -1;
	}
	mesg = mesg+((String) normalizeJC.getSelectedItem()).trim();
	result = validateNormalizeRi(mesg);
	mesg = "";
	if (result < 0) {
	    mesg = mesg+getErrorMesg(11);
	    err = err+mesg; mesg = "";
	    status = -1;
	}
	mesg = mesg+instFromJTF.getText().trim()+" "+instToJTF.getText().trim();
	result = validateInstFromTo(mesg);
	mesg = "";
	if (result < 0) {
	    mesg = mesg+getErrorMesg(12);
	    err = err+mesg; mesg = "";
	    status = -1;
	}
	// On success the result is empty; otherwise err holds one line per failed check, such as
	// "Error in Seqs\nError in Ways\n".
	if (status > 0) 
	    return "";
	return err;
    } 

    /**
     * Parses parameter text held in memory, such as the output of getScanpText, by reading it
     * through a CharArrayReader; null gives "No input file".
     */
    public String parseScanp(String tempStr) throws IOException {
	String err = "";
	if (tempStr != null) {
	    char [] array = tempStr.toCharArray();
	    CharArrayReader temp = new CharArrayReader(array);
	    err = parseScanp(temp);
	} else {
	    return "No input file";
	}
	return err;
    }

    /**
     * Parses from a byte stream decoded with the platform default charset; null gives "No input
     * file".
     */
    public String parseScanp(InputStream in) throws IOException {
	String err = "";
	if (in != null) {
	    InputStreamReader temp = new InputStreamReader(in);
	    err = parseScanp(temp);
	} else {
	    return "No input file";
	}
	return err;
    }

    /**
     * Reads the lines in this order: optional version, seqs, Ri range, Z range, probability range,
     * from and to wanted, ways, optional site definition, print definitions up to a '.' line, file
     * output, normalize, inst from-to. On the first failure the stored value, often the raw line,
     * goes into the matching field and a message is returned; later fields keep their old
     * contents. Returns an empty string once all lines pass.
     */
    public String parseScanp(Reader readerIN) throws IOException {
	int result = 1;
	String mesg = "";
	String err = "";
	if (readerIN == null )
	    return "No input file";
	else
	    infile = new BufferedReader(readerIN);
	mesg = infile.readLine();
	result = validateVersion(mesg);
	if (result == -1) { 
	    mesg = "Error in Parameter Version";
	    versionJTF.setText(version);
	    return mesg;
	}
	else {
	    // With no version, the line just read is not used up and is checked as seqs below; with a
	    // version, the next line is read for seqs.
	    if (result == 0)
		versionJTF.setText("");
	    else {
		versionJTF.setText(version);		
		mesg = infile.readLine();
	    }
	}
	result = validateSeqs(mesg);
	if (result < 0) { 
	    mesg = "Error in Seqs";
	    seqsJTF.setText(seqs);
	    return mesg;
	}
	seqsJTF.setText(seqs);

	// Each range line is required: at end of input readLine gives null, and validateRange returns
	// -1 for it.
	mesg = infile.readLine();
	result = validateRiRange(mesg);
	System.out.println(":"+riRange);
	if (result < 0) { 
	    mesg = "Error in Ri Range";
	    riRangeJTF.setText(riRange);
	    return mesg;
	}
	riRangeJTF.setText(riRange);

	mesg = infile.readLine();
	result = validateZScore(mesg);
	System.out.println(":"+zScore);
	if (result < 0) { 
	    mesg = "Error in Z Score";
	    zScoreJTF.setText(zScore);
	    return mesg; 
	}
	zScoreJTF.setText(zScore);

	mesg = infile.readLine();
	result = validateProbRange(mesg);
	System.out.println(":"+probRange);
	if (result < 0) { 
	    mesg = "Error in Probability Range";
	  probRangeJTF.setText(probRange);
	    return mesg;
	}
	probRangeJTF.setText(probRange);

	mesg = infile.readLine();
	result = validateFromToWanted(mesg);
	if (result < 0) { 
	    mesg = "Error in From To Wanted";
	    fromWantedJTF.setText(fromWanted); toWantedJTF.setText(toWanted);
	    return mesg;
	}
	fromWantedJTF.setText(fromWanted); toWantedJTF.setText(toWanted);

	mesg = infile.readLine();
	result = validateWays(mesg);
	// On a bad ways line the combo keeps its previous selection, since it cannot show the raw
	// text.
	if (result < 0) { 
	    mesg = "Error in Ways";
	    return mesg;
	}
	System.out.println("ways:"+ways);
	mesg = ways.trim();
	// Indexes 0, 1 and 2 match the item order set in the constructor; since validateWays passes
	// only these three values, one of the branches always runs.
	if (mesg.equals("0"))
	    waysJC.setSelectedIndex(0);
	else if (mesg.equals("1"))
	    waysJC.setSelectedIndex(1);
	else if (mesg.equals("2"))
	    waysJC.setSelectedIndex(2);

	mesg = infile.readLine();
	result = validateSiteDefn(mesg);
	if (result < 0) { 
	    mesg = "Error in Site Definitions";
	    siteDefnJTF.setText(siteDefn);
	    return mesg;
	} 
	// With no site definition the line already read stays in mesg and becomes the first print
	// definition line, and the field is set to the empty siteDefn; otherwise the next line is
	// read.
	if (result == 0) 
	    siteDefnJTF.setText(siteDefn);
	else {	    
	    siteDefnJTF.setText(siteDefn);	
	    mesg = infile.readLine();
	}
	
	// validatePrintDefn reads on from infile, so the next readLine after it returns yields the
	// line after the '.' line.
	result = validatePrintDefn(mesg,infile);
	if (result < 0) { 
	    mesg = "Error in Print Definitions";
	    printDefnJTA.setText(printDefn);
	    return mesg;
	}
	printDefnJTA.setText(printDefn);

	mesg = infile.readLine();
	result = validateFileOp(mesg);
	if (result < 0) { 
	    mesg = "Error in File Output Definition"; 
	    fileOpJTF.setText(fileOp);
	    return mesg;
	}
	fileOpJTF.setText(fileOp);

	mesg = infile.readLine();
	result = validateNormalizeRi(mesg);
	if (result < 0) { 
	    mesg = "Error in Normalize Ri"; 
	  // A bad normalize line resets the combo to its first item, "n".
	  normalizeJC.setSelectedIndex(0);
	    return mesg;
	}
	// Lowercased because the stored character keeps the case it had in the file, while the combo
	// items are lowercase.
	mesg = normalizeRi.trim().toLowerCase();
	if (mesg.equals("n"))
	    normalizeJC.setSelectedIndex(0);
	else if (mesg.equals("s"))
	    normalizeJC.setSelectedIndex(1);
	else if (mesg.equals("d"))
	    normalizeJC.setSelectedIndex(2);

	mesg = infile.readLine();
	result = validateInstFromTo(mesg);
	if (result < 0) { 
	    mesg = "Error in Inst From To";
	    instFromJTF.setText(instFrom); instToJTF.setText(instTo);
	    return mesg;
	}
	instFromJTF.setText(instFrom); instToJTF.setText(instTo);


	// Every line passed; any lines after inst from-to are left unread.
	return "";
    }


    /**
     * Clears every form field, sets both combos to their first items ("0" and "n"), empties all
     * stored values and drops the reader and tokenizer.
     */
    public void resetItems() {
	versionJTF.setText("");
	seqsJTF.setText("");
	riRangeJTF.setText("");
	zScoreJTF.setText("");
	probRangeJTF.setText("");
	fromWantedJTF.setText("");
	toWantedJTF.setText("");
	waysJC.setSelectedIndex(0);
	siteDefnJTF.setText("");
	printDefnJTA.setText("");
	fileOpJTF.setText("");
	normalizeJC.setSelectedIndex(0);
	instFromJTF.setText("");
	instToJTF.setText("");
	version = "";
	seqs = "";
	riRange = "";
	zScore = "";
	probRange = "";
	wanted = "";
	from = "";
	to = "";
	fromWanted = "";
	toWanted = "";
	ways = "";
	siteDefn = "";
	printDefn = "";
	fileOp = "";
	normalizeRi = "";
	inst = "";
	instFrom = "";
	instTo = "";
	infile = null;
	stk = null;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        java.awt.GridBagConstraints gridBagConstraints;

        titleJL = new javax.swing.JLabel();
        versionJL = new javax.swing.JLabel();
        versionJTF = new javax.swing.JTextField();
        versionHJB = new javax.swing.JButton();
        seqsJL = new javax.swing.JLabel();
        seqsJTF = new javax.swing.JTextField();
        seqsHJB = new javax.swing.JButton();
        riRangeJL = new javax.swing.JLabel();
        riRangeJTF = new javax.swing.JTextField();
        riRangeHJB = new javax.swing.JButton();
        zScoreJL = new javax.swing.JLabel();
        zScoreJTF = new javax.swing.JTextField();
        zScoreHJB = new javax.swing.JButton();
        probRangeJL = new javax.swing.JLabel();
        probRangeJTF = new javax.swing.JTextField();
        probRangeHJB = new javax.swing.JButton();
        fromWantedJL = new javax.swing.JLabel();
        fromWantedJTF = new javax.swing.JTextField();
        fromToHJB = new javax.swing.JButton();
        toWantedJL = new javax.swing.JLabel();
        toWantedJTF = new javax.swing.JTextField();
        waysJL = new javax.swing.JLabel();
        waysJC = new javax.swing.JComboBox();
        waysHJB = new javax.swing.JButton();
        siteDefnJL = new javax.swing.JLabel();
        siteDefnJTF = new javax.swing.JTextField();
        siteDefnHJB = new javax.swing.JButton();
        printDefnJL = new javax.swing.JLabel();
        printJSP = new javax.swing.JScrollPane();
        printDefnJTA = new javax.swing.JTextArea();
        printDefnHJB = new javax.swing.JButton();
        fileOpJL = new javax.swing.JLabel();
        fileOpJTF = new javax.swing.JTextField();
        fileOpHJB = new javax.swing.JButton();
        normalizeJL = new javax.swing.JLabel();
        normalizeJC = new javax.swing.JComboBox();
        normalizeHJB = new javax.swing.JButton();
        instFromJL = new javax.swing.JLabel();
        instFromJTF = new javax.swing.JTextField();
        instFromToHJB = new javax.swing.JButton();
        instToJL = new javax.swing.JLabel();
        instToJTF = new javax.swing.JTextField();

        // Grid layout with labels in column 0, inputs in column 2 and Help buttons in column 4;
        // the parameters sit on even rows 4 to 30 in file order, under the title on row 1.
        setLayout(new java.awt.GridBagLayout());

        setPreferredSize(new java.awt.Dimension(475, 650));
        titleJL.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        titleJL.setText("Enter/Modify the scanp parameters");
        titleJL.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0)));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        add(titleJL, gridBagConstraints);

        versionJL.setText("Parameter Version");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 0);
        add(versionJL, gridBagConstraints);

        versionJTF.setColumns(5);
        versionJTF.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 2, 4, 2);
        add(versionJTF, gridBagConstraints);

        versionHJB.setText("Help");
        // Each Help button opens a modal message dialog with that parameter's description, owned
        // by parent.
        versionHJB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                versionHJBActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 0);
        add(versionHJB, gridBagConstraints);

        seqsJL.setText("Seqs");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 0);
        add(seqsJL, gridBagConstraints);

        seqsJTF.setColumns(5);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 2, 4, 2);
        add(seqsJTF, gridBagConstraints);

        seqsHJB.setText("Help");
        seqsHJB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                seqsHJBActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 0);
        add(seqsHJB, gridBagConstraints);

        riRangeJL.setText("Ri Range");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 0);
        add(riRangeJL, gridBagConstraints);

        riRangeJTF.setColumns(10);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 2, 4, 2);
        add(riRangeJTF, gridBagConstraints);

        riRangeHJB.setText("Help");
        riRangeHJB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                riRangeHJBActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 0);
        add(riRangeHJB, gridBagConstraints);

        zScoreJL.setText("Z Score Range");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 0);
        add(zScoreJL, gridBagConstraints);

        zScoreJTF.setColumns(10);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 2, 4, 2);
        add(zScoreJTF, gridBagConstraints);

        zScoreHJB.setText("Help");
        zScoreHJB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                zScoreHJBActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 0);
        add(zScoreHJB, gridBagConstraints);

        probRangeJL.setText("Probability Range");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 0);
        add(probRangeJL, gridBagConstraints);

        probRangeJTF.setColumns(10);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 2, 4, 2);
        add(probRangeJTF, gridBagConstraints);

        probRangeHJB.setText("Help");
        probRangeHJB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                probRangeHJBActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 0);
        add(probRangeHJB, gridBagConstraints);

        fromWantedJL.setText("FromWanted");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 0);
        add(fromWantedJL, gridBagConstraints);

        fromWantedJTF.setColumns(5);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 2, 4, 2);
        add(fromWantedJTF, gridBagConstraints);

        fromToHJB.setText("Help");
        fromToHJB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fromToHJBActionPerformed(evt);
            }
        });

        // This one Help button sits on row 15, between the FromWanted and ToWanted rows, and
        // serves both; the inst Help button does the same on row 29.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 15;
        gridBagConstraints.insets = new java.awt.Insets(1, 0, 1, 0);
        add(fromToHJB, gridBagConstraints);

        toWantedJL.setText("ToWanted");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 16;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 0);
        add(toWantedJL, gridBagConstraints);

        toWantedJTF.setColumns(5);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 16;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 2, 4, 2);
        add(toWantedJTF, gridBagConstraints);

        waysJL.setText("Ways");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 18;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 0);
        add(waysJL, gridBagConstraints);

        // Shows three rows, one for each item the constructor adds.
        waysJC.setMaximumRowCount(3);
        waysJC.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                waysJCActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 18;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 2, 4, 2);
        add(waysJC, gridBagConstraints);

        waysHJB.setText("Help");
        waysHJB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                waysHJBActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 18;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 0);
        add(waysHJB, gridBagConstraints);

        siteDefnJL.setText("Site Definition");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 20;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 0);
        add(siteDefnJL, gridBagConstraints);

        siteDefnJTF.setColumns(20);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 20;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 2, 4, 2);
        add(siteDefnJTF, gridBagConstraints);

        siteDefnHJB.setText("Help");
        siteDefnHJB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                siteDefnHJBActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 20;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 0);
        add(siteDefnHJB, gridBagConstraints);

        printDefnJL.setText("Print Definitions");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 22;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 0);
        add(printDefnJL, gridBagConstraints);

        // The print definitions area sits in a scroll pane because it can hold many lines.
        printDefnJTA.setColumns(20);
        printDefnJTA.setRows(5);
        printJSP.setViewportView(printDefnJTA);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 22;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 2, 0, 2);
        add(printJSP, gridBagConstraints);

        printDefnHJB.setText("Help");
        printDefnHJB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                printDefnHJBActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 22;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 0);
        add(printDefnHJB, gridBagConstraints);

        fileOpJL.setText("File Output Defn");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 24;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 0);
        add(fileOpJL, gridBagConstraints);

        fileOpJTF.setColumns(5);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 24;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 2, 4, 2);
        add(fileOpJTF, gridBagConstraints);

        fileOpHJB.setText("Help");
        fileOpHJB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fileOpHJBActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 24;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 0);
        add(fileOpHJB, gridBagConstraints);

        normalizeJL.setText("Normalize Ri");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 26;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 0);
        add(normalizeJL, gridBagConstraints);

        normalizeJC.setMaximumRowCount(3);
        normalizeJC.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                normalizeJCActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 26;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 2, 4, 2);
        add(normalizeJC, gridBagConstraints);

        normalizeHJB.setText("Help");
        normalizeHJB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                normalizeHJBActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 26;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 0);
        add(normalizeHJB, gridBagConstraints);

        instFromJL.setText("Inst From");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 28;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 0);
        add(instFromJL, gridBagConstraints);

        instFromJTF.setColumns(5);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 28;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 2, 4, 2);
        add(instFromJTF, gridBagConstraints);

        instFromToHJB.setText("Help");
        instFromToHJB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                instFromToHJBActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 29;
        gridBagConstraints.insets = new java.awt.Insets(1, 0, 1, 0);
        add(instFromToHJB, gridBagConstraints);

        instToJL.setText("Inst To");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 30;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 0);
        add(instToJL, gridBagConstraints);

        instToJTF.setColumns(5);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 30;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 2, 4, 2);
        add(instToJTF, gridBagConstraints);

    }//GEN-END:initComponents

    /**
     * No action on selection; the chosen item is read only when text is built or checked.
     */
    private void normalizeJCActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_normalizeJCActionPerformed
    }//GEN-LAST:event_normalizeJCActionPerformed

    /**
     * Help for the inst pair, whose two integers go through validateFromTo like the wanted pair.
     */
    private void instFromToHJBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_instFromToHJBActionPerformed
        String text = 

"instfrom, instto: range of Delila instructions produced in scaninst\n"+
"if that file is created.\n";

        JOptionPane.showMessageDialog(parent,text,"Scanp Help",JOptionPane.INFORMATION_MESSAGE);

    }//GEN-LAST:event_instFromToHJBActionPerformed

    /**
     * The letters n, s and d described here are the combo items and the only first characters
     * validateNormalizeRi accepts.
     */
    private void normalizeHJBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_normalizeHJBActionPerformed
        String text = 

"normalizeRi:  The first character defines how to normalize\n"+
"the reported Ri values.  The Ri value at coordinate zero\n";
text += "is called Ri0.\n\n";
text += "n: normal: scan and report Ri\n\n";
text += "s: subtract: compute Ri(l) - Ri(0) at each position l\n\n";
text += "d: divide: compute Ri(l) / Ri(0) at each position l\n\n";
text += "The s and d modes are usually to be used in conjunction with\n";
text += "renumbering by Delila (the 'default coordinate zero' command).\n";

        JOptionPane.showMessageDialog(parent,text,"Scanp Help",JOptionPane.INFORMATION_MESSAGE);

    }//GEN-LAST:event_normalizeHJBActionPerformed

    /**
     * validateFileOp accepts these letters in either case and keeps them, so the case written in
     * the field reaches the output text unchanged.
     */
    private void fileOpHJBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_fileOpHJBActionPerformed
        String text =

"file output definitions:  The first three characters on the line define\n"+
"which files will be output.  Capital characters turn on the output.\n";
text += "Small characters turn it off.  The files are data, (scan)features,\n";
text += "and (scan)inst so the characters are d, f and i, respectively.  Thus\n";
text += "DfI turns on the data and scaninst files and leaves the scanfeatures\n";
text += "off.  (Unidentified characters default to upper case.)\n";

        JOptionPane.showMessageDialog(parent,text,"Scanp Help",JOptionPane.INFORMATION_MESSAGE);

    }//GEN-LAST:event_fileOpHJBActionPerformed

    /**
     * The '.' line listed at the end is the terminator that validatePrintDefn reads up to and that
     * validatePrintDefnFull looks for at the end of the text.
     */
    private void printDefnHJBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_printDefnHJBActionPerformed
        String text =

"print definitions:  Any number of lines that define how to print the\n"+
"\"other\" feature string in each feature definition.  The data that may\n";
text += "be printed are the same as those in the data file.  They are:\n";
text += "\n";
text += "#              width\n";
text += "length         width\n";
text += "name           width\n";
text += "coordinate     width\n";
text += "orientation    width\n";
text += "Ri             width decimal\n";
text += "Z              width decimal\n";
text += "probability    width decimal\n";
text += "string         \"quote string\"\n";
text += ".              end of print definitions\n";

        JOptionPane.showMessageDialog(parent,text,"Scanp Help",JOptionPane.INFORMATION_MESSAGE);

    }//GEN-LAST:event_printDefnHJBActionPerformed

    /**
     * The rule described here, a first non-blank 'd', is the one validateSiteDefn applies, and
     * that test is case-sensitive.
     */
    private void siteDefnHJBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_siteDefnHJBActionPerformed

        String text =

"sitedefinition:  If the first non-blank character on the line is 'd',\n"+
"then the rest of the line contains a definition of how to write out\n";
text += "the sites.  If no site is defined, the scanfeatures file will not be\n";
text += "written to.  See program lister.p for details.  The basic format for\n";
text += "an ASCII definition looks like this:\n";
text += "\n";
text += "define \"Fis\" \"-\" \"[0]\" \"[0]\" -7  0 +7\n";
text += "\n";
text += "For a walker it looks like:\n";
text += "\n";
text += "define \"Fis\" \" w\" \"  \" \"  \" -7 +7\n";
text += "\n";
text += "NOTE: the range for walker display (given in this site definition)\n";
text += "is independent of the range of the weight matrix used for\n";
text += "computation (given in the fromwanted and towanted parameters).";

        JOptionPane.showMessageDialog(parent,text,"Scanp Help",JOptionPane.INFORMATION_MESSAGE);

    }//GEN-LAST:event_siteDefnHJBActionPerformed

    /**
     * The values 0, 1 and 2 described here are the combo items and the only values validateWays
     * accepts.
     */
    private void waysHJBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_waysHJBActionPerformed
        String text =
"ways:  One integer.  2 means scan both the sequence and its\n"+
"complement.  1 means simply scan the sequence.  0 means to let the\n";
text += "program figure it out.  The Ri program determines the symmetry of\n";
text += "the matrix.  If it is symmetrical, it will only scan one way.  If it\n";
text += "is asymmetrical, both scans are done.";

        JOptionPane.showMessageDialog(parent,text,"Scanp Help",JOptionPane.INFORMATION_MESSAGE);
    }//GEN-LAST:event_waysHJBActionPerformed

    /**
     * No action on selection; the chosen item is read only when text is built or checked.
     */
    private void waysJCActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_waysJCActionPerformed
    }//GEN-LAST:event_waysJCActionPerformed

    /**
     * The two integers described here are checked by validateFromTo, which rejects a pair with
     * either one missing.
     */
    private void fromToHJBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_fromToHJBActionPerformed
	String text = 

"fromwanted towanted range: two integers that define the FROM-TO range\n"+
"of the ribl matrix to use for computations.  This is independent of\n";
text += "the range displayed in the walker.";

        JOptionPane.showMessageDialog(parent,text,"Scanp Help",JOptionPane.INFORMATION_MESSAGE);

    }//GEN-LAST:event_fromToHJBActionPerformed

    /**
     * The help calls for two numbers, while validateRange also accepts a single one.
     */
    private void probRangeHJBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_probRangeHJBActionPerformed
	String text =

"Probability range: Two real numbers on the fourth line give the range\n"+
"of probability to report in the data file.  The probability of a\n";
text += "site is determined from the mean and standard deviation of the Ri\n";
text += "distribution.  Note: normally one would want the lower number to be\n";
text += "zero.\n";

        JOptionPane.showMessageDialog(parent,text,"Scanp Help",JOptionPane.INFORMATION_MESSAGE);

    }//GEN-LAST:event_probRangeHJBActionPerformed

    /**
     * Like the other ranges, this one is checked by validateRange, which needs only the first
     * number.
     */
    private void zScoreHJBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_zScoreHJBActionPerformed
	String text =

"Z score range: Two real numbers on the third line give the range of the\n"+
"Z score to report in the data file.  A negative sign will be\n";
text += "converted to a positive sign so that this parameter limits the range\n";
text += "of acceptable sites to an interval on the real line.\n";
text += "Note: normally one would want the lower number to be zero.";

        JOptionPane.showMessageDialog(parent,text,"Scanp Help",JOptionPane.INFORMATION_MESSAGE);

    }//GEN-LAST:event_zScoreHJBActionPerformed

    /**
     * The Ri range is checked by validateRange with choice 1.
     */
    private void riRangeHJBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_riRangeHJBActionPerformed
        String text = 

"Ri Range: Two real numbers on the second line give the range of\n"+
"information content to report in the data file.";

        JOptionPane.showMessageDialog(parent,text,"Scanp Help",JOptionPane.INFORMATION_MESSAGE);
    }//GEN-LAST:event_riRangeHJBActionPerformed

    /**
     * Whether a negative count passes depends on MyUtils.isInteger, which validateSeqs uses for
     * its first token.
     */
    private void seqsHJBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_seqsHJBActionPerformed
        String text = 
"Seqs: One integer on the first line is the number of sequences to scan\n"+
"to produce the vector.  0 = none, positive = that number; negative = all.";

        JOptionPane.showMessageDialog(parent,text,"Scanp Help",JOptionPane.INFORMATION_MESSAGE);
    }//GEN-LAST:event_seqsHJBActionPerformed


    /**
     * The version line is optional; validateVersion returns 0 when it is absent, and the readers
     * then take the line as seqs.
     */
    private void versionHJBActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_versionHJBActionPerformed
        String text = 
"Parameter Version: the version number of the program.\n"+
"This allows the user to be warned if an old parameter file is used.";

        JOptionPane.showMessageDialog(parent,text,"Scanp Help",JOptionPane.INFORMATION_MESSAGE);
    }//GEN-LAST:event_versionHJBActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton siteDefnHJB;
    private javax.swing.JTextField riRangeJTF;
    private javax.swing.JLabel waysJL;
    private javax.swing.JTextField toWantedJTF;
    private javax.swing.JLabel versionJL;
    private javax.swing.JButton fileOpHJB;
    private javax.swing.JLabel printDefnJL;
    private javax.swing.JTextField fromWantedJTF;
    private javax.swing.JLabel zScoreJL;
    private javax.swing.JTextField probRangeJTF;
    private javax.swing.JTextField siteDefnJTF;
    private javax.swing.JTextField seqsJTF;
    private javax.swing.JButton fromToHJB;
    private javax.swing.JButton normalizeHJB;
    /**
     * Multi-line print definitions; the file reader fills it with the block that ends in '.'.
     */
    private javax.swing.JTextArea printDefnJTA;
    private javax.swing.JTextField instFromJTF;
    private javax.swing.JLabel siteDefnJL;
    private javax.swing.JButton seqsHJB;
    private javax.swing.JScrollPane printJSP;
    private javax.swing.JTextField instToJTF;
    private javax.swing.JButton printDefnHJB;
    private javax.swing.JLabel instToJL;
    private javax.swing.JLabel titleJL;
    private javax.swing.JLabel fileOpJL;
    /**
     * Holds "0", "1" and "2" in index order, matching the ways values validateWays accepts.
     */
    private javax.swing.JComboBox waysJC;
    private javax.swing.JButton riRangeHJB;
    private javax.swing.JLabel fromWantedJL;
    private javax.swing.JButton versionHJB;
    /**
     * Holds "n", "s" and "d" in index order, matching the first characters validateNormalizeRi
     * accepts.
     */
    private javax.swing.JComboBox normalizeJC;
    private javax.swing.JLabel instFromJL;
    private javax.swing.JLabel seqsJL;
    private javax.swing.JButton probRangeHJB;
    private javax.swing.JButton waysHJB;
    private javax.swing.JLabel normalizeJL;
    /**
     * Optional version; getScanpText leaves its line out when the field is empty.
     */
    private javax.swing.JTextField versionJTF;
    private javax.swing.JButton zScoreHJB;
    private javax.swing.JButton instFromToHJB;
    private javax.swing.JLabel toWantedJL;
    private javax.swing.JTextField zScoreJTF;
    private javax.swing.JTextField fileOpJTF;
    private javax.swing.JLabel probRangeJL;
    private javax.swing.JLabel riRangeJL;
    // End of variables declaration//GEN-END:variables
    
}
