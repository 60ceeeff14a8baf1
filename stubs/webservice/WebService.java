// Replacement for the app's web service (ws.php), which can't be had: a small HTTP server on
// loopback. The app reaches it as its HTTP proxy (http.proxyHost and http.proxyPort), so the app's
// URLs stay as written. The form field "busca" of a POST picks the answer: "inicio" the movies
// file, "versoes" the versions file, "max_idfilme" the highest movie ID, anything else "erro". A
// GET of a path answers that file's bytes (the posters). The files are read at each request.
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebService {

    public static final String DEFAULT_FOLDER = "stubs/webservice/data";

    private static final Pattern ID_FILME = Pattern.compile("\"ID\"\\s*:\\s*\"?(\\d+)");

    /** Serves the given folder on loopback, at the port that http.proxyPort names. */
    public static HttpServer start(File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                Integer.getInteger("http.proxyPort")), 0);
        server.createContext("/", exchange -> answer(exchange, folder));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, File folder) throws IOException {
        byte[] body;
        int status = 200;

        if (exchange.getRequestMethod().equals("POST")) {
            String busca = field(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "busca");
            body = porBusca(busca, folder).getBytes(StandardCharsets.UTF_8);
        } else {
            File file = new File(folder, exchange.getRequestURI().getPath());
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            } else {
                status = 404;
                body = new byte[0];
            }
        }

        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String porBusca(String busca, File folder) {
        try {
            if ("inicio".equals(busca))
                return read(folder, "filmes.json");
            if ("versoes".equals(busca))
                return read(folder, "versoes.json");
            if ("max_idfilme".equals(busca)) {
                int max = 0;
                Matcher m = ID_FILME.matcher(read(folder, "filmes.json"));
                while (m.find())
                    max = Math.max(max, Integer.parseInt(m.group(1)));
                return String.valueOf(max);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "erro";
    }

    private static String read(File folder, String name) throws IOException {
        return new String(Files.readAllBytes(new File(folder, name).toPath()), StandardCharsets.UTF_8);
    }

    private static String field(String form, String name) {
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && kv[0].equals(name))
                return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
        }
        return null;
    }
}
