/*
 * Shows the legenda_layout screen and writes the fixed text "2.7" into its txtVersao view; it
 * reads no intent data and keeps no state.
 */
package elsalix.coisasdaweb.com.br;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

public class LegendasActivity extends Activity
{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legenda_layout);

        TextView txtLegenda = findViewById(R.id.txtVersao);
        txtLegenda.setText("2.7");

    }
}
