/*
 * Thin wrappers over Glide that load a URL, a drawable resource id or a local file path into an
 * ImageView; the two circle variants add Glide's circle-crop transform. Each request is started
 * from the target view, so Glide ties it to that view's lifecycle.
 */
package com.fenvolix.butler.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideUtil {

    public static void showWithUrl(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void showWithRes(int resId, ImageView imageView) {
        Glide.with(imageView).load(resId).into(imageView);
    }

    public static void showCircleImg(String url, ImageView imageView) {
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void showCircleWithPath(String path, ImageView imageView) {
        Glide.with(imageView).load(new File(path)).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
