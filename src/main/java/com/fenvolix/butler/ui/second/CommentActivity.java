/*
 * A paged comment list for one item, with a box for adding a new comment. `BaseListActivity`
 * drives the loading and calls `getApi()` for each page, using the id that `startMe()` passes in.
 * `submit()` posts the typed text; on success it reloads the list, empties the box and broadcasts
 * `CommentEvent`, so that `ActivityDetailActivity` reloads its page.
 */
package com.fenvolix.butler.ui.second;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.CommentAdapter;
import com.fenvolix.butler.base.BaseListActivity;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.CommentBean;
import com.fenvolix.butler.event.CommentEvent;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;
import com.fenvolix.butler.util.ToastUtil;

import io.reactivex.Observable;

import java.util.List;

public class CommentActivity extends BaseListActivity<CommentBean, CommentAdapter> {

    @BindView(R.id.et_comment)
    EditText etComment;
    /**
     * The id of the item whose comments are listed; it is used both for paging and for posting.
     */
    private String id;

    public static void startMe(Context context, String id) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // `id` is read here so that it is set as soon as the base class asks for the layout,
        // before it is needed by `getApi()` or `submit()`.
        id = getIntent().getStringExtra("id");
        return R.layout.activity_comment;
    }

    @Override
    protected Observable<HttpResult<List<CommentBean>>> getApi(int page) {
        // The page number comes from the base class, along with its `limit` field as the page
        // size.
        return api.comment(page, limit, id);
    }


    @OnClick(R.id.tv_confirm)
    public void submit() {
        String content = etComment.getText().toString();
        // Only an empty string is rejected; text made of spaces alone is still sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortToast("评论不能为空");
            return;
        }
        api.addComment(id, content)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object o) {
                        // `onRefresh()` reloads the list from the first page so the new comment
                        // appears.
                        onRefresh();
                        etComment.setText("");
                        // Listeners such as `ActivityDetailActivity` reload when they receive this
                        // event.
                        RxBusUtil.postEvent(new CommentEvent());
                    }
                });
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_comment_layout;
    }
}
