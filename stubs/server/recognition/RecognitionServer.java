/*
 * Small working replacement for the maker's food recognition server, which can't be had: it takes
 * a picture posted to /recognize and answers the foods whose colour is nearest the picture's
 * average colour, best first, as {"result": [{"name", "type", "pinyin", "description",
 * "baseInfo", "image", "score"}]}.
 */
package recognition;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;

import javax.imageio.ImageIO;

/**
 * Serves request bodies on /recognize at a free localhost port, answering 400 when the body is not
 * a picture; otherwise the picture's mean RGB is compared with six food colours by Euclidean
 * distance and the three nearest are returned, scored 1 minus distance over 441.7, the RGB cube
 * diagonal, so black against white scores about 0. Call url() after construction and stop() to
 * free the port.
 */
public class RecognitionServer {

    private static final Object[][] FOODS = {
            {"番茄", "茄科", "fān qié", "番茄果实多汁，酸甜可口，可生吃也可炒菜、做汤。", "颜色：红色；季节：夏秋", 0xD32F2F},
            {"黄瓜", "葫芦科", "huáng guā", "黄瓜清脆爽口，多用于凉拌和清炒。", "颜色：绿色；季节：夏季", 0x4CAF50},
            {"胡萝卜", "伞形科", "hú luó bo", "胡萝卜富含胡萝卜素，可炒、可炖、可生吃。", "颜色：橙色；季节：秋冬", 0xF57C00},
            {"茄子", "茄科", "qié zi", "茄子肉质软嫩，适合红烧、清蒸和凉拌。", "颜色：紫色；季节：夏秋", 0x6A1B9A},
            {"香蕉", "芭蕉科", "xiāng jiāo", "香蕉果肉软糯香甜，是常见的水果。", "颜色：黄色；季节：全年", 0xFDD835},
            {"大米", "禾本科", "dà mǐ", "大米是稻谷去壳后的米粒，是常见的主食。", "颜色：白色；季节：全年", 0xF5F5F0},
    };

    private final HttpServer server;

    public RecognitionServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/recognize", exchange -> {
            byte[] reply;
            int status = 200;
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(exchange.getRequestBody().readAllBytes()));
            if (image == null) {
                status = 400;
                reply = "{\"error\":\"not a picture\"}".getBytes(StandardCharsets.UTF_8);
            } else {
                try {
                    reply = recognize(image).toString().getBytes(StandardCharsets.UTF_8);
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    /** The address the app's recognize_url preference is set to. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/recognize";
    }

    public void stop() {
        server.stop(0);
    }

    static JSONObject recognize(BufferedImage image) throws JSONException {
        long red = 0, green = 0, blue = 0;
        int count = image.getWidth() * image.getHeight();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                red += (rgb >> 16) & 0xFF;
                green += (rgb >> 8) & 0xFF;
                blue += rgb & 0xFF;
            }
        }
        int[] average = {(int) (red / count), (int) (green / count), (int) (blue / count)};
        Object[][] ranked = FOODS.clone();
        Arrays.sort(ranked, Comparator.comparingDouble(food -> distance(average, (int) food[5])));
        JSONArray result = new JSONArray();
        for (int i = 0; i < 3; i++) {
            Object[] food = ranked[i];
            result.put(new JSONObject()
                    .put("name", food[0]).put("type", food[1]).put("pinyin", food[2])
                    .put("description", food[3]).put("baseInfo", food[4]).put("image", "")
                    .put("score", Math.max(0, 1 - distance(average, (int) food[5]) / 441.7)));
        }
        return new JSONObject().put("result", result);
    }

    private static double distance(int[] rgb, int colour) {
        int dr = rgb[0] - ((colour >> 16) & 0xFF);
        int dg = rgb[1] - ((colour >> 8) & 0xFF);
        int db = rgb[2] - (colour & 0xFF);
        return Math.sqrt(dr * dr + dg * dg + db * db);
    }
}
