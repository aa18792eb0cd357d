/*
 * Shows upgrade services as a paged two-column grid of UpServiceBean items from
 * api.upgradeService, with a heading text above the list. init first lets the base list set itself
 * up. It then fetches the heading from api.upgradeServiceTitle on the IO-to-main pipeline tied to
 * lifeSubject and writes it into tvIntroduce.
 */
package com.fenvolix.butler.ui.first;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.UpServiceAdapter;
import com.fenvolix.butler.base.BaseListFragment;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.UpServiceBean;
import com.fenvolix.butler.util.RxUtil;

import io.reactivex.Observable;

import java.util.List;

/**
 * 首页 升级服务
 */
public class UpServiceFragment extends BaseListFragment<UpServiceBean, UpServiceAdapter> {
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;

    @Override
    protected void init(View view) {
        super.init(view);
        // This request is separate from the list's paging; its result only sets the heading text,
        // whenever it arrives.
        api.upgradeServiceTitle().compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void receiveResult(String s) {
                        tvIntroduce.setText(s);
                    }
                });
    }

    @Override
    protected Observable<HttpResult<List<UpServiceBean>>> getApi(int page) {
        return api.upgradeService(page, limit);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(context, 2);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_up_service_layout;
    }

    @Override
    protected int getViewId() {
        // The fragment layout must contain tv_introduce as well as the list views the base class
        // binds.
        return R.layout.fragment_up_service_layout;
    }
}
