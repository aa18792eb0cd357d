package com.fenvolix.butler.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenvolix.butler.api.Api;
import com.fenvolix.butler.api.ApiService;
import com.fenvolix.butler.util.RxUtil;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Inflates getViewId(), binds views and calls init(view), once per fragment: subclasses register
 * with RxBus in init and unregister in onDestroy, so a view pager page made again gets the same
 * view back. context is set on attach, before getViewId() runs. lifeSubject emits DESTROY when
 * the fragment is destroyed, ending its requests.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected Api api;
    protected BehaviorSubject<RxUtil.LifeEvent> lifeSubject = BehaviorSubject.create();
    private Unbinder unbinder;
    private View view;

    protected abstract int getViewId();

    protected abstract void init(View view);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        api = ApiService.getInstance().getApi();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(getViewId(), container, false);
            unbinder = ButterKnife.bind(this, view);
            init(view);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        lifeSubject.onNext(RxUtil.LifeEvent.DESTROY);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
