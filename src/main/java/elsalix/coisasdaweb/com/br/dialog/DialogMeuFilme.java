/*
 * Shows a list of actions for one stored movie and passes the chosen action, with the movie's
 * id_bd, to the hosting activity through DialogMeuFilmeInterface. onAttach binds the listener,
 * onCreateDialog reads id_bd and builds the list, and onClick maps the clicked position to a
 * callback.
 */
package elsalix.coisasdaweb.com.br.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import elsalix.coisasdaweb.com.br.R;

public class DialogMeuFilme extends DialogFragment implements DialogInterface.OnClickListener {

    private long id_bd;

    private DialogMeuFilmeInterface listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(!(activity instanceof DialogMeuFilmeInterface)) {
            throw new RuntimeException("Não está implementada DialogMeuFilmeInterface");
        }

        listener = (DialogMeuFilmeInterface) activity;
    }

    public interface DialogMeuFilmeInterface {
        void Reproduzir(long id_bd);
        void Excluir(long id_bd);
        void ReproduzirInicio(long id_bd);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Pega o id_bd enviado nos argumentos
        id_bd = getArguments().getLong("id_bd");

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.opc_escolhaopcao)
                .setIcon(getActivity().getResources().getDrawable(R.drawable.icon_oldmovieimage))
                .setItems(R.array.opc_meufilme, this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int what) {

        // Position 0 resumes playback, 1 plays from the start, and any other position, such as 2,
        // deletes; this order must match the entries of R.array.opc_meufilme.
        if (what == 0){
            listener.Reproduzir(id_bd);
        } else if (what == 1){
            listener.ReproduzirInicio(id_bd);
        } else {
            listener.Excluir(id_bd);
        }
    }
}
