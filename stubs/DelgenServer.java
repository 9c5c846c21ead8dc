/*
 * Stand-in for the program's server, which this machine lacks. It only saves what it is sent:
 * POST /savefile?filename=F&dirname=D writes the body to FOLDER/D/F. The real scan and
 * promotsite runs are not rebuilt here.
 *
 * Start: java stubs/DelgenServer.java [port] [folder]   (defaults: 7070, the current folder)
 */
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class DelgenServer {

   public static void main(String[] args) throws Exception {
      int port = args.length > 0 ? Integer.parseInt(args[0]) : 7070;
      File folder = new File(args.length > 1 ? args[1] : ".");
      HttpServer server = HttpServer.create(
         new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
      server.createContext("/", exchange -> handle(exchange, folder));
      server.start();
      System.out.println("DelgenServer on port " + port + ", saving under " + folder.getAbsolutePath());
   }

   static void handle(HttpExchange exchange, File folder) throws java.io.IOException {
      String path = exchange.getRequestURI().getPath();
      String query = exchange.getRequestURI().getRawQuery();
      byte[] body;
      try (InputStream in = exchange.getRequestBody()) { body = in.readAllBytes(); }

      // The query is split as SendText writes it, key=value&..., with no decoding.
      HashMap<String, String> params = new HashMap<>();
      if (query != null)
         for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(pair.substring(0, eq), pair.substring(eq + 1));
         }

      int code;
      String answer;
      String filename = params.get("filename");
      if (!path.equals("/savefile")) {
         code = 404;
         answer = "No servlet " + path;
      } else if (filename == null || filename.isEmpty()) {
         code = 400;
         answer = "No filename given";
      } else {
         File dir = new File(folder, params.getOrDefault("dirname", ""));
         dir.mkdirs();
         File target = new File(dir, filename);
         Files.write(target.toPath(), body);
         code = 200;
         answer = "Saved " + body.length + " bytes as " + target.getPath();
      }
      System.out.println(exchange.getRequestMethod() + " " + path + "?" + query + " -> " + code + " " + answer);
      byte[] out = (answer + "\n").getBytes();
      exchange.sendResponseHeaders(code, out.length);
      try (OutputStream os = exchange.getResponseBody()) { os.write(out); }
   }
}
