/*
 * Shows the movie list, reusing MainActivity.listafilmes when it is already set and otherwise
 * starting a BuscaFilmes task with this activity and fragment manager. Without a network
 * connection, no task is started and the user is sent to the no-connection screen instead.
 * PreencheListaFilmes lets outside code install a ready adapter, and item clicks pass the row id
 * to apoio.ClickFilme.
 */
package elsalix.coisasdaweb.com.br.fragments;

import android.app.ListFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import elsalix.coisasdaweb.com.br.MainActivity;
import elsalix.coisasdaweb.com.br.adapter.FilmesAdapter;
import elsalix.coisasdaweb.com.br.apoio.HttpHelper;
import elsalix.coisasdaweb.com.br.apoio.apoio;
import elsalix.coisasdaweb.com.br.async.BuscaFilmes;

import org.jetbrains.annotations.Nullable;

public class FilmesFragment extends ListFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Verifica se já possui uma listafilmes estática
        if (MainActivity.listafilmes == null){
            BuscaFilmes();
        } else {
            PreecheTela();
        }

    }

    private void PreecheTela() {

        setListAdapter(new FilmesAdapter(getActivity(), MainActivity.listafilmes, MainActivity.linguage));
    }

    public void BuscaFilmes(){

        if (!HttpHelper.isNetworkAvailable(getActivity())){
            // envia para activity no_conection
            apoio.EnviaActivityNoConnection(getActivity());
            return;
        }

        // Pega a lista de filmes
        BuscaFilmes buscafilmes = new BuscaFilmes(getActivity(), getFragmentManager());
        buscafilmes.execute();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Abre a lista
        setListShown(true);

    }

    // Click na listview
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {

        apoio.ClickFilme(id, getActivity());

    }

    // recebe a lista de Filmes
    public void PreencheListaFilmes(FilmesAdapter adapterfilmes){

        setListAdapter(adapterfilmes);

    }


}
