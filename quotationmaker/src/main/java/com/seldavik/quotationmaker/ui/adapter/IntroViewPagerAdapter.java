/*
 * Shows intro slides in a ViewPager, one page per ScreenItem, filled with its title, description
 * and image resource. instantiateItem inflates a page, adds it to the container and returns that
 * same view as the page's key. destroyItem removes it again, and isViewFromObject matches pages to
 * keys by identity.
 */
package com.seldavik.quotationmaker.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.seldavik.quotationmaker.R;
import com.seldavik.quotationmaker.data.entity.ScreenItem;

import java.util.List;

public class IntroViewPagerAdapter extends PagerAdapter {

    Context mContext ;
    List<ScreenItem> mListScreen;
    public IntroViewPagerAdapter(Context mContext, List<ScreenItem> mListScreen) {
        this.mContext = mContext;
        this.mListScreen = mListScreen;
    }

    @Override
    public int getCount() {
        return mListScreen.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view==object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the layout's root layout params are not applied. The view
        // is attached to the pager only by addView below.
        View layoutScreen = layoutInflater.inflate(R.layout.intro_ayout_screen,null);

        ImageView imgSlide = layoutScreen.findViewById(R.id.intro_img);
        TextView introTitle = layoutScreen.findViewById(R.id.intro_title);
        TextView introDescription = layoutScreen.findViewById(R.id.intro_description);

        introTitle.setText(mListScreen.get(position).getTitle());
        introDescription.setText(mListScreen.get(position).getDescription());
        imgSlide.setImageResource(mListScreen.get(position).getScreenImg());

        container.addView(layoutScreen);
        return layoutScreen;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds because instantiateItem returned the page view itself as the key.
        container.removeView((View)object);
    }
}
