/*
 * Binds FirstFragment's view fields and click handler to a root view, and later undoes that
 * binding. The constructor looks up seven views by id into the fragment's fields. It also attaches
 * a listener to nine more views, which forwards each click to clickEvent. unbind clears those
 * fields and detaches the listeners. The constructor must run before the fragment uses its views,
 * and unbind may run only once.
 */
package com.fenvolix.butler.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.widget.Banner;
import com.fenvolix.butler.widget.MySwipeRefreshLayout;
import com.fenvolix.butler.widget.SwipeRecyclerView;

public class FirstFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. It becomes null in unbind, and that is how a second unbind is detected.
     */
    private FirstFragment target;

    /**
     * Each of the nine view fields keeps one click target so that unbind can remove its listener
     * later.
     */
    private View view2131231128;
    private View view2131231129;
    private View view2131231130;
    private View view2131231131;
    private View view2131231132;
    private View view2131230898;
    private View view2131230897;
    private View view2131230927;
    private View view2131230907;

    @UiThread
    public FirstFragment_ViewBinding(final FirstFragment target, View source) {
        this.target = target;

        // Reused for each click target in turn, before its reference is stored in that target's
        // own field.
        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, and the message names the field. So a layout lacking any of these views fails here
        // rather than at first use.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvClass'", RecyclerView.class);
        target.rvDish = Utils.findRequiredViewAsType(source, R.id.rv_dish, "field 'rvDish'", RecyclerView.class);
        target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
        target.rvActivity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'rvActivity'", SwipeRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", MySwipeRefreshLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.abl, "field 'appBarLayout'", AppBarLayout.class);
        // Found as a plain View because only a click listener is needed. The string names the
        // method for the error message if the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_sevice_1, "method 'clickEvent'");
        view2131231128 = view;
        // DebouncingOnClickListener drops a click that follows another before the next main-thread
        // frame, and this check is shared by all such listeners. So a quick double tap starts one
        // screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that clickEvent can switch on its id.
                target.clickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sevice_2, "method 'clickEvent'");
        view2131231129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sevice_3, "method 'clickEvent'");
        view2131231130 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sevice_4, "method 'clickEvent'");
        view2131231131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sevice_5, "method 'clickEvent'");
        view2131231132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_msg, "method 'clickEvent'");
        view2131230898 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more_class, "method 'clickEvent'");
        view2131230897 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_family_service, "method 'clickEvent'");
        view2131230927 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        // The last of the nine targets; the set matches the ids listed on clickEvent.
        view = Utils.findRequiredView(source, R.id.iv_week_dish, "method 'clickEvent'");
        view2131230907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstFragment target = this.target;
        // A second unbind is an error: target is cleared on the first call, and this check
        // relies on that.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be freed while the fragment object itself lives
        // on.
        target.banner = null;
        target.rvClass = null;
        target.rvDish = null;
        target.tvCommunity = null;
        target.rvActivity = null;
        target.refreshLayout = null;
        target.appBarLayout = null;

        // Removing each listener breaks the link from the view back to target through the
        // anonymous listener class.
        view2131231128.setOnClickListener(null);
        view2131231128 = null;
        view2131231129.setOnClickListener(null);
        view2131231129 = null;
        view2131231130.setOnClickListener(null);
        view2131231130 = null;
        view2131231131.setOnClickListener(null);
        view2131231131 = null;
        view2131231132.setOnClickListener(null);
        view2131231132 = null;
        view2131230898.setOnClickListener(null);
        view2131230898 = null;
        view2131230897.setOnClickListener(null);
        view2131230897 = null;
        view2131230927.setOnClickListener(null);
        view2131230927 = null;
        view2131230907.setOnClickListener(null);
        view2131230907 = null;
    }
}
