// Stand-in for the Weibo open API and its OAuth pages, which can't be reached here: a small HTTP
// server on this machine's loopback that serves the endpoints the app calls (authorize page,
// access token, status update, upload, upload_pic, upload_url_text), parses their forms and
// multipart bodies, issues tokens and checks them. Tests start it; AppConfig.apiBaseUrl (the system
// property weibo.api.url) points the app at it.
package com.meizu.weiboshare.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class WeiboServer {

    /** A status the server took: its text and the pictures posted with it. */
    public static class Status {
        public final String text;
        public final List<byte[]> pictures;

        Status(String text, List<byte[]> pictures) {
            this.text = text;
            this.pictures = pictures;
        }
    }

    private final String appKey;
    private final String appSecret;
    private final HttpServer server;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
    public final List<Status> statuses = new CopyOnWriteArrayList<>();

    public WeiboServer(String appKey, String appSecret) throws IOException {
        this.appKey = appKey;
        this.appSecret = appSecret;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Makes every token issued so far invalid, as an expired sign-in. */
    public void expireTokens() {
        tokens.clear();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        WeiboServer s = new WeiboServer(args.length > 0 ? args[0] : "YOUR_WEIBO_APP_KEY",
                args.length > 1 ? args[1] : "YOUR_WEIBO_APP_SECRET");
        System.out.println("Weibo stand-in at " + s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.replaceAll(".*boundary=([^;]*).*", "$1"), form, files);
            } else {
                form = parseForm(new String(body, StandardCharsets.UTF_8));
            }
            route(ex, path, query, form, files);
        } catch (RuntimeException e) {
            reply(ex, 400, "{\"error\":\"" + e.getMessage() + "\"}");
        }
    }

    private void route(HttpExchange ex, String path, Map<String, String> query, Map<String, String> form,
                       Map<String, byte[]> files) throws IOException {
        if (path.equals("/oauth2/authorize") && ex.getRequestMethod().equals("GET")) {
            require(appKey.equals(query.get("client_id")), "unknown client_id");
            // Weibo's own authorize page has the user sign in with a Weibo account when not
            // already signed in. This page has no sign-in step: any POST that carries the right
            // client_id is granted a code.
            reply(ex, 200, "<html><body><form method=\"post\" action=\"/oauth2/authorize\">"
                    + "<input type=\"hidden\" name=\"client_id\" value=\"" + query.get("client_id") + "\"/>"
                    + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + query.get("redirect_uri") + "\"/>"
                    + "<input type=\"submit\" value=\"Authorize\"/></form></body></html>");
        } else if (path.equals("/oauth2/authorize")) {
            require(appKey.equals(form.get("client_id")), "unknown client_id");
            String code = UUID.randomUUID().toString();
            codes.put(code, form.get("redirect_uri"));
            ex.getResponseHeaders().add("Location", form.get("redirect_uri") + "?code=" + URLEncoder.encode(code, "UTF-8"));
            reply(ex, 302, "");
        } else if (path.equals("/2/oauth2/access_token")) {
            require("authorization_code".equals(form.get("grant_type")), "grant_type");
            require(appKey.equals(form.get("client_id")) && appSecret.equals(form.get("client_secret")), "client");
            String redirect = codes.remove(String.valueOf(form.get("code")));
            require(redirect != null && redirect.equals(form.get("redirect_uri")), "invalid code");
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            // Tokens here stay valid until expireTokens or stop, whatever expires_in says, while
            // Weibo's tokens lapse on their own. The reply also omits the uid that Weibo returns
            // alongside the access token.
            reply(ex, 200, "{\"access_token\":\"" + token + "\",\"expires_in\":86400}");
        } else if (!tokens.contains(form.get("access_token"))) {
            reply(ex, 401, "{\"error\":\"expired_token\",\"error_code\":21327}");
        } else if (path.equals("/2/statuses/update.json")) {
            reply(ex, 200, post(form.get("status"), new ArrayList<byte[]>()));
        } else if (path.equals("/2/statuses/upload.json")) {
            require(files.containsKey("pic"), "pic");
            List<byte[]> pics = new ArrayList<>();
            pics.add(files.get("pic"));
            reply(ex, 200, post(form.get("status"), pics));
        } else if (path.equals("/2/statuses/upload_pic.json")) {
            require(files.containsKey("pic"), "pic");
            String id = UUID.randomUUID().toString();
            pictures.put(id, files.get("pic"));
            reply(ex, 200, "{\"pic_id\":\"" + id + "\"}");
        } else if (path.equals("/2/statuses/upload_url_text.json")) {
            List<byte[]> pics = new ArrayList<>();
            for (String id : String.valueOf(form.get("pic_id")).split(",")) {
                require(pictures.containsKey(id), "unknown pic_id");
                pics.add(pictures.get(id));
            }
            reply(ex, 200, post(form.get("status"), pics));
        } else {
            reply(ex, 404, "{\"error\":\"not found\"}");
        }
    }

    private String post(String text, List<byte[]> pics) {
        require(text != null, "status");
        statuses.add(new Status(text, pics));
        // Weibo answers a post with the full status object, including created_at, the user and
        // more. This reply has only the text and an id that counts up from 1 in posting order.
        return "{\"id\":" + statuses.size() + ",\"text\":\"" + text.replace("\"", "\\\"") + "\"}";
    }

    private static void require(boolean ok, String what) {
        if (!ok) {
            throw new IllegalArgumentException(what);
        }
    }

    private static void reply(HttpExchange ex, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", text.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            map.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    /** Splits a multipart/form-data body at its boundary; parts with a file name are files. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> form, Map<String, byte[]> files) {
        byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headerStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            if (attribute(headers, "filename") != null) {
                files.put(name, content);
            } else {
                form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + key + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
