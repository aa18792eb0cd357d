/*
 * Checks that the launcher intent names LoginActivity, signs in through the real form, then
 * follows the started MainActivity until its butler list fills; TestSupport pumps the main looper
 * for each wait.
 */
package com.fenvolix.butler.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvolix.butler.App;
import com.fenvolix.butler.R;
import com.fenvolix.butler.TestSupport;
import com.fenvolix.butler.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: the manifest's launcher under Robolectric, pointed at the stub server, signs in
 * as the seeded user and shows the home tab with the server's data. Run alone it is the README's
 * start command.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void launcherSignsInAndShowsHomeTabWithServerData() {
        // This must come first: it points the app at the stub server and resets its seed before
        // any request is made.
        TestSupport.server();
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_num)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        TestSupport.click(login, R.id.tv_login);
        // The sign-in answer arrives from an io thread, so the main looper is pumped until
        // LoginActivity finishes itself.
        TestSupport.waitFor(login::isFinishing);
        // next() asserts that the started screen is MainActivity, then builds it and records it
        // for closeScreens().
        MainActivity activity = TestSupport.next(login, MainActivity.class);
        RecyclerView butlers = activity.findViewById(R.id.rv);
        TestSupport.waitFor(() -> butlers.getAdapter() != null && butlers.getAdapter().getItemCount() > 0);
        // The home tab's fragment is looked up by the radio button's id turned into a string,
        // R.id.rb_1 + "".
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(R.id.rb_1 + "") instanceof ModifyFirstFragment);
        TextView intro = activity.findViewById(R.id.tv_company_introduce);
        System.out.println("home tab of " + TestSupport.text(activity, R.id.tv_community) + ": "
                + butlers.getAdapter().getItemCount() + " butlers; " + intro.getText());
        // Lets pending answers land, then destroys MainActivity, which was opened through next().
        TestSupport.closeScreens();
    }
}
