/*
 * Asks the user a yes/no question and forwards the answer to the hosting activity through
 * DialogFinishInterface. onAttach stores the activity as the listener, and each button then calls
 * Sim or Nao on it. The host must implement the interface, or attaching fails before any dialog is
 * built.
 */
package elsalix.coisasdaweb.com.br.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import elsalix.coisasdaweb.com.br.R;

public class DialogFinish extends DialogFragment{

    public interface DialogFinishInterface {
        void Sim();
        void Nao();
    }

    /**
     * Package-private and set only in onAttach; both button handlers rely on it being assigned
     * before they run.
     */
    DialogFinishInterface listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Failing here names the missing interface, instead of leaving the cast below to throw.
        if(!(activity instanceof DialogFinishInterface)) {
            throw new RuntimeException("A activity deve implementar a interface DialogFinishInterface");
        }
        listener = (DialogFinishInterface) activity;


    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialogfinish_title)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(R.string.dialogSim, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        listener.Sim();
                    }
                })
                .setNegativeButton(R.string.dialogNao, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        listener.Nao();
                    }
                })
                .create();
    }
}
