/*
 * Builds and sends one HTTP request. Parameters gathered with addParam are URL-encoded into a
 * name=value&... string, which is appended to the URL for GET or written as the body for POST. The
 * status code, message and body stream come back in an HttpResponse. setUserAgent must be called
 * before execute for the header to be sent.
 */
package softblue.coisasdaweb.com.br.httpcallsoftblue;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HttpCall {

    // Configura os métodos que serão executados
    public enum Method {GET, POST}

    /**
     * A HashMap keeps no order, so parameters may be joined in any order; adding a name twice
     * keeps only the last value.
     */
    private Map<String, String> params;
    private String url;
    private String userAgent;

    public HttpCall(String url){
        this.params = new HashMap<>();
        this.url = url;
    }

    public HttpCall addParam(String name, String value){

        params.put(name, value);
        return this;
    }

    public HttpResponse execute(Method metodo) throws  IOException{
        int responseCode;
        String responseMessage;
        InputStream response;

        StringBuilder data = null;

        if (params.size() > 0){
            data = new StringBuilder();
            boolean first = true;

            for (Map.Entry<String, String> pair: params.entrySet()){
                if (!first)
                    data.append("&");

                data.append(pair.getKey());
                data.append("=");
                // Only values are encoded; keys are appended as given. For example, a=1 and q="a
                // b" give "a=1&q=a+b", in either order.
                data.append(URLEncoder.encode(pair.getValue(), "UTF-8"));

                first = false;
            }
        }

        // Se o método for GET adiciona os parâmetros na url
        String url = this.url;
        if (metodo == Method.GET && data != null) {

            url += "?" + data;
        }

        // Inicia a conexão
        URL objUrl = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) objUrl.openConnection();

        conn.setRequestMethod(metodo.toString());

        if (userAgent != null){
            conn.setRequestProperty("User-Agent", userAgent);
        }

        if (metodo == Method.POST && data != null){
            // Needed before getOutputStream; with no parameters, a POST is sent without a body.
            conn.setDoOutput(true);

            // Envia os parâmetros para o servidor
            try (DataOutputStream dos = new DataOutputStream(conn.getOutputStream())){
                dos.writeBytes(data.toString());
            }
        }

        // Recebe o status da conexão
        responseCode = conn.getResponseCode();

        // Recebe a mensagem (OK, NOK)
        responseMessage = conn.getResponseMessage();

        // Recebe a resposta do servidor em um stream de bytes
        response = conn.getInputStream();

        // Reaching here requires getInputStream to succeed; HttpURLConnection throws for error
        // statuses such as 404, so those surface as IOException. The stream is left open for the
        // caller to read and close.
        return new HttpResponse(responseCode, responseMessage, response);

    }

    public String getUrl(){
        return url;
    }

    public void setUserAgent(String userAgent){
        this.userAgent = userAgent;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
