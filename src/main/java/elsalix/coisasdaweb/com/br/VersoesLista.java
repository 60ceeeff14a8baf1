/*
 * Reads the movie id, name, description and image URL from the launching intent and hands them to
 * the two fragments placed in versoeslista_layout. The top fragment gets the text and starts
 * loading the image, and the versions fragment gets the id and fills its list.
 */
package elsalix.coisasdaweb.com.br;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.Nullable;

import elsalix.coisasdaweb.com.br.fragments.FragmentVersionsTop;
import elsalix.coisasdaweb.com.br.fragments.VersoesFragment;

/**
 * One movie: its name, description and image above the list of its versions.
 */
public class VersoesLista extends Activity
{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.versoeslista_layout);

        // A missing "IDFILME" extra gives 0, which is then passed on as the movie id.
        int id_filme = getIntent().getIntExtra("IDFILME", 0);
        FragmentManager fm = getFragmentManager();

        // The fragments are found right after setContentView. If either id is missing from the
        // layout, the null result throws on first use.
        FragmentVersionsTop top = (FragmentVersionsTop) fm.findFragmentById(R.id.frag_versions_top);
        top.PreencheTelaFrg(getIntent().getStringExtra("NOME"), getIntent().getStringExtra("DESCR"));
        top.CarregaImageFilme(getIntent().getStringExtra("URL_IMG"));

        // PreencheLista does not set the field that AdMobActivity receives, so it is set here
        VersoesFragment versoes = (VersoesFragment) fm.findFragmentById(R.id.frag_versoes);
        versoes.id_filme = id_filme;
        versoes.PreencheLista(id_filme);
    }
}
