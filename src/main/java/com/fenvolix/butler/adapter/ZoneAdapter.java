/*
 * Shows a list of ZoneBean names for picking one: tapping a row posts that bean on the RxBus and
 * closes the hosting Activity. The constructor copies the starting list into mSearchResult.
 * TypeFilter searches only that copy, and publishResults swaps the matches into the base class's
 * data list and redraws.
 */
package com.fenvolix.butler.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseRecycleViewAdapter;
import com.fenvolix.butler.base.ViewHolder;
import com.fenvolix.butler.bean.ZoneBean;
import com.fenvolix.butler.util.LogUtil;
import com.fenvolix.butler.util.RxBusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 小区列表
 */
public class ZoneAdapter extends BaseRecycleViewAdapter<ZoneBean> implements Filterable {
    private TypeFilter myFilter;
    private List<ZoneBean> mSearchResult;

    public ZoneAdapter(Context context, List<ZoneBean> data, int layoutId) {
        super(context, data, layoutId);
        // A separate copy, so the clear and addAll on data in publishResults never change what
        // later searches scan.
        mSearchResult = new ArrayList<>(data);
    }

    @Override
    public void onBind(final ZoneBean zoneBean, ViewHolder holder, int position) {
        TextView tv_name = holder.getView(R.id.tv_name);

        tv_name.setText(zoneBean.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context cast assumes the adapter was built with an Activity; any other
                // Context throws ClassCastException here.
                RxBusUtil.postEvent(zoneBean);
                ((Activity) context).finish();
            }
        });
    }

    @Override
    public Filter getFilter() {
        if (myFilter == null) {
            myFilter = new TypeFilter();
        }
        return myFilter;
    }

    class TypeFilter extends Filter {

        private List<ZoneBean> mSearchValues = new ArrayList<>();

        /**
         * Runs on a worker thread under Android's Filter contract; publishResults then runs on the
         * main thread.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            LogUtil.d("FilterResults:" + constraint);
            mSearchValues.clear();
            if (constraint == null || constraint.length() == 0) {
                // An empty or null query hands back the full snapshot itself; publishResults
                // copies its elements into data.
                results.values = mSearchResult;
                results.count = mSearchResult.size();
            } else {
                if (mSearchResult != null) {
                    for (int i = 0; i < mSearchResult.size(); i++) {
                        ZoneBean typeBean = mSearchResult.get(i);
                        // Case-sensitive substring test on the trimmed query: " Park " becomes
                        // "Park", which matches "Lake Park" but not "lake park".
                        if (typeBean.getName().contains(constraint.toString().trim())) {
                            mSearchValues.add(typeBean);
                        }
                    }
                }
                results.values = mSearchValues;
                results.count = mSearchValues.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List list = (List<ZoneBean>) results.values;
            data.clear();
            data.addAll(list);
            notifyDataSetChanged();
        }
    }
}
