/*
 * Exercises SendText against a RecordingServer: posting text with query parameters, posting a
 * file's bytes, and the result when nothing listens on the port. A new server is started before
 * each test and stopped after it.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SendTextTest {
   @Rule public TemporaryFolder tmp = new TemporaryFolder();
   RecordingServer server;

   @Before public void start() throws Exception { server = new RecordingServer(); }
   @After public void stop() { server.stop(); }

   @Test public void sendTextPostsParamsAndBodyAndReadsTheAnswer() {
      SendText st = new SendText("localhost", server.port());
      // The key is trimmed and a null value is sent as an empty one, as the recorded query shows.
      st.addParam(" filename ", "self");
      st.addParam("dirname", null);
      assertEquals(200, st.sendText("savefile", "Testing Sequence"));
      // Every parameter is followed by '&', including the last.
      assertEquals("[POST /savefile?filename=self&dirname=&|Testing Sequence]", server.requests.toString());
      assertEquals(200, st.getErrCode());
      assertEquals("OK", st.getErrString());
      // getContent holds the reply body, which counts the 16 bytes sent.
      assertEquals("got 16 bytes", new String(st.getContent()));
   }

   @Test public void sendFilePostsTheFileBytes() throws Exception {
      File f = tmp.newFile("WS_FTP.log");
      Files.write(f.toPath(), "line one\nline two\n".getBytes());
      SendText st = new SendText("localhost", server.port());
      st.addParam("filename", "sendtext");
      assertEquals(200, st.sendFile("savefile", f));
      assertEquals("[POST /savefile?filename=sendtext&|line one\nline two\n]", server.requests.toString());
   }

   @Test public void noServerGivesMinusOne() {
      // The port is read before stopping, so it names a port with no listener.
      int port = server.port();
      server.stop();
      SendText st = new SendText("localhost", port);
      assertEquals(-1, st.sendText("savefile", "text"));
      // The -1 comes with a connection message naming the host.
      assertEquals("Error in connecting to localhost", st.getErrString());
   }
}
