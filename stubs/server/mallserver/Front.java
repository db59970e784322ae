// Part of the replacement for the mall's backend server (which can't be had): the listening port.
// The app appends parameter values to its URLs unencoded (raw UTF-8, spaces, "{a=1}"), which the JDK
// HTTP server refuses with 400. This front percent-encodes such bytes in the request line and passes
// each connection on to the JDK server; replies carry "Connection: close", so a connection holds one request.
package mallserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;

final class Front {
    private Front() {
    }

    static ServerSocket open(int port, int target, ExecutorService pool) throws IOException {
        ServerSocket ss = new ServerSocket();
        ss.bind(new InetSocketAddress("127.0.0.1", port));
        pool.execute(() -> {
            while (!ss.isClosed()) {
                try {
                    Socket c = ss.accept();
                    pool.execute(() -> relay(c, target, pool));
                } catch (IOException e) {
                    return;
                }
            }
        });
        return ss;
    }

    private static void relay(Socket client, int target, ExecutorService pool) {
        try (client; Socket back = new Socket("127.0.0.1", target)) {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            for (int b = in.read(); b >= 0 && b != '\n'; b = in.read()) {
                line.write(b);
            }
            back.getOutputStream().write(fix(line.toString(StandardCharsets.ISO_8859_1).trim()));
            pool.execute(() -> {
                try {
                    in.transferTo(back.getOutputStream());
                } catch (IOException e) {
                    // the client closed first
                }
            });
            back.getInputStream().transferTo(client.getOutputStream());
        } catch (IOException e) {
            // a dropped connection
        }
    }

    /** "POST /a?n=张 三 HTTP/1.1" -> "POST /a?n=%E5%BC%A0%20%E4%B8%89 HTTP/1.1". */
    static byte[] fix(String line) {
        int a = line.indexOf(' ');
        int z = line.lastIndexOf(" HTTP/");
        if (a < 0 || z <= a) {
            return (line + "\r\n").getBytes(StandardCharsets.ISO_8859_1);
        }
        String target = line.substring(a + 1, z);
        StringBuilder sb = new StringBuilder(line.substring(0, a + 1));
        for (int i = 0; i < target.length(); i++) {
            char c = target.charAt(i);
            boolean escape = c == '%' && i + 2 < target.length() && Character.digit(target.charAt(i + 1), 16) >= 0
                    && Character.digit(target.charAt(i + 2), 16) >= 0;
            if (c > 0x20 && c < 0x7f && "\"<>\\^`{|}[]".indexOf(c) < 0 && (c != '%' || escape)) {
                sb.append(c);
            } else {
                sb.append(String.format("%%%02X", (int) c));
            }
        }
        return sb.append(line.substring(z)).append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
