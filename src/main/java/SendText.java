import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;

/*
 * Class which sends a text or a file as the body of an HTTP POST to a server
 */
public class SendText {
   /**
    * Query string built by addParam, each pair ending in &. connect reads it when it builds the
    * URL, so params must be added before sending.
    */
   String params = "";
   String entity = "";
   byte[] content;
   int  content_length=0;
   File entityf;
   /**
    * Used when the one-argument constructor is chosen.
    */
   int port = 9876;
   String serverAddr = "";
   BufferedInputStream ips;
   PrintStream psout;
   HttpURLConnection hconn;
   URL url;

   String errString="";
   /**
    * Starts at HTTP_OK (200) and is overwritten with a real response code only after the body has
    * been sent.
    */
   int    errCode  =HttpURLConnection.HTTP_OK;

   public SendText(String server) {
      this.serverAddr = server;
      resetItems();
   }
   public SendText(String server, int port) {
      this.serverAddr = server;
      this.port      = port;
      resetItems();
   }

   public void resetItems(){
      this.content_length = 0;
      this.content = null;
      params= "";
      entity= "";
      errString = "";
      errCode  = HttpURLConnection.HTTP_OK;
      entityf = null;
   }

   //First connect to server.
   protected void connect(String url_path, String method) throws Exception {  //CONNECTION FAILURES
      String url_str = "http://" + serverAddr + ":" + port + "/" + url_path + "?" + params;

       System.out.println("URL generated: "+url_str);
       url = new URL(url_str);
       hconn = (HttpURLConnection)url.openConnection();
       hconn.setRequestMethod(method);
       // Asks the server to close the connection after the response instead of keeping it alive.
       hconn.setRequestProperty("Connection","close");         //don't let this cause me troubles
       // setDoOutput must be true before connecting for getOutputStream to give a stream to write
       // the body into.
       hconn.setDoOutput(true);
       hconn.setDoInput(true);
       hconn.connect();
       psout = new PrintStream(hconn.getOutputStream());       //get stream for sending
   }
   protected void connect(String url_path) throws Exception {  //CONNECTION FAILURES
      connect(url_path,"GET");
   }
   //then close connection
   protected int close() {
      // Closes the output stream if one was opened and returns 1, or -1 if closing throws.
      int result=1;
      try {
         if(psout!=null) psout.close();
      }catch (Exception e) { result=-1; System.out.println("Error in closing the connection");}
      return result;
   }

   //then send
   protected void addParam(String key, String value) {
      // A null key adds nothing and a null value becomes empty; e.g. addParam(" dirname ", null)
      // appends "dirname=&".
      if (key == null) return; if(value == null) value = "";
      params += key.trim()+"="+value.trim()+"&";
   }

   //send headers for metadata
   protected void addHeader(String key, String value) {
      String a;
      if (key==null) return;
      if (value!=null) a="";
   }

   //Get errcode
   public int getErrCode() {return errCode;}
   public String getErrString() { return errString; }
   public byte[] getContent(){ return content;}
   public int    getContentLength(){return content_length;}

   //**********************************************************************************
   /**
    * sendText - Main function to send the text to the server
    * @param url_path - URL without http://serverAddr:port/ portion
    *                - Servlet protocol /Servlet_name/Servlet_method/
    * @param text - the text that is to be sent
    * @return int - the server's response code, -1 for failure
    */
   public int sendText(String url_path, String text){
      // Returns -1 for a null text or a failed connect. Otherwise it returns the HTTP response
      // code, or -1 if reading the response throws.
      int result=1;
      if(text==null) { close(); return -1; }
      try {
         connect(url_path,"POST");
      }
      catch (Exception e) {errString = "Error in connecting to "+serverAddr;
         System.out.println("Error in connect()");
         close(); return -1;}
      entity = text;
      if((result=send()) < 0) errString = "Error in Sending File "+entityf.getName();
      else {
         // Closing the output stream finishes the request body. getResponseCode then reads the
         // server's status line.
         try { psout.close();  // close the output stream - send to server
            result = hconn.getResponseCode();  // gets the returned response from server
            errCode = result;
            errString = hconn.getResponseMessage();
            // A response without a positive Content-Length leaves content and content_length from
            // earlier calls untouched. After resetItems, these are null and 0.
            if(hconn.getContentLength() > 0) {
               content_length = hconn.getContentLength();
               content = read2array(hconn.getInputStream());
               if(content.length < content_length) {
                  System.out.println("Full contents could not be read from server");
                  System.out.println("length:"+content_length+" read:"+content.length);
               }
            }
         }
         catch (Exception e) { errString = "Error in connecting to server"; result=-1;}
      }
      close();
      return result;
   }
   /**
    * Prints the whole text through the PrintStream, which encodes it with the platform default
    * charset, and always returns 1.
    */
   protected int send(){ psout.print(entity); psout.flush(); return 1;}

   //*********************************************************************************
   public int sendFile(String url_path, File f){
      int result=1;
      if(f==null) { close(); return -1; }
      try {
         connect(url_path,"POST");
      }
      catch (Exception e) {errString = "Error in connecting to "+serverAddr;
         System.out.println("Error in connect()");
         close(); return -1;}
      entityf = f;
      if((result=sendf()) < 0) errString = "Error in Sending File "+entityf.getName();
      else {
         try { psout.close();  // close the output stream - send to server
            result = hconn.getResponseCode();  // gets the returned response from server
            errCode = result;
            errString = hconn.getResponseMessage();
            if(hconn.getContentLength() > 0) {
               content_length = hconn.getContentLength();
               content = read2array(hconn.getInputStream());
               if(content.length < content_length) {
                  System.out.println("Full contents could not be read from server");
                  System.out.println("length:"+content_length+" read:"+content.length);
               }
            }
         }
         catch (Exception e) { errString = "Error in connecting to server"; result=-1;}
      }
      close();
      return result;
   }

   protected int sendf(){
      int result=1;
      try {
         // Reads the file into a buffer of exactly its length and writes those bytes unchanged.
         // Any failure is caught, printed and reported as -1.
         FileInputStream in = new FileInputStream(entityf);
         byte[] fbuf = new byte[(int)entityf.length()];
         in.read(fbuf,0,(int)entityf.length());
         in.close();  //read file into buffer
         psout.write(fbuf,0,fbuf.length); //write it to socket
         psout.flush();
      } catch (Exception e) { result=-1; System.out.println("Error in sending the file\n"+e.toString());}
      return result;
   }

   //You may read the input into an array
   public byte[] read2array(InputStream ip) throws Exception {
      // Reads until end of stream in chunks of up to 20*1024*1000 = 20,480,000 bytes, each time
      // copying the bytes so far plus the new chunk into a larger array. E.g. reads of 100 and
      // then 50 bytes give arrays of 100 and then 150. The stream is closed whether or not a read
      // throws.
      byte[] barray = new byte[0]; //size of stream
      try {
         ips = new BufferedInputStream(ip);  //buffered read
         int bsize = 20*1024*1000; byte[] buf = new byte[bsize]; byte[] temp=null;
         int count=0;
         while( (count=ips.read(buf,0,bsize)) != -1){
            temp = new byte[barray.length+count];
            System.arraycopy(barray,        0, temp,         0, barray.length);
            System.arraycopy(buf,           0, temp, barray.length, count);
            barray = temp; temp = null;
         }
      }
      finally { if(ips!=null) try {ips.close();} catch (Exception e){}}
      return barray;
   }

   /**
    * Demo against localhost:7070 that posts a file and then a text, both to the savefile path.
    */
   public static void main(String[] args) {
      SendText st = new SendText("localhost",7070);
      st.addParam("filename","sendtext");
      st.addParam("dirname","timepass");
      File f = new File("c:\\temp\\WS_FTP.log");
      // Opening and closing the file only reports a missing or unreadable file; the send below is
      // tried anyway.
      try { new FileInputStream(f).close(); }
      catch (Exception e) { System.out.println(f.getPath()+":"+e.toString());}
      if(st.sendFile("savefile",f)<0) System.out.println("Error in connection\n");
      else System.out.println("Connection Successful::SendFile\nErrCode:"+st.getErrCode());
      // Clears the params from the first request so the second query string holds only its own two
      // pairs.
      st.resetItems();
      st.addParam("filename","self");
      st.addParam("dirname","timepass");
      if(st.sendText("savefile","Testing Sequence")<0) System.out.println("Error in connection\n");
      else System.out.println("Connection Successful::SendText\nErrCode:"+st.getErrCode());
   }
}
