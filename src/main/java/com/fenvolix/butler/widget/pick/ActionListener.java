package com.fenvolix.butler.widget.pick;

/**
 * Cancel / done buttons of a {@link BaseDialogFragment}.
 */
public interface ActionListener {
    void onCancelClick(BaseDialogFragment dialog);

    void onDoneClick(BaseDialogFragment dialog);
}
