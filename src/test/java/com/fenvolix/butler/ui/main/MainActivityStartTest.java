package com.fenvolix.butler.ui.main;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenvolix.butler.App;
import com.fenvolix.butler.R;
import com.fenvolix.butler.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: the launcher under Robolectric, pointed at the stub server, shows the home tab
 * with the server's data. Run alone it is the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void launcherShowsHomeTabWithServerData() {
        TestSupport.server();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        RecyclerView butlers = activity.findViewById(R.id.rv);
        TestSupport.waitFor(() -> butlers.getAdapter() != null && butlers.getAdapter().getItemCount() > 0);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(R.id.rb_1 + "") instanceof ModifyFirstFragment);
        TextView intro = activity.findViewById(R.id.tv_company_introduce);
        System.out.println("home tab: " + butlers.getAdapter().getItemCount() + " butlers; " + intro.getText());
        TestSupport.settle();
    }
}
