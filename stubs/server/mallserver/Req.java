// Part of the replacement for the mall's backend server (which can't be had): one parsed request.
// Form parameters come from the query string (unencoded by the app, so both raw UTF-8 and
// percent-encoding are read), JSON bodies are parsed with Gson, the user comes from ?token=.
package mallserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps one HttpExchange. The constructor decodes the path, the query pairs and the cookies, and
 * tries to parse a non-multipart body as JSON with Gson, keeping null when parsing fails. The
 * accessors then read a parameter from the query first and the JSON object second, and find the
 * user through the Store's token map.
 */
final class Req {
    final Store s;
    final String path;
    final Map<String, String> q = new HashMap<>();
    final Map<String, String> cookies = new HashMap<>();
    final String contentType;
    final byte[] raw;
    final Object body;
    String[] vars = new String[0];
    String setCookie;

    Req(Store s, HttpExchange ex, byte[] raw) {
        this.s = s;
        this.raw = raw;
        path = decode(ex.getRequestURI().getRawPath()).replaceFirst("^/+", "");
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String kv : query.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    q.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
                }
            }
        }
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String c : cookie.split(";")) {
                String[] kv = c.trim().split("=", 2);
                cookies.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        contentType = ct == null ? "" : ct;
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        Object parsed = null;
        if (!contentType.startsWith("multipart") && (text.startsWith("{") || text.startsWith("["))) {
            try {
                parsed = new Gson().fromJson(text, Object.class);
            } catch (RuntimeException e) {
                parsed = null;
            }
        }
        body = parsed;
    }

    /** Percent-decodes as UTF-8; raw bytes (read by the JDK server one char per byte) are kept as UTF-8 too. */
    static String decode(String v) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int i = 0; i < v.length(); i++) {
            char c = v.charAt(i);
            if (c == '%' && i + 2 < v.length()
                    && Character.digit(v.charAt(i + 1), 16) >= 0 && Character.digit(v.charAt(i + 2), 16) >= 0) {
                b.write(Integer.parseInt(v.substring(i + 1, i + 3), 16));
                i += 2;
            } else if (c <= 0xff) {
                b.write(c);
            } else {
                b.writeBytes(String.valueOf(c).getBytes(StandardCharsets.UTF_8));
            }
        }
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    /** A parameter from the query string, else from a JSON object body; "" when absent. */
    String str(String k) {
        if (q.containsKey(k)) {
            return q.get(k);
        }
        return MallServer.str(bodyMap().get(k));
    }

    boolean has(String k) {
        return q.containsKey(k) || bodyMap().containsKey(k);
    }

    int num(String k) {
        return MallServer.toInt(str(k));
    }

    double dbl(String k) {
        return MallServer.toDbl(str(k));
    }

    int var(int i) {
        return MallServer.toInt(vars[i]);
    }

    Map<String, Object> bodyMap() {
        return MallServer.map(body);
    }

    @SuppressWarnings("unchecked")
    List<Object> list() {
        return body instanceof List ? (List<Object>) body : new ArrayList<>();
    }

    Map<String, Object> userOrNull() {
        Integer id = s.tokens.get(q.getOrDefault("token", ""));
        return id == null ? null : s.users.get(id);
    }

    /** The logged-in user; code 405 (the app opens its login screen) when the token is missing or unknown. */
    Map<String, Object> user() {
        Map<String, Object> u = userOrNull();
        if (u == null) {
            throw new MallServer.Fail(405, "请先登录");
        }
        return u;
    }

    int uid() {
        return (Integer) user().get("userId");
    }
}
