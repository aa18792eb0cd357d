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
 * Inflates getViewId(), binds views and calls init(view). context is set on attach, before
 * getViewId() runs. lifeSubject emits DESTROY when the view is destroyed, ending its requests.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected Api api;
    protected BehaviorSubject<RxUtil.LifeEvent> lifeSubject = BehaviorSubject.create();
    private Unbinder unbinder;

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
        View view = inflater.inflate(getViewId(), container, false);
        // A view made again (view pager) gets a new subject: the old one already emitted DESTROY.
        lifeSubject = BehaviorSubject.create();
        unbinder = ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        lifeSubject.onNext(RxUtil.LifeEvent.DESTROY);
        unbinder.unbind();
        super.onDestroyView();
    }
}
