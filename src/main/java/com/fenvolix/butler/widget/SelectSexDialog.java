/*
 * A dialog whose three text views all route to one onClick: tapping tv_man or tv_woman passes that
 * view's displayed text to the listener, and every tap, cancel included, closes the dialog.
 */
package com.fenvolix.butler.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvolix.butler.R;

/**
 * Offers 男 / 女; the chosen text goes to the listener.
 */
public class SelectSexDialog extends Dialog implements View.OnClickListener {
    private SelectSexListener listener;

    public SelectSexDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_select_sex);
        findViewById(R.id.tv_man).setOnClickListener(this);
        findViewById(R.id.tv_woman).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setListener(SelectSexListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Cancel, or no listener set, only closes the dialog.
        if (v.getId() != R.id.tv_cancel && listener != null) {
            // The value sent is the text shown by the layout, so changing that text in the layout
            // changes what the listener receives.
            listener.sex(((TextView) v).getText().toString());
        }
        dismiss();
    }

    public interface SelectSexListener {
        void sex(String sex);
    }
}
