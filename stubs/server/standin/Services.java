/*
 * Stand-in server (tests and the start run only): the calls of app.example (/Paperai/getAPPMessages and the file it
 * publishes), aip.baidubce.com (/oauth/2.0/token, /rest/2.0/ocr/v1/general_basic, the text read by Debian's
 * tesseract), api.fanyi.baidu.com (/api/trans/vip/translate, a marked copy of the text, as no package here
 * translates) and api.textin.com (/ai/service/v1/handwritten_erase, the coloured pen strokes whitened).
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class Services {
    /** The stand-in's folder: the published data file, the file it serves, the policy page. */
    static final Path DIR = Paths.get("stubs", "server");

    /** The translate app the code signs with (SelectWordsActivity's appId and appKey). */
    private static final Map<String, String> TRANSLATE_KEYS = Map.of("YOUR_TRANSLATE_APP_ID", "YOUR_TRANSLATE_APP_KEY");
    /** The erase service's app id and secret code (SelectImageActivity's placeholders). */
    private static final String ERASE_APP_ID = "YOUR_APP_ID";
    private static final String ERASE_SECRET_CODE = "YOUR_SECRET_CODE";
    /** A pixel whose max(r,g,b) - min(r,g,b) is above this is coloured ink: it is whitened. */
    private static final int INK_CHROMA = 60;

    private static final Set<String> tokens = ConcurrentHashMap.newKeySet();
    static volatile String version;

    /** The published data: softVersionAndroidNO and filePath, with the version a test may have set. */
    static Properties published() throws IOException {
        Properties p = new Properties();
        try (Reader in = Files.newBufferedReader(DIR.resolve("app-messages.properties"), StandardCharsets.UTF_8)) {
            p.load(in);
        }
        if (version != null) {
            p.setProperty("softVersionAndroidNO", version);
        }
        return p;
    }

    /** app.example /Paperai/getAPPMessages. */
    static JSONObject appMessages() throws IOException {
        Properties p = published();
        JSONObject object = new JSONObject(true);
        object.put("softVersionAndroidNO", p.getProperty("softVersionAndroidNO"));
        object.put("filePath", p.getProperty("filePath"));
        return Accounts.ok(object);
    }

    /** The file app.example publishes, when path names it; else null. */
    static Path publishedFile(String path) throws IOException {
        String filePath = published().getProperty("filePath");
        return path.equals("/" + filePath) ? DIR.resolve(filePath) : null;
    }

    /** aip.baidubce.com /oauth/2.0/token. */
    static JSONObject token(Params p) {
        JSONObject o = new JSONObject(true);
        if (!"client_credentials".equals(p.get("grant_type"))) {
            o.put("error", "unsupported_grant_type");
            o.put("error_description", "The authorization grant type is not supported");
            return o;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        // The reply carries only access_token and expires_in, unlike Baidu's, which also sends
        // fields such as refresh_token and scope.
        o.put("access_token", token);
        o.put("expires_in", 2592000);
        return o;
    }

    /** aip.baidubce.com /rest/2.0/ocr/v1/general_basic: the lines tesseract reads in the image. */
    static JSONObject ocr(Params p) throws IOException, InterruptedException {
        String token = p.get("access_token");
        if (token == null || !tokens.contains(token)) {
            return error(110, "Access token invalid or no longer valid");
        }
        String image = p.get("image");
        if (image == null || image.isEmpty()) {
            return error(216101, "param image not exist");
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            return error(216201, "image format error");
        }
        Path file = Files.createTempFile("standin-ocr", ".img");
        try {
            Files.write(file, bytes);
            Process tesseract = new ProcessBuilder("tesseract", file.toString(), "stdout", "-l", "chi_sim+eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text;
            try (InputStream in = tesseract.getInputStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            if (tesseract.waitFor() != 0) {
                return error(216201, "image format error");
            }
            JSONArray words = new JSONArray();
            for (String line : text.split("\n")) {
                if (!line.isBlank()) {
                    JSONObject w = new JSONObject();
                    // tesseract's chi_sim puts a space between Chinese characters; the text has none
                    w.put("words", line.trim().replaceAll("(?<=\\p{IsHan}) +(?=\\p{IsHan})", ""));
                    words.add(w);
                }
            }
            // No log_id is set, unlike Baidu's OCR replies, which carry one.
            JSONObject o = new JSONObject(true);
            o.put("words_result", words);
            o.put("words_result_num", words.size());
            return o;
        } finally {
            Files.deleteIfExists(file);
        }
    }

    /** api.fanyi.baidu.com /api/trans/vip/translate. */
    static JSONObject translate(Params p) {
        String q = p.get("q"), appid = p.get("appid"), salt = p.get("salt"), sign = p.get("sign");
        String from = p.get("from"), to = p.get("to");
        if (q == null || q.isEmpty() || from == null || to == null || appid == null || salt == null || sign == null) {
            return error(54000, "PARAM_FROM_TO_OR_Q_EMPTY");
        }
        String key = TRANSLATE_KEYS.get(appid);
        if (key == null) {
            return error(52003, "UNAUTHORIZED USER");
        }
        if (!md5(appid + q + salt + key).equalsIgnoreCase(sign)) {
            return error(54001, "Invalid Sign");
        }
        JSONObject result = new JSONObject(true);
        result.put("src", q);
        result.put("dst", mark(q, to));
        JSONArray results = new JSONArray();
        results.add(result);
        JSONObject o = new JSONObject(true);
        // With from=auto only zh or en is reported: any Han character gives zh, so "你好 ok" gives
        // zh and "hello" gives en. The real service detects many more languages.
        o.put("from", "auto".equals(from) ? (q.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) ? "zh" : "en") : from);
        o.put("to", to);
        o.put("trans_result", results);
        return o;
    }

    /** q marked with the target language; a list "[a, b]" keeps its brackets and commas: "[[zh] a, [zh] b]". */
    static String mark(String q, String to) {
        String tag = "[" + to + "] ";
        if (q.length() > 2 && q.startsWith("[") && q.endsWith("]")) {
            List<String> parts = new ArrayList<>();
            for (String part : q.substring(1, q.length() - 1).split(", ", -1)) {
                parts.add(tag + part);
            }
            return "[" + String.join(", ", parts) + "]";
        }
        return tag + q;
    }

    /** api.textin.com /ai/service/v1/handwritten_erase: the image with its coloured strokes whitened, as JPEG. */
    static JSONObject erase(Headers headers, Params p) throws IOException {
        String appId = headers.getFirst("x-ti-app-id"), secretCode = headers.getFirst("x-ti-secret-code");
        if ((appId != null || secretCode != null) && !(ERASE_APP_ID.equals(appId) && ERASE_SECRET_CODE.equals(secretCode))) {
            return textinError(40101, "x-ti-app-id or x-ti-secret-code is invalid");
        }
        byte[] bytes = p.files.isEmpty() ? p.body : p.files.values().iterator().next();
        if (bytes.length == 0) {
            return textinError(40003, "image is empty");
        }
        BufferedImage in = ImageIO.read(new ByteArrayInputStream(bytes));
        if (in == null) {
            return textinError(40301, "image format is not supported");
        }
        BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < in.getHeight(); y++) {
            for (int x = 0; x < in.getWidth(); x++) {
                int argb = in.getRGB(x, y);
                int r = argb >> 16 & 0xff, g = argb >> 8 & 0xff, b = argb & 0xff;
                boolean ink = Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b)) > INK_CHROMA;
                boolean clear = (argb >>> 24) < 128;
                out.setRGB(x, y, ink || clear ? 0xffffff : argb & 0xffffff);
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(out, "jpg", jpeg);
        JSONObject result = new JSONObject(true);
        result.put("image", Base64.getEncoder().encodeToString(jpeg.toByteArray()));
        JSONObject o = new JSONObject(true);
        o.put("code", 200);
        o.put("message", "success");
        o.put("result", result);
        return o;
    }

    private static JSONObject error(int code, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("error_code", code);
        o.put("error_msg", msg);
        return o;
    }

    private static JSONObject textinError(int code, String message) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        return o;
    }

    static String md5(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
