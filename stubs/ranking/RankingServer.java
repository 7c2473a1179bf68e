/*
 * Stand-in for the ranking server (ranking.example), which can't be reached here. It answers
 * GET /bbelo/api/view/public_ranking.php with the JSON array that the app's Ranking screen reads,
 * built from coaches.txt beside it: sorted by points, highest first, and numbered from 1 in "lp".
 *
 * Start: java stubs/ranking/RankingServer.java [port] [data file]   (defaults 8089, stubs/ranking/coaches.txt)
 * The app reaches it through Java's proxy settings: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>.
 */
package ranking;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class RankingServer {

    public static final String PATH = "/bbelo/api/view/public_ranking.php";

    /** Serves the ranking built from the data file on this machine's loopback address. */
    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, exchange -> {
            byte[] body = rankingJson(Files.readAllLines(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** Lines of "nickname;points" become [{"lp":1,"coach":...,"points":"..."}, ...], best first. */
    static String rankingJson(List<String> lines) {
        List<String[]> coaches = new ArrayList<>();
        for (String line : lines) {
            if (!line.isBlank()) {
                coaches.add(line.split(";", 2));
            }
        }
        coaches.sort((a, b) -> Double.compare(Double.parseDouble(b[1].trim()), Double.parseDouble(a[1].trim())));
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < coaches.size(); i++) {
            json.append(i == 0 ? "" : ",").append("{\"lp\":").append(i + 1)
                    .append(",\"coach\":\"").append(escape(coaches.get(i)[0].trim()))
                    .append("\",\"points\":\"").append(escape(coaches.get(i)[1].trim())).append("\"}");
        }
        return json.append("]").toString();
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/ranking/coaches.txt");
        HttpServer server = start(port, data);
        System.out.println("Ranking stub on 127.0.0.1:" + server.getAddress().getPort() + PATH);
    }
}
