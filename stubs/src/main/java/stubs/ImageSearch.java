// Stand-in for the image search service the game asks for pictures (it no longer exists). A
// small HTTP server on loopback that the JVM reaches as its HTTP proxy (-Dhttp.proxyHost and
// -Dhttp.proxyPort), so the game's addresses stay as written. /image/results answers a page that
// holds one picture's address; that address answers a PNG drawn from the query: its words on a
// tile.
package stubs;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ImageSearch {
    static final int WIDTH = 150, HEIGHT = 100;

    /** Starts the server on 127.0.0.1 and the given port (0 for any free one). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ImageSearch::answer);
        server.start();
        return server;
    }

    static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String q = "";
        for (String pair : query == null ? new String[0] : query.split("&"))
            if (pair.startsWith("q="))
                q = pair.substring(2);
        byte[] body;
        String type;
        if (path.equals("/image/results")) {
            String host = exchange.getRequestHeaders().getFirst("Host");
            body = ("<html><body><a href=\"http://" + host + "/image/view?q=" + q + ";\"><img src=\"http://"
                    + host + "/image/tile.png?q=" + q + "\"></a></body></html>\n").getBytes(StandardCharsets.UTF_8);
            type = "text/html";
        } else if (path.equals("/image/tile.png")) {
            body = tile(URLDecoder.decode(q, StandardCharsets.UTF_8));
            type = "image/png";
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A PNG tile with the words written across it, its colour taken from the words. */
    static byte[] tile(String words) throws IOException {
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((words.hashCode() & 0xff) / 255f, 0.35f, 0.95f));
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.setColor(Color.darkGray);
        g.drawRect(0, 0, WIDTH - 1, HEIGHT - 1);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 16));
        FontMetrics metrics = g.getFontMetrics();
        g.drawString(words, (WIDTH - metrics.stringWidth(words)) / 2, (HEIGHT + metrics.getAscent()) / 2);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** java stubs.ImageSearch PORT: serves until the process is stopped. */
    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
        System.out.println("Image search stand-in on 127.0.0.1:" + args[0]);
    }
}
