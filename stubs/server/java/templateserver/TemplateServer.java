// Stand-in for the outside template server (POST .../c/notefontfile/get and its files): a small
// working replacement on loopback that the tests start; the app never loads it.
package templateserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Answers a request signed with the shared secret with the JSON the app parses, naming the file
 * of the template, its size, MD5 and URL; serves the files, with Range, and a pause between
 * chunks when one is set.
 */
public class TemplateServer {
    private static final String PATH = "/c/notefontfile/get";
    private final HttpServer server;
    private final String secret;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> md5s = new HashMap<>();
    private volatile long chunkDelayMs;

    public TemplateServer(String secret) throws IOException {
        this.secret = secret;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PATH, this::answer);
        server.createContext("/files/", this::serveFile);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public synchronized void put(String name, byte[] data) {
        files.put(name, data);
        md5s.put(name, md5(data));
    }

    public void setChunkDelay(long ms) {
        chunkDelayMs = ms;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        if (!"POST".equals(ex.getRequestMethod()) || !form.containsKey("templateName")
                || !form.containsKey("timestamp") || !form.containsKey("sign")) {
            send(ex, 400, new byte[0]);
            return;
        }
        String name = decode(form.get("templateName"));
        String timestamp = decode(form.get("timestamp"));
        if (!md5((name + timestamp + secret).getBytes(StandardCharsets.UTF_8)).equals(form.get("sign"))) {
            send(ex, 403, new byte[0]);
            return;
        }
        JsonObject reply = new JsonObject();
        byte[] data;
        String md5;
        synchronized (this) {
            data = files.get(name);
            md5 = md5s.get(name);
        }
        if (data == null) {
            reply.addProperty("code", 404);
            reply.addProperty("message", "no such template");
        } else {
            String fileUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/" + name;
            JsonObject value = new JsonObject();
            value.addProperty("id", name.hashCode() & 0xffff);
            value.addProperty("name", name);
            value.addProperty("size", data.length);
            value.addProperty("md5", md5);
            value.addProperty("url", fileUrl);
            reply.addProperty("code", 200);
            reply.addProperty("message", "ok");
            reply.addProperty("url", fileUrl);
            reply.add("value", value);
        }
        send(ex, 200, reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange ex) throws IOException {
        byte[] data;
        synchronized (this) {
            data = files.get(ex.getRequestURI().getPath().substring("/files/".length()));
        }
        if (data == null) {
            send(ex, 404, new byte[0]);
            return;
        }
        int from = 0;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
            from = Integer.parseInt(range.substring(6, range.length() - 1));
            ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
        }
        ex.sendResponseHeaders(range != null ? 206 : 200, data.length - from);
        try (OutputStream out = ex.getResponseBody()) {
            for (int i = from; i < data.length; i += 4096) {
                out.write(data, i, Math.min(4096, data.length - i));
                out.flush();
                if (chunkDelayMs > 0) Thread.sleep(chunkDelayMs);
            }
        } catch (InterruptedException | IOException e) {
            // the client went away, e.g. on pause
        }
    }

    /**
     * Undoes the app's request encoding (StringEncoder): Base64 with '*' and '_' for '+' and '/',
     * over the text rotated left by 31 (by 31 % length when shorter); its byte key is all zeros.
     */
    static String decode(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded.replace('*', '+').replace('_', '/'));
        String rotated = new String(bytes, StandardCharsets.UTF_8);
        int length = rotated.length();
        int split = length > 31 ? 31 : length < 31 ? 31 % length : 0;
        return rotated.substring(length - split) + rotated.substring(0, length - split);
    }

    public static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
