/*
 * Shows one rider's live position on a map. Starting immediately and then every five seconds, it
 * requests the location for the id from the launch intent and moves a marker and the camera there
 * at zoom 18. The MapView is forwarded each lifecycle callback (create, resume, pause, save and
 * destroy) through the overrides below.
 */
package com.fenvolix.butler.ui.first;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.bean.QiShouLocationBean;
import com.fenvolix.butler.util.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 骑手定位
 */
public class LocationActivity extends BackActivity {
    @BindView(R.id.map)
    MapView mMapView;
    private AMap aMap;
    /**
     * Read from the "id" extra that startMe sets; it is null if the activity is started another
     * way.
     */
    private String id;

    public static void startMe(Context context, String id) {
        Intent intent = new Intent(context, LocationActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map needs this call before it can display, and it also receives the state saved by
        // onSaveInstanceState.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
    }

    @Override
    protected void init() {
        id = getIntent().getStringExtra("id");
        aMap = mMapView.getMap();
        // Hides the zoom buttons and gives the map logo a negative bottom margin.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setLogoBottomMargin(-60);

        getLocation();
    }

    private void getLocation() {
        // One MarkerOptions holds the title and icon and is reused on every tick; only its
        // position changes.
        final MarkerOptions options = new MarkerOptions();
        options.title("骑手位置");
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_qishou)));

        // The first tick fires at once and later ticks every five seconds. The Long tick value is
        // ignored and serves only to trigger a new seeDingwei request.
        Observable.interval(0, 5, TimeUnit.SECONDS)
                .flatMap(new Function<Long, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Long aLong) throws Exception {
                        return api.seeDingwei(id);
                    }
                })
                .compose(RxUtil.<QiShouLocationBean>io_main(lifeSubject))
                .subscribe(new BaseObserver<QiShouLocationBean>(context, false) {
                    @Override
                    public void receiveResult(QiShouLocationBean data) {
                        //清除原有的数据
                        if (aMap.getMapScreenMarkers().size() > 0) {
                            aMap.getMapScreenMarkers().get(0).remove();
                        }

                        LatLng latLng = new LatLng(data.getLatitude(), data.getLongitude());
                        options.position(latLng);
                        aMap.addMarker(options);
                        // Centers first and then zooms. Because the zoom is reset to 18 on every
                        // update, any zoom the user sets is undone within five seconds.
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                        aMap.moveCamera(CameraUpdateFactory.zoomTo(18f));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qishou_location;
    }

}
