package elsalix.coisasdaweb.com.br.async;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import elsalix.coisasdaweb.com.br.Filmes;
import elsalix.coisasdaweb.com.br.MainActivity;
import elsalix.coisasdaweb.com.br.R;
import elsalix.coisasdaweb.com.br.Versoes;
import elsalix.coisasdaweb.com.br.apoio.HttpHelper;
import elsalix.coisasdaweb.com.br.apoio.JsonHelper;
import elsalix.coisasdaweb.com.br.apoio.apoio;

// Classe Assincrona para carregar filmes e versoes e abrir a versao da notificacao
public class CarregaFilmeVersaoNotification extends AsyncTask<Void, Void, String[]> {
    /**
     * This id is passed to apoio.VersaoNotification only after both global lists have been
     * replaced.
     */
    private long id_versao;
    private Context context;
    // Variaveis do WebService
    public String URL = "http://ws.example/ws.php"; // Pagina do WebService

    public CarregaFilmeVersaoNotification(Context ctx, long id) {
        context = ctx;
        id_versao = id;
    }

    /**
     * It makes the same two requests as BuscaFilmes, in the same order, but without a progress
     * modal.
     */
    @Override
    protected String[] doInBackground(Void... params) {
        // Resultados
        String[] respostas = new String[2];

        // Carrega Lista Filmes
        HashMap<String, String> par1 = new HashMap<>();
        par1.put("busca", "inicio");
        respostas[0] = HttpHelper.ChamadaHttp(URL, par1);

        // Carrega Lista Versoes
        HashMap<String, String> par2 = new HashMap<>();
        par2.put("busca", "versoes");
        respostas[1] = HttpHelper.ChamadaHttp(URL, par2);

        return respostas;
    }

    @Override
    protected void onPostExecute(String[] respostas) {

        // When either response failed (null) or is the "erro" marker, the version is not opened and an
        // error toast is shown.
        if (respostas[0] != null && respostas[1] != null && !respostas[0].equals("erro") && !respostas[1].equals("erro")) {

            // Convert JSON data into a usable format
            JsonHelper obj = new JsonHelper();

            ArrayList<Filmes> arraylistfilmes = obj.ConstroiListaFilmes(respostas[0]);

            if (arraylistfilmes != null) {
                // The films list is stored before the versions are parsed. A versions failure
                // returns early and leaves listafilmes already updated.
                MainActivity.listafilmes = arraylistfilmes;
            } else {
                Toast.makeText(context, R.string.toast_processarlistafilmes, Toast.LENGTH_LONG).show();
                return;
            }

            ArrayList<Versoes> arraylistversoes = obj.ConstroiListaVersoes(respostas[1]);

            if (arraylistversoes != null) {
                MainActivity.listaversoes = arraylistversoes;
            } else {
                Toast.makeText(context, R.string.toast_processarlistafilmes, Toast.LENGTH_LONG).show();
                return;
            }

            // Abre a versao da notificacao
            apoio.VersaoNotification(id_versao, context);

        } else {
            Toast.makeText(context, R.string.toast_errofilme, Toast.LENGTH_LONG).show();
        }

    }
}
