/*
 * Supplies ViewPager pages from a list of items, each shown either as an animated GIF loaded
 * through Glide or as a still image. Each page is tagged "gif" or "image" and gets its position as
 * its view id. After each update the adapter keeps the container so that playGifIfPresent and
 * clearGifs can walk its current children. These two only reach the pages the pager holds at that
 * moment.
 */
package com.garritec.ui.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.garritec.bean.WhatsNewBean;
import com.garritec.customcontrol.customviews.CustomGifImageView;

import java.util.List;

public class WhatsNewViewPagerAdapter extends PagerAdapter {
    private List<WhatsNewBean> whatsNewList;
    private Context context;
    private ViewGroup myContainer;

    public WhatsNewViewPagerAdapter(Context context, List<WhatsNewBean> whatsNewList) {
        this.whatsNewList = whatsNewList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return whatsNewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        WhatsNewBean carouselItem = whatsNewList.get(position);
        // The type is compared ignoring case, so "GIF" also gets the animated view; any other
        // value, or null, becomes a still image.
        if ("gif".equalsIgnoreCase(carouselItem.getType())) {
            view = new CustomGifImageView(context);
            Glide.with(context).load(carouselItem.getGifBytes()).into((ImageView) view);
            view.setTag("gif");
            // The id equals the position, which lets playGifIfPresent match a child to the
            // selected page.
            view.setId(position);
        } else {
            view = new ImageView(context);
            ((ImageView) view).setImageDrawable(carouselItem.getImageDrawable());
            view.setTag("image");
            view.setId(position);
        }

        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its view itself, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
        // Keeps the container the pager passed in its latest update.
        myContainer = container;
    }

    public void playGifIfPresent(int position) {
        if (myContainer != null)
            for (int i = 0; i < myContainer.getChildCount(); i++) {
                View v = myContainer.getChildAt(i);
                if (v.getTag().toString().equalsIgnoreCase("gif")) {
                    // Only the GIF at the chosen position animates: choosing 2 with GIF pages at
                    // 1, 2 and 3 starts 2 and stops 1 and 3.
                    if (v.getId() == position) {
                        ((CustomGifImageView) v).startAnimation();
                    } else {
                        ((CustomGifImageView) v).stopAnimation();
                    }
                }
            }
    }

    public void clearGifs() {
        if (myContainer != null)
            for (int i = 0; i < myContainer.getChildCount(); i++) {
                View v = myContainer.getChildAt(i);
                // Every child tagged "gif" is cleared, whatever its position.
                if (v.getTag().toString().equalsIgnoreCase("gif")) {
                    ((CustomGifImageView) v).clear();
                }
            }
    }
}
