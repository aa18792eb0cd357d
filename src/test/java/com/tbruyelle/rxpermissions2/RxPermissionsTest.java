package com.tbruyelle.rxpermissions2;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RxPermissionsTest {

    @Test
    public void grantedPermissionsAnswerTrueAtOnce() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        shadowOf(activity.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        new RxPermissions(activity).request(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION).test().assertValue(true);
    }

    @Test
    public void missingPermissionsAreAskedForAndTheAnswerIsPassedOn() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        shadowOf(activity.getApplication()).grantPermissions(ACCESS_COARSE_LOCATION);
        TestObserver<Boolean> observer = new RxPermissions(activity).request(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION).test();
        observer.assertNoValues();

        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION}, asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        observer.assertValue(false).assertComplete();
    }
}
