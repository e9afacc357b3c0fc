// Stand-in for the store's backend server (the web service at AllURL.NEW_CRM1_URL that the app
// calls). A small JDK HTTP server on 127.0.0.1: POST /<endpoint> with a JSON body answers
// {"data": {...}}; GET serves the checkout page, the inquiry form page and placeholder images.
package store;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class StoreServer {

    /** Base URL of the last started server, "http://localhost:PORT/", for absolute URLs. */
    public static String BASE;

    private final HttpServer server;
    private final Map<String, Function<JsonObject, JsonObject>> routes = new HashMap<>();
    private final StoreEndpoints store;
    private final byte[] placeholderPng;

    private StoreServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BASE = baseUrl();
        try (InputStream data = StoreServer.class.getResourceAsStream("/store/store-data.json");
             InputStream png = StoreServer.class.getResourceAsStream("/store/placeholder.png")) {
            store = new StoreEndpoints(JsonParser.parseReader(
                    new InputStreamReader(data, StandardCharsets.UTF_8)).getAsJsonObject());
            placeholderPng = png.readAllBytes();
        }
        store.register(routes);
        AccountEndpoints.register(routes);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StoreServer start(int port) {
        try {
            return new StoreServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        StoreServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Store stand-in listening on " + server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String user = query.getOrDefault("user_id", "");
        try {
            if (path.startsWith("/images/") && path.endsWith(".png")) {
                send(exchange, 200, "image/png", placeholderPng);
            } else if (path.equals("/checkout")) {
                sendText(exchange, "text/html", store.checkoutPage(user));
            } else if (path.equals("/checkout/place")) {
                sendText(exchange, "text/html", store.placeOrder(user));
            } else if (path.equals("/checkout/cancel")) {
                sendText(exchange, "text/html", StoreEndpoints.pageResult("0", "Transaction cancelled", null));
            } else if (path.equals("/inquiry_form")) {
                sendText(exchange, "text/html", StoreEndpoints.INQUIRY_FORM);
            } else if (path.equals("/inquiry_form/submit")) {
                exchange.getResponseHeaders().set("Location", "/inquiry_form/done?success=true");
                send(exchange, 302, "text/html", new byte[0]);
            } else if (path.equals("/inquiry_form/done")) {
                sendText(exchange, "text/html", "<html><body><h1>Thank you</h1><p>Your inquiry was sent.</p></body></html>");
            } else if (exchange.getRequestMethod().equals("POST") && routes.containsKey(path.substring(1))) {
                JsonElement parsed = JsonParser.parseString(body);
                JsonObject request = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
                JsonObject data = StoreEndpoints.str(request, "seller_id").isEmpty() || StoreEndpoints.str(request, "authkey").isEmpty()
                        ? StoreEndpoints.reply("0", "Auth key or seller id is missing")
                        : routes.get(path.substring(1)).apply(request);
                JsonObject reply = new JsonObject();
                reply.add("data", data);
                sendText(exchange, "application/json", reply.toString());
            } else {
                send(exchange, 404, "text/plain", ("No such page or endpoint: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    private static void sendText(HttpExchange exchange, String type, String text) throws IOException {
        send(exchange, 200, type + "; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
