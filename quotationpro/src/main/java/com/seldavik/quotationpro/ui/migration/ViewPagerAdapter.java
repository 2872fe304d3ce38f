/*
 * Supplies ViewPager pages built from a list of PagerItem entries, and getCount matches the list
 * size. For each position the pager requests, instantiateItem inflates a page layout, fills in
 * that entry's title, description and image, adds the page to the container and returns the view
 * itself as the page key. isViewFromObject and destroyItem both depend on the key being that view.
 */
package com.seldavik.quotationpro.ui.migration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.seldavik.quotationpro.R;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    Context context;
    List<PagerItem> listScreen;

    public ViewPagerAdapter(Context context, List<PagerItem> listScreen) {
        this.context = context;
        this.listScreen = listScreen;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with a null parent, so the page root's layout params are not applied; the page
        // is attached to the container further down.
        View layoutScreen = layoutInflater.inflate(R.layout.item_migration_pager, null);
        ImageView imgIntro = layoutScreen.findViewById(R.id.imgIntro);
        TextView labelTitle = layoutScreen.findViewById(R.id.labelTitle);
        TextView labelDescription = layoutScreen.findViewById(R.id.labelDescription);

        labelTitle.setText(listScreen.get(position).getTitle());
        labelDescription.setText(listScreen.get(position).getDescription());
        imgIntro.setImageResource(listScreen.get(position).getScreenImage());

        // PagerAdapter expects instantiateItem to add the page to the container itself;
        // destroyItem removes it again.
        container.addView(layoutScreen);

        return layoutScreen;
    }

    @Override
    public int getCount() {
        // An empty list gives zero pages, and instantiateItem is then never asked for a position.
        return listScreen.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // A plain identity check is enough, because instantiateItem returns the page view as its
        // own key.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds only because every key this adapter returns is a View.
        container.removeView((View) object);
    }
}
