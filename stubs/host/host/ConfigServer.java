// Stand-in for the app's config server (https://appconfig.example/admin/data/config.json), which can't
// be reached here: serves the files in stubs/host/www from 127.0.0.1 and points the app's config.url
// setting at its config.json.
package host;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ConfigServer {

    public static final String BASE = "http://127.0.0.1:18080/";
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        System.setProperty("config.url", BASE + "config.json");
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
        server.createContext("/", exchange -> {
            Path file = Paths.get("stubs/host/www", exchange.getRequestURI().getPath());
            if (Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }
}
