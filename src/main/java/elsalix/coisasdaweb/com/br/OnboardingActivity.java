/*
 * Shows SliderAdapter's pages in a ViewPager and starts MainActivity when btnComecar is tapped.
 */
package elsalix.coisasdaweb.com.br;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import elsalix.coisasdaweb.com.br.adapter.SliderAdapter;

/**
 * The launcher: the onboarding slides, and a button that opens the movie list.
 */
public class OnboardingActivity extends Activity
{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onboarding_layout);

        ViewPager viewPager = findViewById(R.id.slideViewPager);
        viewPager.setAdapter(new SliderAdapter(this));

        findViewById(R.id.btnComecar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(OnboardingActivity.this, MainActivity.class));
                // finish takes the slides off the back stack, so Back from MainActivity does not
                // return here.
                finish();
            }
        });
    }
}
