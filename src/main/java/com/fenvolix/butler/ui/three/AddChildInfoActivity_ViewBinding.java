/*
 * Connects AddChildInfoActivity's fields to views found under a root view, and routes clicks on
 * the sex field and the action-bar text to selectSex and addInfo. The constructor looks up each
 * view as required and casts the input views to EditText. It keeps the two clickable views so that
 * unbind can detach their listeners. unbind clears the activity's view fields and listeners, then
 * calls the parent unbind; a second call throws.
 */
package com.fenvolix.butler.ui.three;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity_ViewBinding;

public class AddChildInfoActivity_ViewBinding extends BackActivity_ViewBinding {
    private AddChildInfoActivity target;

    private View view2131230833;
    private View view2131231061;

    @UiThread
    public AddChildInfoActivity_ViewBinding(AddChildInfoActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddChildInfoActivity_ViewBinding(final AddChildInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        // The sex field is both a bound field and a click source, so it is found once and then
        // cast, not looked up twice.
        view = Utils.findRequiredView(source, R.id.et_sex, "field 'etSex' and method 'selectSex'");
        target.etSex = Utils.castView(view, R.id.et_sex, "field 'etSex'", EditText.class);
        view2131230833 = view;
        // DebouncingOnClickListener drops rapid repeat taps before forwarding the click to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectSex();
            }
        });
        target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
        target.etClass = Utils.findRequiredViewAsType(source, R.id.et_class, "field 'etClass'", EditText.class);
        target.etHobby = Utils.findRequiredViewAsType(source, R.id.et_hobby, "field 'etHobby'", EditText.class);
        target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
        target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
        // The action-bar text has no field on the activity, so only the view reference is kept,
        // for unbind to detach its listener.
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
        AddChildInfoActivity target = this.target;
        // A null target means this binding was already undone, so a second unbind fails at once
        // instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etSex = null;
        target.etAge = null;
        target.etClass = null;
        target.etHobby = null;
        target.etMark = null;
        target.etNote = null;

        // Removing the listeners stops the views from holding the anonymous classes that reference
        // the activity.
        view2131230833.setOnClickListener(null);
        view2131230833 = null;
        view2131231061.setOnClickListener(null);
        view2131231061 = null;

        // The parent binding is released last, after this class's own fields and listeners.
        super.unbind();
    }
}
