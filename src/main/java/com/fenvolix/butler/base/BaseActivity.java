/*
 * Base of the app's screens. Subclasses supply a layout id and init(). onCreate sets context and
 * api first, then the layout, then view binding, and only then calls init(), so init can already
 * use both bound views and api. onDestroy emits on lifeSubject and then clears the bindings.
 */
package com.fenvolix.butler.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenvolix.butler.api.Api;
import com.fenvolix.butler.api.ApiService;
import com.fenvolix.butler.util.RxUtil;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Sets the layout, binds views and calls init(). lifeSubject emits DESTROY in onDestroy, which ends
 * the requests composed with RxUtil.io_main(lifeSubject).
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Holds the runtime subclass's simple name, not "BaseActivity".
     */
    protected final String TAG = getClass().getSimpleName();
    protected Context context;
    protected Api api;
    protected final BehaviorSubject<RxUtil.LifeEvent> lifeSubject = BehaviorSubject.create();
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        api = ApiService.getInstance().getApi();
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // DESTROY is sent before unbind(), while the bound views still exist.
        lifeSubject.onNext(RxUtil.LifeEvent.DESTROY);
        unbinder.unbind();
        super.onDestroy();
    }
}
