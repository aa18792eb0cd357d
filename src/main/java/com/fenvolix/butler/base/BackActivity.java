package com.fenvolix.butler.base;

import android.view.View;

import butterknife.OnClick;

import com.fenvolix.butler.R;

/**
 * A screen with the action bar (layout/layout_action_bar.xml): iv_back closes it.
 */
public abstract class BackActivity extends BaseActivity {

    @OnClick(R.id.iv_back)
    public void finishActivity(View view) {
        finish();
    }
}
