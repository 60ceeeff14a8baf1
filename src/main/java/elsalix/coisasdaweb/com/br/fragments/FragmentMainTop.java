/*
 * Provides a search bar whose button sends the typed text to the hosting activity through
 * FiltroBuscar. onAttach checks the activity and stores it as the listener, and onCreateView
 * inflates the layout and wires the button. The text is sent as typed, so empty or whitespace-only
 * input still reaches Buscar.
 */
package elsalix.coisasdaweb.com.br.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import elsalix.coisasdaweb.com.br.R;

import org.jetbrains.annotations.Nullable;

public class FragmentMainTop extends Fragment {

    private EditText buscaEdtText;
    private Button buscarBtn;

    private FiltroBuscar listener;

    public interface FiltroBuscar{

        void Buscar(String query);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Checked on attach, so a host lacking FiltroBuscar fails at once rather than when the
        // button is first pressed.
        if (!(activity instanceof FiltroBuscar)){
            throw new RuntimeException("A activity deve implementar a inteface FiltroBuscar");
        }

        listener = (FiltroBuscar) activity;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragtop_layout, container, false);

        buscaEdtText = root.findViewById(R.id.buscaEdtText);

        buscarBtn = root.findViewById(R.id.buscarBtn);

        // Botao buscar
        buscarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Pega o valor digitado
                String query_buscar = buscaEdtText.getText().toString();

                // Enviar a query
                listener.Buscar(query_buscar);

            }
        });

        return root;
    }






}
