/*
 * Network helpers: a connectivity check and a blocking POST that sends a string map as request
 * parameters and returns the response body as text. ChamadaHttp returns null on IOException, which
 * callers check before parsing. Because it blocks, it is run on a worker thread, as
 * apoio.VerificaRefreshListFilms does.
 */
package elsalix.coisasdaweb.com.br.apoio;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import softblue.coisasdaweb.com.br.httpcallsoftblue.HttpCall;

public class HttpHelper{

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        // No active network yields null, which counts as unavailable.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static String ChamadaHttp(String url, HashMap<String, String> map){
        try {
            HttpCall obj = new HttpCall(url);
            return AddParams(obj, map).execute(HttpCall.Method.POST).extractDataAsString();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    private static HttpCall AddParams(HttpCall obj, HashMap<String, String> map)
    {
        // Every map entry becomes one POST parameter; an empty map sends none.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            obj.addParam(entry.getKey(), entry.getValue());
        }
        return obj;
    }
}
