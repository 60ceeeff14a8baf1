/*
 * Only inflates noconnection_layout and has no logic of its own; other screens start it when they
 * find no network.
 */
package elsalix.coisasdaweb.com.br;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Shown when there is no network.
 */
public class NoConnection extends Activity
{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noconnection_layout);
    }
}
