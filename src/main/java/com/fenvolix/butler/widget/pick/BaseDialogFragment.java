/*
 * Inflates the subclass's layout, wires its cancel and done views to the shared actionListener,
 * then passes the view to the subclass's init. Cancel only reports. Done reports and then
 * dismisses, and it dismisses even when no listener is set.
 */
package com.fenvolix.butler.widget.pick;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvolix.butler.R;

/**
 * A dialog with cancel and done buttons (ids tv_cancel, tv_done in its layout) reported to an
 * {@link ActionListener}; done also closes it.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * May be null. Cancel then does nothing, and done only dismisses.
     */
    protected ActionListener actionListener;

    protected abstract int getLayoutId();

    protected abstract void init(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must hold views with ids tv_cancel and tv_done, or the findViewById calls
        // below return null and the setOnClickListener calls throw.
        View view = inflater.inflate(getLayoutId(), container, false);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onCancelClick(BaseDialogFragment.this);
                }
            }
        });
        view.findViewById(R.id.tv_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onDoneClick(BaseDialogFragment.this);
                }
                dismiss();
            }
        });
        init(view);
        return view;
    }
}
