/*
 * A FrameLayout holding one ViewPager whose adapter reads the urls list; setViewUrls replaces that
 * list and restarts a self-reposting Runnable that advances one page every DELAY ms. Pages are
 * built fresh in instantiateItem, drawn by the caller's ImageLoader and report taps by position.
 * Cycling starts on attach and on new data and is removed on detach; pages built while no
 * ImageLoader is set stay without an image until they are rebuilt.
 */
package com.fenvolix.butler.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of image URLs in a pager and moves to the next one every few seconds.
 */
public class Banner extends FrameLayout {
    /**
     * Milliseconds between page moves: 3000 ms is 3 s.
     */
    private static final long DELAY = 3000;

    private final ViewPager pager;
    private final List<String> urls = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerItemClickListener listener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps back to the first page: with 3 URLs, page 2 gives (2 + 1) % 3 = 0. This only
            // runs after startCycling saw more than one URL, and setViewUrls always calls
            // startCycling, so size is never zero here.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % urls.size());
            // Reposts itself, so a single post keeps cycling until removeCallbacks(next).
            postDelayed(this, DELAY);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (imageLoader != null) {
                    // The loader decides how a URL becomes a picture; without one the page stays
                    // blank.
                    imageLoader.displayImage(getContext(), urls.get(position), imageView);
                }
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // position is captured when the page is built; since getItemPosition
                            // returns POSITION_NONE, pages are rebuilt on each notify, so the
                            // captured index matches the current list.
                            listener.onItemClick(position);
                        }
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages are not reused: a removed ImageView is dropped and a new one is made if
                // that position comes back.
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so a
                // new URL list never leaves stale images on screen.
                return POSITION_NONE;
            }
        });
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.listener = listener;
    }

    public void setViewUrls(List<String> viewUrls) {
        urls.clear();
        urls.addAll(viewUrls);
        // Notify before moving to page 0 so the pager already knows the new count; startCycling
        // then restarts the 3 s wait from zero.
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        startCycling();
    }

    private void startCycling() {
        // Removing first keeps at most one pending callback, so repeated calls from attach and
        // setViewUrls don't make pages move faster.
        removeCallbacks(next);
        // A single image or an empty list stays still.
        if (urls.size() > 1) {
            postDelayed(next, DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startCycling();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the Runnable would keep reposting itself after the banner leaves the
        // window.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    public interface ImageLoader {
        void displayImage(Context context, String imgUrl, ImageView imageView);
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
