/*
 * Binds etNickName and makes the action bar's right text call save through a debouncing listener,
 * layered over the BackActivity binding.
 */
package com.fenvolix.butler.ui.three;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity_ViewBinding;

public class UpdateNameActivity_ViewBinding extends BackActivity_ViewBinding {
    private UpdateNameActivity target;

    private View saveView;

    @UiThread
    public UpdateNameActivity_ViewBinding(UpdateNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateNameActivity_ViewBinding(final UpdateNameActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_action_bar_right_text, "method 'save'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // save takes no view argument, so the clicked view p0 is not passed on.
                target.save();
            }
        });
    }

    @Override
    public void unbind() {
        UpdateNameActivity target = this.target;
        // unbind may run only once, and target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNickName = null;

        saveView.setOnClickListener(null);
        saveView = null;

        // super.unbind runs last, after this class's field and listener are cleared.
        super.unbind();
    }
}
