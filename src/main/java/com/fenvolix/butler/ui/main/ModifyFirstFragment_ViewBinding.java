/*
 * Looks up the views of the home layout, stores them in the fragment's fields and routes their
 * clicks into the fragment's two handlers, callPhone and clickEvent. The constructor does all
 * lookups and listener wiring in one pass, and it needs a source root that already contains every
 * id. unbind reverses that work once. After unbind, the binding holds no fragment and no views,
 * and a second unbind throws. Each view that gets a listener is also kept in its own field, and
 * that field is the only way unbind can reach the view to remove the listener.
 */
package com.fenvolix.butler.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.widget.Banner;
import com.fenvolix.butler.widget.MyViewFlipper;

public class ModifyFirstFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Null is the marker that unbind checks to reject a
     * second call.
     */
    private ModifyFirstFragment target;
    /**
     * Each of these fields holds a view that has a click listener. They exist only so unbind can
     * detach that listener. Views bound without a handler are not kept here.
     */
    private View view2131230891;
    private View view2131231110;
    private View view2131230889;
    private View view2131231101;
    private View view2131231128;
    private View view2131231129;
    private View view2131231130;
    private View view2131231131;
    private View view2131231132;
    private View view2131230898;
    private View view2131230851;
    private View view2131230852;
    private View view2131230853;
    private View view2131230854;
    private View view2131230900;
    private View view2131230884;
    private View view2131230887;

    @UiThread
    public ModifyFirstFragment_ViewBinding(final ModifyFirstFragment target, View source) {
        this.target = target;

        View view;
        // Lookup and cast happen in one call here because this view only needs a field and no
        // listener.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
        // This view is both a field and a click target. It is looked up once, and the description
        // names both roles so a failure message points at both. The cast then reuses the same
        // view.
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'callPhone'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        // Stored before the listener is set, so unbind can later clear the listener from exactly
        // this view.
        view2131231110 = view;
        // The clicked view is passed through as p0. callPhone can then tell which of its eleven
        // sources fired: the four name, intro and image views, the four phone frames, and the
        // phone, butlers and company images.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callPhone(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce' and method 'callPhone'");
        target.tvIntroduce = Utils.castView(view, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
        view2131231101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callPhone(p0);
            }
        });
        target.tvCompanyIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_company_introduce, "field 'tvCompanyIntroduce'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'callPhone'");
        target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        view2131230891 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callPhone(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_face, "field 'ivFace' and method 'callPhone'");
        target.ivFace = Utils.castView(view, R.id.iv_face, "field 'ivFace'", ImageView.class);
        view2131230889 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callPhone(p0);
            }
        });
        target.flipper = Utils.findRequiredViewAsType(source, R.id.filpper, "field 'flipper'", MyViewFlipper.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        // This view is bound only for its click and gets no fragment field, so only the listener
        // field refers to it.
        view = Utils.findRequiredView(source, R.id.tv_sevice_1, "method 'clickEvent'");
        view2131231128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        // The message icon goes to clickEvent like the five service entries. clickEvent must use
        // the passed view to tell these six apart.
        view = Utils.findRequiredView(source, R.id.iv_msg, "method 'clickEvent'");
        view2131230898 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        // The four phone frames, like the three images below them, all go to callPhone.
        view = Utils.findRequiredView(source, R.id.fl_phone_1, "method 'callPhone'");
        view2131230851 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callPhone(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_phone_2, "method 'callPhone'");
        view2131230852 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callPhone(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_phone_3, "method 'callPhone'");
        view2131230853 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callPhone(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_phone_4, "method 'callPhone'");
        view2131230854 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callPhone(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_phone, "method 'callPhone'");
        view2131230900 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callPhone(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_butlers, "method 'callPhone'");
        view2131230884 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callPhone(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_company, "method 'callPhone'");
        view2131230887 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callPhone(p0);
            }
        });
    }

    /**
     * The fragment's fields are nulled first, then each listener is removed and each stored view
     * released.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fragment can still be reached after the binding's own reference
        // is cleared on the next lines.
        ModifyFirstFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so once this line runs a repeat call hits the exception
        // above.
        this.target = null;

        // Nulling these keeps the fragment from holding views after its view tree is gone.
        target.banner = null;
        target.tvCommunity = null;
        target.tvName = null;
        target.tvIntroduce = null;
        target.tvCompanyIntroduce = null;
        target.ivHeader = null;
        target.ivFace = null;
        target.flipper = null;
        target.recyclerView = null;

        // The anonymous listener captures the fragment. Removing it drops the view's path back to
        // the fragment.
        view2131231110.setOnClickListener(null);
        view2131231110 = null;
        view2131231101.setOnClickListener(null);
        view2131231101 = null;
        view2131230891.setOnClickListener(null);
        view2131230891 = null;
        view2131230889.setOnClickListener(null);
        view2131230889 = null;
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
        view2131230851.setOnClickListener(null);
        view2131230851 = null;
        view2131230852.setOnClickListener(null);
        view2131230852 = null;
        view2131230853.setOnClickListener(null);
        view2131230853 = null;
        view2131230854.setOnClickListener(null);
        view2131230854 = null;
        view2131230900.setOnClickListener(null);
        view2131230900 = null;
        view2131230884.setOnClickListener(null);
        view2131230884 = null;
        view2131230887.setOnClickListener(null);
        view2131230887 = null;
    }
}
