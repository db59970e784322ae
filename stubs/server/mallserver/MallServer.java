// Replacement for the mall's backend server, which can't be had. A small in-memory HTTP server
// (JDK com.sun.net.httpserver + Gson) answering the paths the app calls with the fields it reads.
// This file: start/stop, transport (token, query parameters, JSON bodies, upload), envelope, routing.
package mallserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.imageio.ImageIO;

public final class MallServer {
    /** One endpoint: gets the parsed request, returns the whole reply object (code, msg, ...). */
    interface Route {
        Map<String, Object> run(Req r) throws Exception;
    }

    /** A non-zero reply code with its message, thrown from a route. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<Pattern, Route> routes = new LinkedHashMap<>();
    private final List<ServerSocket> fronts = new ArrayList<>();
    private HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "mallserver");
        t.setDaemon(true);
        return t;
    });
    private Store store;
    private int port;

    /** Starts a server on 127.0.0.1 (port 0 = a free port) with fresh seed data. */
    public static MallServer start(int port) {
        MallServer s = new MallServer();
        AccountApi.routes(s);
        GoodsApi.routes(s);
        OrderApi.routes(s);
        AdminApi.routes(s);
        WxApi.routes(s);
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.http.createContext("/", s::handle);
            s.http.setExecutor(s.pool);
            s.port = s.listen(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.store = new Store("http://127.0.0.1:" + s.port + "/");
        s.http.start();
        return s;
    }

    public int port() {
        return port;
    }

    public String baseUrl() {
        return store.base;
    }

    public void stop() {
        for (ServerSocket f : fronts) {
            try {
                f.close();
            } catch (IOException e) {
                // already closed
            }
        }
        http.stop(0);
        pool.shutdownNow();
    }

    /** Completes a WeChat/Alipay payment as the provider's notify would; false if the trade is unknown or paid. */
    public boolean markPaid(String tradeNo) {
        synchronized (store) {
            return OrderApi.payExternal(store, tradeNo);
        }
    }

    /** The SMS code last sent to phone for purpose (the verifyType), as the phone shows it; null if none. */
    public String smsCode(String phone, String purpose) {
        synchronized (store) {
            return store.codes.get(phone + "/" + purpose);
        }
    }

    /** The code drawn into the captcha image of verifyKey, as the reviewer reads it; null if none. */
    public String captcha(String verifyKey) {
        synchronized (store) {
            return store.captchas.get(verifyKey);
        }
    }

    /** Port from args[0] (default 8081); on 8081 it also listens on 8080, where the app sends admin paths. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8081;
        MallServer s = start(port);
        if (port == 8081) {
            try {
                s.listen(8080);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.out.println("mall server on " + s.baseUrl() + (port == 8081 ? " and port 8080" : ""));
    }

    /** Listens on one more port (0 = a free one) of 127.0.0.1; returns the port. */
    private int listen(int p) throws IOException {
        ServerSocket f = Front.open(p, http.getAddress().getPort(), pool);
        fronts.add(f);
        return f.getLocalPort();
    }

    void on(String path, Route route) {
        routes.put(Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), route);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json;charset=UTF-8";
        byte[] out;
        try {
            Req r = new Req(store, ex, ex.getRequestBody().readAllBytes());
            if (r.path.equals("captcha.jpg")) {
                synchronized (store) {
                    out = captchaImage(Store.newCode(store.captchas, r.str("verifyKey"), 4));
                }
                type = "image/png";
            } else if (r.path.startsWith("img/")) {
                type = "image/png";
                out = png(r.path.hashCode());
            } else if (r.path.startsWith("files/")) {
                synchronized (store) {
                    out = store.files.get(r.path);
                }
                type = "image/" + (r.path.endsWith(".png") ? "png" : "jpeg");
                if (out == null) {
                    status = 404;
                    out = new byte[0];
                }
            } else {
                out = GSON.toJson(strip(dispatch(r))).getBytes(StandardCharsets.UTF_8);
            }
            if (r.setCookie != null) {
                ex.getResponseHeaders().add("Set-Cookie", r.setCookie);
            }
        } catch (RuntimeException e) {
            out = GSON.toJson(fail(500, "服务器错误：" + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Map<String, Object> dispatch(Req r) {
        for (Map.Entry<Pattern, Route> e : routes.entrySet()) {
            Matcher m = e.getKey().matcher(r.path);
            if (m.matches()) {
                r.vars = new String[m.groupCount()];
                for (int i = 0; i < r.vars.length; i++) {
                    r.vars[i] = m.group(i + 1);
                }
                try {
                    synchronized (store) {
                        return e.getValue().run(r);
                    }
                } catch (Fail f) {
                    return fail(f.code, f.getMessage());
                } catch (Exception x) {
                    return fail(500, "服务器错误：" + x);
                }
            }
        }
        return fail(404, "接口不存在：" + r.path);
    }

    /** Copies the reply without the private keys (those starting with "_"). */
    @SuppressWarnings("unchecked")
    private static Object strip(Object o) {
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            ((Map<String, Object>) o).forEach((k, v) -> {
                if (!k.startsWith("_")) {
                    m.put(k, strip(v));
                }
            });
            return m;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object v : (List<Object>) o) {
                l.add(strip(v));
            }
            return l;
        }
        return o;
    }

    // ---- helpers shared by the route files ----

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static Map<String, Object> ok() {
        return obj("code", 0, "msg", "操作成功");
    }

    static Map<String, Object> ok(Object data) {
        return obj("code", 0, "msg", "操作成功", "data", data);
    }

    static Map<String, Object> msg(String text) {
        return obj("code", 0, "msg", text);
    }

    static Map<String, Object> fail(int code, String text) {
        return obj("code", code, "msg", text);
    }

    static Fail error(String text) {
        return new Fail(500, text);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static int toInt(Object o) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        try {
            return (int) Double.parseDouble(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double toDbl(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        try {
            return Double.parseDouble(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Text of a value; whole doubles (Gson reads every JSON number as double) lose their ".0". */
    static String str(Object o) {
        if (o == null) {
            return "";
        }
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return String.valueOf(o);
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Page `page` (from 1) of `limit` rows; all rows when no page is sent. */
    static <T> List<T> page(List<T> all, Req r) {
        int page = r.num("page");
        if (page < 1) {
            return all;
        }
        int limit = r.num("limit") > 0 ? r.num("limit") : 10;
        int from = Math.min(all.size(), (page - 1) * limit);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    /** Admin list reply: top-level page.list. */
    static Map<String, Object> adminPage(List<?> all, Req r) {
        List<?> rows = page(all, r);
        int limit = r.num("limit") > 0 ? r.num("limit") : 10;
        return obj("code", 0, "msg", "操作成功", "page", obj("totalCount", all.size(), "pageSize", limit,
                "totalPage", (all.size() + limit - 1) / limit, "currPage", Math.max(1, r.num("page")), "list", rows));
    }

    /** A 16x16 solid-colour PNG, its colour taken from seed. */
    static byte[] png(int seed) {
        try {
            byte[] raw = new byte[16 * (1 + 16 * 3)];
            for (int y = 0; y < 16; y++) {
                for (int x = 0; x < 16; x++) {
                    int i = y * 49 + 1 + x * 3;
                    raw[i] = (byte) (seed >> 16 | 0x40);
                    raw[i + 1] = (byte) (seed >> 8 | 0x40);
                    raw[i + 2] = (byte) (seed | 0x40);
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw);
            d.finish();
            byte[] buf = new byte[4096];
            int n = d.deflate(buf);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", java.util.Arrays.copyOf(buf, n));
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The captcha image: the code's digits in seven segments (lines, so no font is needed), a PNG. */
    static byte[] captchaImage(String code) {
        int[] digits = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int[][] segments = {{0, 0, 1, 0}, {1, 0, 1, 1}, {1, 1, 1, 2}, {0, 2, 1, 2}, {0, 1, 0, 2}, {0, 0, 0, 1}, {0, 1, 1, 1}};
        BufferedImage img = new BufferedImage(24 * code.length() + 12, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.DARK_GRAY);
        g.setStroke(new BasicStroke(3));
        for (int i = 0; i < code.length(); i++) {
            for (int k = 0; k < 7; k++) {
                int[] l = segments[k];
                if ((digits[code.charAt(i) - '0'] >> k & 1) != 0) {
                    g.drawLine(12 + 24 * i + 12 * l[0], 8 + 14 * l[1], 12 + 24 * i + 12 * l[2], 8 + 14 * l[3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    static Map<String, Object> map(Object o) {
        @SuppressWarnings("unchecked")
        Map<String, Object> m = o instanceof Map ? (Map<String, Object>) o : new HashMap<>();
        return m;
    }
}
