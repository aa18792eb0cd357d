/*
 * Wires AddLocationActivity's fields to views under a root view and sends clicks from the region
 * field and the action-bar text to the single clickEvent handler. The constructor looks up each
 * view as required and casts most of them to EditText or CheckBox. It keeps the two clickable
 * views so that unbind can detach their listeners. unbind clears the activity's fields and
 * listeners before the parent unbind, and throws if called a second time.
 */
package com.fenvolix.butler.ui.three;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity_ViewBinding;

public class AddLocationActivity_ViewBinding extends BackActivity_ViewBinding {
    private AddLocationActivity target;

    private View view2131230818;
    private View view2131231061;

    @UiThread
    public AddLocationActivity_ViewBinding(AddLocationActivity target) {
        // The window's decor view is the root, so lookups span the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddLocationActivity_ViewBinding(final AddLocationActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The region field is both a field and a click source, so one lookup feeds both the cast
        // and the listener.
        view = Utils.findRequiredView(source, R.id.et_location, "field 'etLocation' and method 'clickEvent'");
        target.etLocation = Utils.castView(view, R.id.et_location, "field 'etLocation'", EditText.class);
        view2131230818 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that clickEvent can switch on its id.
                target.clickEvent(p0);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etLocationDetail = Utils.findRequiredViewAsType(source, R.id.et_location_detail, "field 'etLocationDetail'", EditText.class);
        // llDefault is held as a plain View, so no cast is made.
        target.llDefault = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault'");
        target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
        // The action-bar text is bound only for its click, so the activity gets no field for it.
        view = Utils.findRequiredView(source, R.id.tv_action_bar_right_text, "method 'clickEvent'");
        view2131231061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddLocationActivity target = this.target;
        // A null target means unbind already ran, so the method throws rather than clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etLocation = null;
        target.etName = null;
        target.etPhone = null;
        target.etLocationDetail = null;
        target.llDefault = null;
        target.cbDefault = null;

        // Detaching the listeners removes the references from the views back to the activity.
        view2131230818.setOnClickListener(null);
        view2131230818 = null;
        view2131231061.setOnClickListener(null);
        view2131231061 = null;

        super.unbind();
    }
}
