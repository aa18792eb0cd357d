/*
 * Binds AddParentInfoActivity's four text fields to views under a root view and routes clicks on
 * the action-bar text to addInfo. Only that clickable view is kept, so that unbind can remove its
 * listener after clearing the activity's fields; a second unbind throws.
 */
package com.fenvolix.butler.ui.three;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity_ViewBinding;

public class AddParentInfoActivity_ViewBinding extends BackActivity_ViewBinding {
    private AddParentInfoActivity target;

    private View view2131231061;

    @UiThread
    public AddParentInfoActivity_ViewBinding(AddParentInfoActivity target) {
        // Defaults the root to the window's decor view, which covers the full layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddParentInfoActivity_ViewBinding(final AddParentInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etRelation = Utils.findRequiredViewAsType(source, R.id.et_relation, "field 'etRelation'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
        // The action-bar text is looked up only to attach the click handler, since the activity
        // has no field for it.
        view = Utils.findRequiredView(source, R.id.tv_action_bar_right_text, "method 'addInfo'");
        view2131231061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addInfo();
            }
        });
    }

    @Override
    public void unbind() {
        AddParentInfoActivity target = this.target;
        // Clearing target first makes any later unbind fail with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etRelation = null;
        target.etPhone = null;
        target.etMark = null;

        // Removing the listener drops the view's reference to the anonymous class that calls into
        // the activity.
        view2131231061.setOnClickListener(null);
        view2131231061 = null;

        super.unbind();
    }
}
