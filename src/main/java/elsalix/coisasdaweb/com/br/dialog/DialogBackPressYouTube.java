/*
 * Builds a yes/no dialog asking whether to close the video; yes starts MainActivity from the
 * hosting activity, while no only lets the dialog close.
 */
package elsalix.coisasdaweb.com.br.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import elsalix.coisasdaweb.com.br.MainActivity;
import elsalix.coisasdaweb.com.br.R;

public class DialogBackPressYouTube extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // getActivity() must be non-null here, so the dialog can only be built while the fragment
        // is attached.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialogTitle_fechafilme)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(R.string.dialogSim, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // Only MainActivity is started; the current activity is not finished here,
                        // so it stays on the back stack below it.
                        Intent it = new Intent(getActivity(), MainActivity.class);
                        startActivity(it);

                    }
                })
                .setNegativeButton(R.string.dialogNao, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancela o dialog
                    }
                })
                .create();
    }
}
