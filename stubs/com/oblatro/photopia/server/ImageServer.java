// Stands in for the maker's image server (https://mtaapi.com/mta/BaiduImageCloudServlet, which forwards to the
// image-process API named in its target parameter). No Android classes: it runs alone or inside tests.
package com.oblatro.photopia.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * A small HTTP server on 127.0.0.1 that answers the app's image requests (HttpPoster) the way the maker's
 * server does: POST ?target=&lt;api url&gt;&amp;user_id=..&amp;token=.. with the form image=&lt;base64&gt; (plus
 * option= for style_trans, type=/mask_id= for selfie_anime), or ?isjson=true with jsonbody=&lt;json&gt; for
 * inpainting. It decodes the image, changes it by a simple per-endpoint pixel transform and answers
 * {"result_code":0,"result_data":"{\"log_id\":..,\"image\":\"&lt;base64 png&gt;\"}"}; an empty or unreadable
 * image, a missing field or an unknown target gets {"result_code":-1,"result_data":"&lt;message&gt;"}.
 * <p>
 * Alone: {@code java stubs/com/oblatro/photopia/server/ImageServer.java [port]} (default 8765), then start the
 * app with the system property {@code photopia.server=http://127.0.0.1:<port>}. Tests: {@code start(0)}.
 */
public class ImageServer {

    static final List<String> ENDPOINTS = Arrays.asList("image_quality_enhance", "dehaze", "contrast_enhance",
            "color_enhance", "image_definition_enhance", "colourize", "stretch_restore", "inpainting", "style_trans",
            "selfie_anime");
    static final List<String> STYLES = Arrays.asList("cartoon", "pencil", "color_pencil", "warm", "wave",
            "lavender", "mononoke", "scream", "gothic");

    /** A frame colour for each mask id 1..8: the colour of its thumbnail, mask_thumb_N. */
    static final int[] MASK_COLOURS = {0xE53935, 0xFB8C00, 0xFDD835, 0x43A047, 0x00ACC1, 0x1E88E5, 0x5E35B1, 0xD81B60};

    /** One request as received: the endpoint (last part of target) and the decoded query and form fields. */
    public static class Request {
        public final String endpoint;
        public final Map<String, String> query;
        public final Map<String, String> form;

        Request(String endpoint, Map<String, String> query, Map<String, String> form) {
            this.endpoint = endpoint;
            this.query = query;
            this.form = form;
        }
    }

    private final HttpServer server;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private long logId = 1000;

    private ImageServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ImageServer start(int port) throws IOException {
        return new ImageServer(port);
    }

    /** The base to set as the app's photopia.server property. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The requests received so far, oldest first. */
    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ImageServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Image server stand-in on " + server.url() + " (run the app with -Dphotopia.server="
                + server.url() + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String target = query.getOrDefault("target", "");
        String endpoint = target.substring(target.lastIndexOf('/') + 1);
        requests.add(new Request(endpoint, query, form));
        String answer;
        try {
            answer = success(answer(endpoint, query, form));
        } catch (IllegalArgumentException e) {
            answer = "{\"result_code\":-1,\"result_data\":\"" + escape(e.getMessage()) + "\"}";
        }
        System.out.println("image server: " + endpoint + " " + form.keySet() + " -> " + (answer.length() > 80 ? answer.substring(0, 80) + "..." : answer));
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String success(BufferedImage image) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        String data = "{\"log_id\":" + (++logId) + ",\"image\":\"" + Base64.getEncoder().encodeToString(png.toByteArray()) + "\"}";
        return "{\"result_code\":0,\"result_data\":\"" + escape(data) + "\"}";
    }

    /** The changed image for a request, or IllegalArgumentException with the message to answer. */
    private static BufferedImage answer(String endpoint, Map<String, String> query, Map<String, String> form) {
        if (!ENDPOINTS.contains(endpoint)) {
            throw new IllegalArgumentException("未知接口：" + endpoint);
        }
        if (!query.containsKey("user_id") || !query.containsKey("token")) {
            throw new IllegalArgumentException("缺少参数：user_id/token");
        }
        if (endpoint.equals("inpainting")) {
            String json = required(form, "jsonbody");
            BufferedImage image = decode(jsonString(json, "image"));
            List<int[]> rects = new ArrayList<>();
            Matcher m = Pattern.compile("\\{([^{}]*)}").matcher(json.substring(Math.max(0, json.indexOf("\"rectangle\""))));
            while (m.find()) {
                rects.add(new int[]{jsonInt(m.group(1), "left"), jsonInt(m.group(1), "top"), jsonInt(m.group(1), "width"), jsonInt(m.group(1), "height")});
            }
            if (!"true".equals(query.get("isjson")) || rects.isEmpty()) {
                throw new IllegalArgumentException("缺少参数：rectangle");
            }
            return inpaint(image, rects);
        }
        BufferedImage image = decode(required(form, "image"));
        switch (endpoint) {
            case "image_quality_enhance":
                return scale(image, 2, 2);
            case "stretch_restore":
                return scale(image, 0.75, 1);
            case "style_trans":
                String option = required(form, "option");
                if (!STYLES.contains(option)) {
                    throw new IllegalArgumentException("不支持的风格：" + option);
                }
                return map(image, option.contains("pencil") ? "grey" : "posterize");
            case "selfie_anime":
                String type = required(form, "type");
                if (type.equals("anime")) {
                    return map(image, "posterize");
                }
                int maskId = Integer.parseInt(required(form, "mask_id"));
                if (!type.equals("anime_mask") || maskId < 1 || maskId > 8) {
                    throw new IllegalArgumentException("参数错误：type=" + type + " mask_id=" + maskId);
                }
                return frame(map(image, "posterize"), MASK_COLOURS[maskId - 1]);
            default:
                return map(image, endpoint);
        }
    }

    private static String required(Map<String, String> form, String field) {
        String value = form.get(field);
        if (value == null) {
            throw new IllegalArgumentException("缺少参数：" + field);
        }
        return value;
    }

    private static BufferedImage decode(String base64) {
        if (base64 == null || base64.isEmpty()) {
            throw new IllegalArgumentException("图片为空");
        }
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
            if (image != null) {
                return image;
            }
        } catch (IOException | IllegalArgumentException e) {
            // answered below
        }
        throw new IllegalArgumentException("图片格式错误，无法识别");
    }

    /** Per-pixel transforms: the endpoint's name says which. */
    private static BufferedImage map(BufferedImage in, String how) {
        BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < in.getHeight(); y++) {
            for (int x = 0; x < in.getWidth(); x++) {
                int rgb = in.getRGB(x, y);
                int r = rgb >> 16 & 0xff, g = rgb >> 8 & 0xff, b = rgb & 0xff;
                int grey = (r * 30 + g * 59 + b * 11) / 100;
                switch (how) {
                    case "colourize": // grey to sepia
                        r = grey + 40; g = grey + 20; b = grey - 20;
                        break;
                    case "dehaze":
                        r = (r - 40) * 5 / 4; g = (g - 40) * 5 / 4; b = (b - 40) * 5 / 4;
                        break;
                    case "contrast_enhance":
                        r = (r - 128) * 3 / 2 + 128; g = (g - 128) * 3 / 2 + 128; b = (b - 128) * 3 / 2 + 128;
                        break;
                    case "color_enhance": // saturation
                        r = grey + (r - grey) * 3 / 2; g = grey + (g - grey) * 3 / 2; b = grey + (b - grey) * 3 / 2;
                        break;
                    case "image_definition_enhance": // brighter mid-tones
                        r = (int) (255 * Math.sqrt(r / 255.0)); g = (int) (255 * Math.sqrt(g / 255.0)); b = (int) (255 * Math.sqrt(b / 255.0));
                        break;
                    case "grey":
                        r = g = b = grey;
                        break;
                    case "copy":
                        break;
                    default: // posterize
                        r = r / 64 * 64 + 32; g = g / 64 * 64 + 32; b = b / 64 * 64 + 32;
                }
                out.setRGB(x, y, clamp(r) << 16 | clamp(g) << 8 | clamp(b));
            }
        }
        return out;
    }

    /** Draws a frame of the mask's colour, a twelfth of the shorter side wide. */
    private static BufferedImage frame(BufferedImage image, int colour) {
        int t = Math.max(1, Math.min(image.getWidth(), image.getHeight()) / 12);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                if (x < t || y < t || x >= image.getWidth() - t || y >= image.getHeight() - t) {
                    image.setRGB(x, y, colour);
                }
            }
        }
        return image;
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }

    private static BufferedImage scale(BufferedImage in, double sx, double sy) {
        int w = Math.max(1, (int) (in.getWidth() * sx)), h = Math.max(1, (int) (in.getHeight() * sy));
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                out.setRGB(x, y, in.getRGB((int) (x / sx), (int) (y / sy)));
            }
        }
        return out;
    }

    /** Fills each box with the mean colour of the pixels around it. */
    private static BufferedImage inpaint(BufferedImage in, List<int[]> rects) {
        BufferedImage out = map(in, "copy");
        for (int[] r : rects) {
            int x0 = Math.max(0, r[0]), y0 = Math.max(0, r[1]);
            int x1 = Math.min(in.getWidth(), r[0] + r[2]), y1 = Math.min(in.getHeight(), r[1] + r[3]);
            long sr = 0, sg = 0, sb = 0, n = 0;
            for (int y = Math.max(0, y0 - 1); y < Math.min(in.getHeight(), y1 + 1); y++) {
                for (int x = Math.max(0, x0 - 1); x < Math.min(in.getWidth(), x1 + 1); x++) {
                    if (x < x0 || x >= x1 || y < y0 || y >= y1) {
                        int rgb = in.getRGB(x, y);
                        sr += rgb >> 16 & 0xff; sg += rgb >> 8 & 0xff; sb += rgb & 0xff; n++;
                    }
                }
            }
            int mean = n == 0 ? 0x808080 : (int) (sr / n) << 16 | (int) (sg / n) << 8 | (int) (sb / n);
            for (int y = y0; y < y1; y++) {
                for (int x = x0; x < x1; x++) {
                    out.setRGB(x, y, mean);
                }
            }
        }
        return out;
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** A string member of a JSON text, with its escapes (Gson writes = as \u003d) undone; null if absent. */
    private static String jsonString(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\"").matcher(json);
        if (!m.find()) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        for (int i = m.end(); i < json.length() && json.charAt(i) != '"'; i++) {
            char c = json.charAt(i);
            if (c == '\\' && i + 1 < json.length()) {
                char e = json.charAt(++i);
                if (e == 'u' && i + 4 < json.length()) {
                    out.append((char) Integer.parseInt(json.substring(i + 1, i + 5), 16));
                    i += 4;
                } else {
                    out.append(e == 'n' ? '\n' : e == 't' ? '\t' : e);
                }
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    private static int jsonInt(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*(-?\\d+)").matcher(json);
        if (!m.find()) {
            throw new IllegalArgumentException("缺少参数：rectangle." + key);
        }
        return Integer.parseInt(m.group(1));
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
