/*
 * Opens WebViewActivity titled 详情 when a banner slide is tapped. The slide's BannerBean is looked
 * up by its position in the list given at construction.
 */
package com.fenvolix.butler.adapter;

import android.content.Context;

import com.fenvolix.butler.api.Api;
import com.fenvolix.butler.bean.BannerBean;
import com.fenvolix.butler.ui.main.WebViewActivity;
import com.fenvolix.butler.widget.Banner;

import java.util.List;

public class BannerListener implements Banner.OnBannerItemClickListener {

    private Context context;
    private List<BannerBean> data;

    public BannerListener(Context context, List<BannerBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public void onItemClick(int position) {
        BannerBean bean = data.get(position);
        // For type "1", the URL is appended to Api.HOST_BASE plus "app/". Any other type,
        // including null, opens the URL unchanged.
        if ("1".equals(bean.getType())) {
            WebViewActivity.startMe(context, "详情", Api.HOST_BASE + "app/" + bean.getUrl());
        } else {
            WebViewActivity.startMe(context, "详情", bean.getUrl());
        }
    }
}
