/*
 * Stand-in server (tests and the start run only), for the hosts app.example, api.example, api.service.example,
 * www.policy.example, aip.baidubce.com, api.fanyi.baidu.com and api.textin.com: the parameters of one request,
 * read from the query string and from the body (form-urlencoded, multipart/form-data or raw bytes).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class Params {
    final Map<String, String> fields = new HashMap<>();
    /** The parts of a multipart body that carry a file name, by field name. */
    final Map<String, byte[]> files = new HashMap<>();
    /** The whole body as sent. */
    final byte[] body;

    private Params(byte[] body) {
        this.body = body;
    }

    static Params read(HttpExchange ex) throws IOException {
        Params p = new Params(readAll(ex.getRequestBody()));
        p.urlEncoded(ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            // Body fields go into the same map after the query's, so a body field replaces a query
            // field of the same name.
            p.urlEncoded(new String(p.body, StandardCharsets.ISO_8859_1));
        } else if (type.startsWith("multipart/form-data")) {
            String boundary = ex.getRequestHeaders().getFirst("Content-Type").replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            p.multipart(boundary);
        }
        return p;
    }

    String get(String name) {
        return fields.get(name);
    }

    /** The field as an int, or null when it is missing or not a number. */
    Integer getInt(String name) {
        try {
            return Integer.valueOf(fields.get(name).trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void urlEncoded(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void multipart(String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                return;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headersEnd < 0 || next < 0) {
                return;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int from = headersEnd + 4;
            int to = next - 2; // the CRLF before the delimiter
            byte[] value = java.util.Arrays.copyOfRange(body, from, Math.max(from, to));
            // Part headers other than name and filename, such as a part's own Content-Type or
            // charset, are read by nothing here.
            String name = headers.replaceAll("(?is).*\\bname=\"([^\"]*)\".*", "$1");
            if (headers.toLowerCase(Locale.ROOT).contains("filename=")) {
                // Only the last file part under a field name is kept, and a file part never shows
                // up in fields.
                files.put(name, value);
            } else {
                fields.put(name, new String(value, StandardCharsets.UTF_8));
            }
            at = next;
        }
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

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
