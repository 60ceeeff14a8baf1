/*
 * Fetches the film and version lists from the web service while a modal progress dialog is shown,
 * then parses them and fills the film list fragment. onPreExecute builds and shows the dialog on
 * the UI thread. doInBackground makes two HTTP calls, one after the other, that differ only in the
 * "busca" parameter. onPostExecute closes the dialog, checks both responses, stores the parsed
 * lists in the static MainActivity.listafilmes and MainActivity.listaversoes fields, and passes an
 * adapter to the FilmesFragment found through the FragmentManager. Each failure path shows a toast
 * and stops before the list is filled.
 */
package elsalix.coisasdaweb.com.br.async;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import elsalix.coisasdaweb.com.br.Filmes;
import elsalix.coisasdaweb.com.br.MainActivity;
import elsalix.coisasdaweb.com.br.R;
import elsalix.coisasdaweb.com.br.Versoes;
import elsalix.coisasdaweb.com.br.adapter.FilmesAdapter;
import elsalix.coisasdaweb.com.br.apoio.HttpHelper;
import elsalix.coisasdaweb.com.br.apoio.JsonHelper;
import elsalix.coisasdaweb.com.br.fragments.FilmesFragment;

// Classe assincrona para carregar os filmes e versoes do WebService e preencher a lista
public class BuscaFilmes extends AsyncTask<Void, Void, String[]> {
    // Variaveis Globais
    private FragmentManager fm;
    // Variaveis do WebService
    public String URL = "http://ws.example/ws.php"; // Pagina do WebService
    /**
     * Created in onPreExecute and dismissed in onPostExecute; AsyncTask runs onPreExecute first,
     * so it is set by the time it is dismissed.
     */
    private AlertDialog progressDialog;
    private Context context;

    /**
     * fm must contain a FilmesFragment with id frag_list, because onPostExecute casts and calls it
     * without a check.
     */
    public BuscaFilmes(Context ctx, FragmentManager fmanager) {
        context = ctx;
        fm = fmanager;
    }

    @Override
    protected void onPreExecute() {
        // Prepara a janela modal
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        builder.setView(inflater.inflate(R.layout.progress_dialog_layout, null));
        // Back presses cannot close the dialog, so it stays up until onPostExecute dismisses it.
        builder.setCancelable(false);
        progressDialog = builder.create();
        progressDialog.show();
    }

    @Override
    protected String[] doInBackground(Void... params) {

        // Index 0 holds the films response and index 1 the versions response; either may be null,
        // which onPostExecute checks.
        String[] respostas = new String[2];
        // Carrega todos os filmes
        HashMap<String, String> par1 = new HashMap<>();
        par1.put("busca", "inicio");
        // Runs on the background thread; the versions request starts only after this call returns.
        respostas[0] = HttpHelper.ChamadaHttp(URL, par1);

        // Carrega todas as versoes
        HashMap<String, String> par2 = new HashMap<>();
        par2.put("busca", "versoes");
        respostas[1] = HttpHelper.ChamadaHttp(URL, par2);

        return respostas;
    }

    @Override
    protected void onPostExecute(String[] respostas) {
        // Dismissed before any check so that the dialog closes on success and on every error path.
        progressDialog.dismiss();
        // Resultados

        if (respostas[0] != null && respostas[1] != null) {
            // "erro" is a literal marker response, compared exactly; any other text is passed on
            // to JSON parsing.
            if (!respostas[0].equals("erro") && !respostas[1].equals("erro")) {

                // Convert JSON data into a usable format
                JsonHelper obj = new JsonHelper();

                // A null result is treated as a parse failure.
                ArrayList<Filmes> arraylistfilmes = obj.ConstroiListaFilmes(respostas[0]);

                if (arraylistfilmes != null) {
                    // Stored before the versions are parsed, so if they fail, listafilmes already
                    // holds the new list while listaversoes keeps its previous value.
                    MainActivity.listafilmes = arraylistfilmes;
                } else {
                    Toast.makeText(context, R.string.toast_processarlistafilmes, Toast.LENGTH_LONG).show();
                    // Returns early, so the versions are not parsed and the list is not filled.
                    return;
                }

                ArrayList<Versoes> arraylistversoes = obj.ConstroiListaVersoes(respostas[1]);

                if (arraylistversoes != null) {
                    MainActivity.listaversoes = arraylistversoes;
                } else {
                    Toast.makeText(context, R.string.toast_processarlistafilmes, Toast.LENGTH_LONG).show();
                    return;
                }

                // Prepara a lista de filmes
                FilmesAdapter fa = new FilmesAdapter(context, arraylistfilmes, MainActivity.linguage);

                // Preenche a lista
                FilmesFragment filmes = (FilmesFragment) fm.findFragmentById(R.id.frag_list);
                // Only reached when both lists parsed, so the fragment never gets a partial
                // adapter.
                filmes.PreencheListaFilmes(fa);

            } else {
                // Network or server error toast, as opposed to the processing toast used for parse
                // failures.
                Toast.makeText(context, R.string.toast_errofilme, Toast.LENGTH_LONG).show();
            }

        } else {
            Toast.makeText(context, R.string.toast_errofilme, Toast.LENGTH_LONG).show();
        }

    }

}
