/*
 * Attaches debouncing listeners to the tv_modify_phone and tv_modify_pwd rows on top of the
 * BackActivity binding, and both call clickEvent. unbind removes the listeners and then calls the
 * parent's unbind.
 */
package com.fenvolix.butler.ui.three;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BackActivity_ViewBinding {
    private SettingActivity target;

    private View modifyPhoneView;
    private View modifyPwdView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_modify_phone, "method 'clickEvent'");
        modifyPhoneView = view;
        // The debouncing listener suppresses rapid repeated clicks, so one quick double tap does
        // not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_modify_pwd, "method 'clickEvent'");
        modifyPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // This method checks and nulls the field itself, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        modifyPhoneView.setOnClickListener(null);
        modifyPhoneView = null;
        modifyPwdView.setOnClickListener(null);
        modifyPwdView = null;

        // Parent bindings are released after this class's listeners.
        super.unbind();
    }
}
