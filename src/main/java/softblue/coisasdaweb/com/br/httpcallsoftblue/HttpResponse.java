/*
 * Holds one response's status code, message and body stream. The body is consumed by
 * extractDataAsString, which closes the stream when it is done.
 */
package softblue.coisasdaweb.com.br.httpcallsoftblue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The answer to one HttpCall: its status code, status message and body.
 */
public class HttpResponse {

    private int code;
    private String message;
    private InputStream data;

    public HttpResponse(int code, String message, InputStream data){
        this.code = code;
        this.message = message;
        this.data = data;
    }

    // Lê todo o corpo da resposta como texto UTF-8 e fecha o stream
    public String extractDataAsString() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The body is copied in 4096-byte chunks until read returns -1, so no content length is
        // needed. After the first call the stream is closed.
        byte[] buffer = new byte[4096];

        try (InputStream in = data){
            for (int n; (n = in.read(buffer)) != -1; )
                out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), "UTF-8");
    }
}
