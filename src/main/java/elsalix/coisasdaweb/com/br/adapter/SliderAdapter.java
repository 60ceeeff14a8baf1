/*
 * Supplies the pages of an onboarding ViewPager: each page inflates slide_layout and fills an
 * image, a heading and a description from three parallel arrays indexed by position. Headings and
 * descriptions come from string-array resources loaded in the constructor, while the images are a
 * fixed list of three drawables. The page count follows the heading array, so all three arrays
 * need the same length for every position to have an entry.
 */
package elsalix.coisasdaweb.com.br.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import elsalix.coisasdaweb.com.br.R;

public class SliderAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater layoutInflater;

    public SliderAdapter(Context context)
    {
        this.context = context;
        slide_headings = context.getResources().getStringArray(R.array.slide_headings);
        slide_descr = context.getResources().getStringArray(R.array.slide_descr);
    }

    /**
     * Order must match R.array.slide_headings and R.array.slide_descr, since one position indexes
     * all three arrays.
     */
    public int[] slide_images = {
            R.drawable.player_onboarding,
            R.drawable.youtube_onboarding,
            R.drawable.popcorn_onboarding
    };

    String[] slide_headings;
    String[] slide_descr;

    @Override
    public int getCount() {
        return slide_headings.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key object, so identity comparison
        // is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.slide_layout, container, false);

        ImageView img_slide = view.findViewById(R.id.slide_image);
        TextView txt_slide_title = view.findViewById(R.id.slide_heading);
        TextView txt_slide_descr = view.findViewById(R.id.slide_descr);

        img_slide.setImageResource(slide_images[position]);
        txt_slide_title.setText(slide_headings[position]);
        txt_slide_descr.setText(slide_descr[position]);

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires slide_layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        container.removeView((LinearLayout) object);
    }
}
