/*
 * Tests HttpCall against a loopback echo server built on the JDK's HttpServer. Each request is
 * answered with its method, raw query, User-Agent and body joined by "|", followed by a fixed
 * accented word. One string thus shows how HttpCall built the request and that it reads the answer
 * as UTF-8. A new server on a free port is started before each test and stopped after it.
 */
package softblue.coisasdaweb.com.br.httpcallsoftblue;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class HttpCallTest {
    HttpServer echo;
    String url;

    /** A loopback server that answers with the method, query, user agent and body it received. */
    @Before
    public void startEcho() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the URL.
        echo = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        echo.createContext("/", exchange -> {
            byte[] body = (exchange.getRequestMethod() + "|" + exchange.getRequestURI().getRawQuery() + "|"
                    + exchange.getRequestHeaders().getFirst("User-Agent") + "|"
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) + "|ação")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        echo.start();
        // The "/" context serves /ws.php like any other path.
        url = "http://127.0.0.1:" + echo.getAddress().getPort() + "/ws.php";
    }

    @After
    public void stopEcho() {
        echo.stop(0);
    }

    @Test
    public void getPutsTheEncodedParametersInTheQueryWithTheUserAgent() throws Exception {
        HttpCall call = new HttpCall(url).addParam("busca", "a b&c");
        call.setUserAgent("ElsaLix");
        // The space becomes + and & becomes %26, so "a b&c" arrives as busca=a+b%26c. A GET sends
        // no body, hence the empty field before the accented word.
        assertEquals("GET|busca=a+b%26c|ElsaLix||ação", call.execute(HttpCall.Method.GET).extractDataAsString());
    }

    @Test
    public void postPutsTheEncodedParametersInTheBody() throws Exception {
        String answer = new HttpCall(url).addParam("busca", "inicio").execute(HttpCall.Method.POST).extractDataAsString();
        // A POST has no query, so getRawQuery gives null. The User-Agent HttpCall sends by default
        // is skipped by cutting at the first "|" from index 10, which is the one after it.
        assertEquals("POST|null|", answer.substring(0, 10));
        assertEquals("|busca=inicio|ação", answer.substring(answer.indexOf('|', 10)));
    }
}
