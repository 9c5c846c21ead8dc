/*
 * Gives the send tests a real HTTP endpoint. Each request is stored so a test can compare the
 * exact query and body SendText produced, and the reply lets tests see how codes and bodies reach
 * a report.
 */
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

/**
 * An HTTP server on a free loopback port that records each request as
 * "METHOD path?query|body" and answers 200 with "got N bytes".
 */
class RecordingServer {
   /**
    * Synchronized because the handler adds entries on the server's thread while the test reads
    * them.
    */
   final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
   final HttpServer server;

   RecordingServer() throws Exception {
      // Port 0 lets the system pick a free port, which port() reads back.
      server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
      server.createContext("/", exchange -> {
         byte[] body;
         try (InputStream in = exchange.getRequestBody()) { body = in.readAllBytes(); }
         requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + "|" + new String(body));
         byte[] out = ("got " + body.length + " bytes").getBytes();
         exchange.sendResponseHeaders(200, out.length);
         try (OutputStream os = exchange.getResponseBody()) { os.write(out); }
      });
      server.start();
   }

   int port() { return server.getAddress().getPort(); }

   void stop() { server.stop(0); }
}
