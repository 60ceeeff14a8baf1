/*
 * Shows the stored watch records through MeusFilmesAdapter and, on a tap, opens DialogMeuFilme
 * with that row's id under "id_bd". The dialog's choices come back through the three interface
 * callbacks. Reproduzir turns the row id into a version id with the DAO, and then into a YouTube
 * id with apoio, before starting YouTubeActivity. ReproduzirInicio first resets the stored time to
 * zero, and Excluir deletes the row and rebuilds the list.
 */
package elsalix.coisasdaweb.com.br;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import elsalix.coisasdaweb.com.br.adapter.MeusFilmesAdapter;
import elsalix.coisasdaweb.com.br.apoio.apoio;
import elsalix.coisasdaweb.com.br.data.ElsaLixDAO;
import elsalix.coisasdaweb.com.br.dialog.DialogMeuFilme;

/**
 * The versions already watched, newest first, with the time where each stopped.
 */
public class MeusFilmes extends ListActivity implements DialogMeuFilme.DialogMeuFilmeInterface
{

    @Override
    protected void onResume()
    {
        super.onResume();
        // The list is rebuilt on every resume, so a stop time saved by YouTubeActivity while it
        // was in front shows when the user comes back.
        PreencheLista();
    }

    private void PreencheLista()
    {
        setListAdapter(new MeusFilmesAdapter(ElsaLixDAO.getInstance(this).RetornaListaFilmesAssitidos(), this));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id)
    {
        Bundle args = new Bundle();
        // The adapter's item id is passed on unchanged as the row id that each callback receives.
        args.putLong("id_bd", id);

        DialogMeuFilme dialog = new DialogMeuFilme();
        dialog.setArguments(args);
        dialog.show(getFragmentManager(), "dialogMeuFilme");
    }

    @Override
    public void Reproduzir(long id_bd)
    {
        Intent intent = new Intent(this, YouTubeActivity.class);
        intent.putExtra("id_youtube", apoio.RetornaIdYouTubeVersao(ElsaLixDAO.getInstance(this).RetornaIdVersao(id_bd)));
        // YouTubeActivity reads "id" both to load and to store the stop time of this same row.
        intent.putExtra("id", id_bd);

        startActivity(intent);
    }

    @Override
    public void ReproduzirInicio(long id_bd)
    {
        // Writing 0 before Reproduzir makes playback start at the beginning, because the player
        // loads the stored time.
        ElsaLixDAO.getInstance(this).GravaTimeMovie(0, id_bd);
        Reproduzir(id_bd);
    }

    @Override
    public void Excluir(long id_bd)
    {
        ElsaLixDAO.getInstance(this).ExcluiId(id_bd);
        PreencheLista();
    }
}
