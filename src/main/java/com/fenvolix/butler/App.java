/*
 * Keeps a list of every activity in the process. The lifecycle callbacks registered in onCreate
 * add each activity when it is created and remove it when it is destroyed, and exitApp() finishes
 * whatever is still listed. appInstance is set only in onCreate, so getAppInstance() returns null
 * until the application object has been created.
 */
package com.fenvolix.butler;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities (through ActivityLifecycleCallbacks) so exitApp() can finish them.
 */
public class App extends Application {
    private static App appInstance;
    private final List<Activity> activities = new ArrayList<>();

    public static App getAppInstance() {
        return appInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appInstance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public void exitApp() {
        // A copy of the list is walked so that removals made by onActivityDestroyed cannot change
        // the list while the loop runs over it.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
