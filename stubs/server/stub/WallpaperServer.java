// Stand-in for the wallpaper web service at http://wallpapers.example/general_app/api/: answers the
// app's form POSTs for the posted app_id from stubs/data/<app_id>/<endpoint>.json (empty lists for
// anything else) and serves the images in stubs/data/images/. It points the JVM's http.proxyHost
// and http.proxyPort at itself, so the app's own URLs reach it.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class WallpaperServer {
    private static final Path DATA = Paths.get("stubs", "data");

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/general_app/api/", WallpaperServer::answer);
        server.createContext("/general_app/images/", exchange -> {
            Path image = DATA.resolve("images").resolve(lastSegment(exchange));
            if (Files.isRegularFile(image)) {
                send(exchange, 200, "image/png", Files.readAllBytes(image));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String appId = "";
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String field : form.split("&")) {
            if (field.startsWith("app_id=")) {
                appId = URLDecoder.decode(field.substring("app_id=".length()), StandardCharsets.UTF_8);
            }
        }
        String endpoint = lastSegment(exchange);
        Path file = DATA.resolve(appId).resolve(endpoint + ".json");
        byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file)
                : (endpoint.equals("generalSetting") ? "{\"content\":{}}" : "{\"content\":[]}").getBytes(StandardCharsets.UTF_8);
        send(exchange, 200, "application/json", body);
    }

    private static String lastSegment(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
