/*
 * Holds the caller's list by reference. getItemCount reads its size, onBindViewHolder passes the
 * element at each position to onBind, and notifyDataSetChanged(more) grows that same list. Changes
 * the caller makes to the list therefore show after a notify call. All rows share the single
 * layoutId, inflated once per view holder.
 */
package com.fenvolix.butler.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter over a list the caller owns: each row is inflated from layoutId and bound in onBind.
 */
public abstract class BaseRecycleViewAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context context;
    protected List<T> data;
    protected int layoutId;
    protected LayoutInflater inflater;

    public BaseRecycleViewAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Appends a loaded page to the caller's list and redraws.
     */
    public void notifyDataSetChanged(List<T> more) {
        data.addAll(more);
        notifyDataSetChanged();
    }

    public abstract void onBind(T t, ViewHolder holder, int position);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent still
        // supplies the layout params.
        return new ViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        onBind(data.get(position), holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are drawn.
        return data == null ? 0 : data.size();
    }
}
