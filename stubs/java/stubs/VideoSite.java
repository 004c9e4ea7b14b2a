// Stand-in for the video site's API (a server that can't be had here). It answers the form of the
// app's query URLs, GET /videos?search=...&limit=...&page=...&fields=..., with {"list":[...]}: the
// videos of the catalogue stubs/videos.json whose title holds every search word (any case), page
// by page, with only the fields asked for. thumbnail_url points back at this server, which answers
// it with a plain PNG. Start: java stubs.VideoSite [port], port 8089 by default, as in
// stubs/database.json.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class VideoSite {
    public static final int DEFAULT_PORT = 8089;

    public static void main(String[] args) throws Exception {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Video site stand-in on http://localhost:" + server.getAddress().getPort());
    }

    /**
     * Starts the server on localhost; port 0 takes a free one.
     */
    public static HttpServer start(int port) throws Exception {
        final JSONArray catalogue = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/videos.json")), StandardCharsets.UTF_8));
        final byte[] thumbnail = Files.readAllBytes(Paths.get("stubs/thumbnail.png"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/videos", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> query = new HashMap<>();
                String raw = exchange.getRequestURI().getRawQuery();
                for (String pair : raw == null ? new String[0] : raw.split("&")) {
                    String[] parts = pair.split("=", 2);
                    query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
                }
                String[] words = query.getOrDefault("search", "").toLowerCase().trim().split("\\s+");
                int limit = Integer.parseInt(query.getOrDefault("limit", "10"));
                int first = (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * limit;
                String[] fields = query.getOrDefault("fields", "id,title,thumbnail_url,duration").split(",");
                String thumbnails = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/thumbnail/";

                JSONArray list = new JSONArray();
                int found = 0;
                for (int i = 0; i < catalogue.length(); i++) {
                    JSONObject video = catalogue.optJSONObject(i);
                    if (!matches(video.optString("title").toLowerCase(), words) || found++ < first || list.length() >= limit) {
                        continue;
                    }
                    JSONObject answer = new JSONObject();
                    for (String field : fields) {
                        try {
                            answer.put(field, field.equals("thumbnail_url") ? thumbnails + video.getString("id") + ".png" : video.opt(field));
                        } catch (Exception e) {
                            throw new IOException(e);
                        }
                    }
                    list.put(answer);
                }
                reply(exchange, "application/json", ("{\"list\":" + list + "}").getBytes(StandardCharsets.UTF_8));
            }
        });
        server.createContext("/thumbnail/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                reply(exchange, "image/png", thumbnail);
            }
        });
        server.start();
        return server;
    }

    private static boolean matches(String title, String[] words) {
        for (String word : words) {
            if (!title.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static void reply(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
