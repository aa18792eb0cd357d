/*
 * Plugs into the Banner widget as its image loader, handing each slide's URL and target view to
 * GlideUtil.showWithUrl.
 */
package com.fenvolix.butler.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.fenvolix.butler.util.GlideUtil;
import com.fenvolix.butler.widget.Banner;

public class BannerImageLoader implements Banner.ImageLoader {

    @Override
    public void displayImage(Context context, String imgUrl, ImageView imageView) {
        GlideUtil.showWithUrl(imgUrl, imageView);
    }
}
