package elsalix.coisasdaweb.com.br.fragments;

import android.app.ListFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import elsalix.coisasdaweb.com.br.AdMobActivity;
import elsalix.coisasdaweb.com.br.MainActivity;
import elsalix.coisasdaweb.com.br.R;
import elsalix.coisasdaweb.com.br.Versoes;
import elsalix.coisasdaweb.com.br.YouTubeActivity;
import elsalix.coisasdaweb.com.br.adapter.VersoesAdapter;
import elsalix.coisasdaweb.com.br.apoio.HttpHelper;
import elsalix.coisasdaweb.com.br.apoio.apoio;
import elsalix.coisasdaweb.com.br.data.ElsaLixDAO;

import org.jetbrains.annotations.Nullable;

/**
 * Lists the versions of one movie and sends a click either to YouTubeActivity or to AdMobActivity.
 */
public class VersoesFragment extends ListFragment {

    // id do filme enviado para a AdMobActivity
    public int id_filme = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The parameter hides the field id_filme, so calling this does not set the value later sent to
     * AdMobActivity; that field must be assigned separately.
     */
    public void PreencheLista(long id_filme){

        // Pega a lista de versões do filme
        ArrayList<Versoes> listversoes = apoio.RetornaVersoesFilme(id_filme);

        // Se possui versões preenche a tela
        if (listversoes == null){
            // A null list only shows a toast and keeps whatever adapter was set before.
            Toast.makeText(getActivity(), R.string.toast_processarlistaversoes, Toast.LENGTH_SHORT).show();
        } else {
            VersoesAdapter adapter = new VersoesAdapter(listversoes, getActivity(), MainActivity.linguage);

            setListAdapter(adapter);
        }

    }

    // Click na posição listview
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {

        // The row id from the adapter is used as the version id.
        long id_versao = id;

        // Pega o ID do Youtube
        String id_youtube = apoio.RetornaIdYouTubeVersao(id_versao);

        // The database is queried before the network check, but offline always wins: even a stored
        // version goes to the no-connection screen.
        ElsaLixDAO db_elsalix = ElsaLixDAO.getInstance(getActivity());

        // Verifica se o id_versao já está baixado
        long id_versao_bd = db_elsalix.VerificaExisteIdVersaoBd(id_versao);

        // Verifica se o Celular está conectado
        if (!HttpHelper.isNetworkAvailable(getActivity())) {
            // Envia para activity no connection
            apoio.EnviaActivityNoConnection(getActivity());

            // Verifica se o filme já está baixado
        } else if (id_versao_bd > 0){

            // Envia para YouTubeActivity
            Intent it = new Intent(getActivity(), YouTubeActivity.class);
            it.putExtra("id_youtube", id_youtube);
            // A stored version opens the player with the database id under "id".
            it.putExtra("id", id_versao_bd);
            startActivity(it);
        } else {
            // Envia para AdMobActivity
            Intent intent = new Intent(getActivity(), AdMobActivity.class);
            intent.putExtra("id_youtube", id_youtube);
            // Narrowed to int. Ids above Integer.MAX_VALUE wrap, e.g. 2147483648 becomes
            // -2147483648.
            intent.putExtra("id_versao", (int) id_versao);

            // Envia o id_filme
            intent.putExtra("id_filme", id_filme);

            startActivity(intent);
        }
    }


}
