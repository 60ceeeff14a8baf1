/*
 * Main list screen that ties together the film list fragment, the options menu, search and exit
 * confirmation. The static lists hold films and versions for the whole app. A null listafilmes
 * means nothing is loaded yet, and the menu, search and onRestart all check for it. onCreate
 * handles launches from a notification: with a network it runs an async loader for a film or
 * version id, and without one it opens the no-connection screen. onRestart reloads or refreshes
 * the list, refills the fragment and retries the token fetch. A back press asks for confirmation
 * through DialogFinish, whose Sim and Nao callbacks decide whether to exit.
 */
package elsalix.coisasdaweb.com.br;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Locale;

import elsalix.coisasdaweb.com.br.adapter.FilmesAdapter;
import elsalix.coisasdaweb.com.br.apoio.HttpHelper;
import elsalix.coisasdaweb.com.br.apoio.apoio;
import elsalix.coisasdaweb.com.br.async.CarregaFilmeVersaoNotification;
import elsalix.coisasdaweb.com.br.async.CarregaFilmesNotification;
import elsalix.coisasdaweb.com.br.dialog.DialogFinish;
import elsalix.coisasdaweb.com.br.fragments.FilmesFragment;
import elsalix.coisasdaweb.com.br.fragments.FragmentMainTop;

import org.jetbrains.annotations.Nullable;

public class MainActivity extends Activity implements FragmentMainTop.FiltroBuscar, DialogFinish.DialogFinishInterface {

    public static ArrayList<Filmes> listafilmes;
    public static ArrayList<Versoes> listaversoes;
    /**
     * Read once when the class loads, so a later locale change in the same process is not seen
     * here; every FilmesAdapter built in this class receives it.
     */
    public static final String linguage = Locale.getDefault().getLanguage();

    final String URL_BLOG = "http://blog.example";

    private FragmentManager fm = getFragmentManager();

    /**
     * onRestart treats both the empty string and null as having no token yet.
     */
    public static String tokenFirebase = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainactvity_layout);

        Bundle extras = getIntent().getExtras();

        if(extras != null)
        {
            // Read as a long with a default of 0, so a missing extra counts as no id.
            long id_filme = extras.getLong("id_filme",0);
            long id_versao = extras.getLong("id_versao",0);


            // verifica se o filme esta vindo por notificacao e faz o tratamento
            if(id_filme > 0)
            {
                if(!HttpHelper.isNetworkAvailable(MainActivity.this)) apoio.EnviaActivityNoConnection(MainActivity.this);
                else
                {
                    CarregaFilmesNotification carregafilme = new CarregaFilmesNotification(MainActivity.this,id_filme);
                    carregafilme.execute();
                }
            }
            else if(id_versao > 0)
            {
                if(!HttpHelper.isNetworkAvailable(MainActivity.this)) apoio.EnviaActivityNoConnection(MainActivity.this);
                else
                {
                    CarregaFilmeVersaoNotification carregafilmeversao = new CarregaFilmeVersaoNotification(MainActivity.this,id_versao);
                    carregafilmeversao.execute();
                }
            }

        }

        // Runs on every onCreate, with or without extras.
        apoio.RetornaTokenFirebase();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.mn_main,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        if(item.getItemId() == R.id.mn_meusfilmes)
        {
            // A null list means no data was loaded, so MeusFilmes is not opened and a toast is
            // shown instead.
            if(listafilmes==null)
            {
                Toast.makeText(this, R.string.toast_mnsemconexao, Toast.LENGTH_LONG).show();
                return true;
            }

            Intent intent = new Intent(this,MeusFilmes.class);
            startActivity(intent);
            return true;
        }
        else if(item.getItemId() == R.id.mn_legendas)
        {
            Intent it = new Intent(this,LegendasActivity.class);
            startActivity(it);

            return true;
        }
        else if(item.getItemId() == R.id.mn_blog)
        {
            Intent blogIntent = new Intent(Intent.ACTION_VIEW);
            blogIntent.setData(Uri.parse(URL_BLOG));

            startActivity(blogIntent);

            return true;
        }
        else if(item.getItemId() == R.id.mn_share)
        {

                // After starting the chooser, the share branch has no return of its own and falls
                // through to the superclass result.
                Intent sharingintent = new Intent(Intent.ACTION_SEND);
                sharingintent.setType("text/plain");

                sharingintent.putExtra(Intent.EXTRA_TEXT,getString(R.string.share_text));

                startActivity(Intent.createChooser(sharingintent,"Compartilhar este aplicativo!"));


        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void Buscar(String s)
    {
        hideSoftKeyboard();

        if(listafilmes==null)
        {
            Toast.makeText(MainActivity.this, R.string.toast_naopossivelbuscar,
                    Toast.LENGTH_SHORT).show();

            return;
        }


        // A new adapter over the filtered list replaces what the fragment shows; the cast assumes
        // frag_list holds a FilmesFragment.
        ArrayList<Filmes> listaFiltrada = apoio.RetornaListaFilmesBusca(s, listafilmes);
        FilmesAdapter fa = new FilmesAdapter(MainActivity.this,listaFiltrada,linguage);
        FilmesFragment ff = (FilmesFragment) fm.findFragmentById(R.id.frag_list);

        ff.PreencheListaFilmes(fa);

    }



    /**
     * Steps run in order. With a network, a null list triggers a fresh BuscaFilmes, while a loaded
     * list goes through VerificaRefreshListFilms. After that, a loaded list is refilled into the
     * fragment. Offline with a null list, nothing is loaded or shown.
     */
    @Override
    protected void onRestart() {

        // sem lista de filmes carregada, busca novamente; senao verifica se precisa atualizar
        if(listafilmes == null && HttpHelper.isNetworkAvailable(MainActivity.this))
        {
            ((FilmesFragment)fm.findFragmentById(R.id.frag_list)).BuscaFilmes();
        }
        else if(listafilmes != null && HttpHelper.isNetworkAvailable(MainActivity.this))
        {
            apoio.VerificaRefreshListFilms();
        }


        // preenche a lista com os filmes ja carregados
        if(listafilmes != null)
        {
            FilmesAdapter fa = new FilmesAdapter(MainActivity.this,listafilmes,linguage);
            ((FilmesFragment)fm.findFragmentById(R.id.frag_list)).PreencheListaFilmes(fa);
        }

        // verifica o token do firebase
        if(tokenFirebase == null || tokenFirebase.equals(""))
        {
            apoio.RetornaTokenFirebase();
        }

        super.onRestart();

    }

    @Override
    public void onBackPressed() {

        // Replaces the default back behavior, so the activity closes only through the dialog's Sim
        // callback.
        DialogFinish finish = new DialogFinish();
        finish.show(getFragmentManager(),"dialogFinish");
    }

    @Override
    public void Nao()
    {

    }

    @Override
    public void Sim()
    {
        // Sends the task to the background before finishing this activity.
        moveTaskToBack(true);
        finish();
    }

    void hideSoftKeyboard()
    {

        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);

        View view = this.getCurrentFocus();
        // Without a focused view there is no window token to pass, so the keyboard is left as it
        // is.
        if (view != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
    }
    

}
