/*
 * Wraps whatever adapter is set in a private FooterAdapter that adds one text row while noMoreText
 * is non-null, and watches scrolling to ask the OnLoadListener for the next page. A loading flag
 * blocks repeat requests until stopLoadingMore or onNoMore clears it, and a non-null noMoreText
 * blocks them until stopLoadingMore sets it back to null. Grid layouts get a span lookup that
 * stretches the footer over the whole row. Only a LinearLayoutManager or a subclass such as
 * GridLayoutManager lets loading start.
 */
package com.fenvolix.butler.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * RecyclerView that calls OnLoadListener.onLoadMore() once its last row shows. stopLoadingMore()
 * allows the next call; onNoMore(text) ends the list with a footer row showing text.
 */
public class SwipeRecyclerView extends RecyclerView {
    /**
     * View type of the footer row; an inner adapter must not use this value itself, or its rows
     * would be taken for the footer.
     */
    private static final int FOOTER = Integer.MIN_VALUE;

    private OnLoadListener listener;
    private FooterAdapter footerAdapter;
    /**
     * True from the moment onLoadMore is posted until the caller calls stopLoadingMore or
     * onNoMore; if neither is called, no further page is ever requested.
     */
    private boolean loading;
    /**
     * null means more pages may come; any string, even an empty one, shows the footer and stops
     * paging.
     */
    private String noMoreText;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView getRecyclerView() {
        // Returns this view itself.
        return this;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Turns pull-to-refresh on or off when this list sits directly in a SwipeRefreshLayout.
     */
    public void setRefreshEnable(boolean enable) {
        // Only the direct parent is checked; with any view between this list and the
        // SwipeRefreshLayout, nothing changes.
        if (getParent() instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) getParent()).setEnabled(enable);
        }
    }

    public void stopLoadingMore() {
        loading = false;
        // Also drops the footer, so after a refresh a list that had reached its end can page
        // again.
        setNoMoreText(null);
    }

    public void onNoMore(String text) {
        loading = false;
        setNoMoreText(text);
    }

    private void setNoMoreText(String text) {
        // Only a real change notifies: stopLoadingMore after each page while no footer shows goes
        // from null to null and causes no rebind.
        boolean changed = !TextUtils.equals(noMoreText, text);
        noMoreText = text;
        if (changed && footerAdapter != null) {
            footerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The caller's adapter is never installed directly, so getAdapter() returns the
        // FooterAdapter; a null adapter clears both.
        footerAdapter = adapter == null ? null : new FooterAdapter(adapter);
        super.setAdapter(footerAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            // Replaces any span lookup already set on the grid, so a custom lookup set before this
            // call is lost.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The footer spans all columns, e.g. 2 in a 2-column grid; every other row
                    // takes 1, so inner items cannot have wider spans.
                    return footerAdapter != null && footerAdapter.getItemViewType(position) == FOOTER ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // No request without a listener, while one is pending, after the end was reached, with no
        // adapter, or with a layout manager that cannot report its last visible row.
        if (listener == null || loading || noMoreText != null || footerAdapter == null
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int count = footerAdapter.getItemCount();
        // Fires when the last row is visible, e.g. position 19 of 20 items; the footer is never
        // counted here because noMoreText is null at this point.
        if (count > 0 && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() == count - 1) {
            // Set before posting so scroll events arriving before the post runs don't request the
            // same page again.
            loading = true;
            // Posted: this runs during layout, where the adapter may not be changed.
            post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the listener may be cleared between the post and its
                    // run.
                    if (listener != null) {
                        listener.onLoadMore();
                    }
                }
            });
        }
    }

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * The caller's adapter plus one footer row while noMoreText is set.
     */
    @SuppressWarnings("unchecked")
    private class FooterAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        FooterAdapter(Adapter inner) {
            this.inner = inner;
            // Relays the inner adapter's changes to this wrapper; most become a full refresh,
            // which also rebinds the footer row after the inner items.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    // Payload changes keep every position, because the footer only follows the
                    // inner rows, so they pass through as they are and allow partial binds.
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // e.g. 10 inner items give 11 rows while the footer shows.
            return inner.getItemCount() + (noMoreText == null ? 0 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            // Positions below the inner count map one to one; the single position after them is
            // the footer.
            return position < inner.getItemCount() ? inner.getItemViewType(position) : FOOTER;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType != FOOTER) {
                // Inner holders go back to the inner adapter unchanged, so its own holder types
                // keep working.
                return inner.onCreateViewHolder(parent, viewType);
            }
            TextView footer = new TextView(parent.getContext());
            footer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            footer.setGravity(Gravity.CENTER);
            // Padding is in raw pixels, 24 px above and below, not dp.
            footer.setPadding(0, 24, 0, 24);
            // An empty anonymous subclass, since ViewHolder is abstract.
            return new ViewHolder(footer) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (getItemViewType(position) == FOOTER) {
                ((TextView) holder.itemView).setText(noMoreText);
            } else {
                inner.onBindViewHolder(holder, position);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            // Same split as the two-argument bind; the footer ignores payloads and just sets its
            // text again.
            if (getItemViewType(position) == FOOTER) {
                ((TextView) holder.itemView).setText(noMoreText);
            } else {
                inner.onBindViewHolder(holder, position, payloads);
            }
        }
    }
}
