/*
 * Hosts three tab fragments in one container and switches between them with a radio group. Each
 * tab's fragment is created once, tagged with its button id, and afterwards only hidden or shown.
 * Leaving the app needs a second back press within two seconds of the first.
 */
package com.fenvolix.butler.ui.main;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.fenvolix.butler.App;
import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseActivity;
import com.fenvolix.butler.util.ToastUtil;

/**
 * 主页
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    public static void startMe(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @BindView(R.id.rg_change_fragment)
    RadioGroup group;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        group.setOnCheckedChangeListener(this);
        // Called directly to show the first tab at start. The radio group is not checked here, so
        // its checked state comes from the layout.
        onCheckedChanged(null, R.id.rb_1);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The button id written as text serves as the fragment tag, so each tab has one tag.
        String tag = checkedId + "";
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment fragment = manager.findFragmentByTag(tag);
        // Every added fragment is hidden, including the target. The show below comes later in the
        // same transaction, so the target ends up visible.
        for (int i = 0; i < manager.getFragments().size(); i++) {
            transaction.hide(manager.getFragments().get(i));
        }
        if (fragment == null) {
            switch (checkedId) {
                case R.id.rb_1:
                    // The first tab shows ModifyFirstFragment, not FirstFragment.
                    fragment = new ModifyFirstFragment();
                    break;
                case R.id.rb_2:
                    fragment = new SecondFragment();
                    break;
                case R.id.rb_3:
                    fragment = new ThreeFragment();
                    break;

            }
            // Added once under its tag, so later selections find this fragment instead of building
            // a new one.
            transaction.add(R.id.fl_container, fragment, tag);
        }
        if (fragment != null) {
            transaction.show(fragment);
            transaction.commit();
        }
    }

    private long currentTime;

    @Override
    public void onBackPressed() {
        // currentTime starts at 0, so the first press always shows the toast. Example: a toast at
        // t, then a press at t+1500 ms exits; a press at t+2500 ms instead shows the toast again
        // and restarts the window.
        if (System.currentTimeMillis() - currentTime > 2000) {
            ToastUtil.showShortToast("再按一次退出应用");
            currentTime = System.currentTimeMillis();
        } else {
            App.getAppInstance().exitApp();
        }
    }
}
