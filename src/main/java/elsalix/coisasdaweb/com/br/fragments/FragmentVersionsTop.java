/*
 * Shows the header of the versions screen: onCreateView inflates the layout and keeps four of its
 * views. PreencheTelaFrg then sets the name and description, and CarregaImageFilme hands the image
 * URL to a BuscaImage task along with the progress bar and image view. Both must be called after
 * onCreateView, since the view fields are null until then.
 */
package elsalix.coisasdaweb.com.br.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import elsalix.coisasdaweb.com.br.R;
import elsalix.coisasdaweb.com.br.async.BuscaImage;

import org.jetbrains.annotations.Nullable;

public class FragmentVersionsTop extends Fragment {

    private TextView nomeFilme, descrFilme;
    private ImageView imageView;
    private ProgressBar progressBar;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragtop_linearlayout, container, false);

        nomeFilme = root.findViewById(R.id.txtNomeFilme);

        descrFilme = root.findViewById(R.id.txtDescr);

        progressBar = root.findViewById(R.id.progBar);

        imageView = root.findViewById(R.id.img_filme);

        return root;
    }


    public void PreencheTelaFrg(String nome_filme, String descripcao_filme){

        nomeFilme.setText(nome_filme);
        descrFilme.setText(descripcao_filme);

    }

    /**
     * Each call starts a new task; earlier ones are not cancelled here.
     */
    public void CarregaImageFilme(String img_url){

        // Pega a imagem do link
        new BuscaImage(progressBar, imageView).execute(img_url);

    }

}
