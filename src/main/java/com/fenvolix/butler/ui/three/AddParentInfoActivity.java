/*
 * Lets the user add or edit a parent record (name, relation to the child, phone and note) and save
 * it. init reads an optional ParentInfoBean extra and pre-fills the form when one is given.
 * Tapping the action-bar text runs addInfo, which checks the required fields and builds a
 * parameter map. It sends that map with api.insertParents for both adding and editing. On success
 * it posts a ParentEvent on the RxBus and closes the screen.
 */
package com.fenvolix.butler.ui.three;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.bean.ParentInfoBean;
import com.fenvolix.butler.event.ParentEvent;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;
import com.fenvolix.butler.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class AddParentInfoActivity extends BackActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_relation)
    EditText etRelation;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_mark)
    EditText etMark;
    /**
     * Record being edited, or null when adding; only its parentid is sent back on save.
     */
    private ParentInfoBean bean;

    public static void startMe(Context context) {
        // A null bean leaves the form empty.
        startMe(context, null);
    }

    public static void startMe(Context context, ParentInfoBean bean) {
        Intent intent = new Intent(context, AddParentInfoActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // Null when no bean was passed, in which case the fields keep their layout defaults.
        bean = (ParentInfoBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            initViews();
        }
    }

    private void initViews() {
        etName.setText(bean.getName());
        etPhone.setText(bean.getPhone());
        etRelation.setText(bean.getRelation());
        // The mark field shows the bean's note, and addInfo sends it back as "note".
        etMark.setText(bean.getNote());
    }

    @OnClick(R.id.tv_action_bar_right_text)
    public void addInfo() {
        String name = etName.getText().toString().trim();
        String relation = etRelation.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String mark = etMark.getText().toString().trim();

        // Name, relation and phone are required and checked in that order; the first empty one
        // shows its toast and stops the save. The mark may be empty.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(relation)) {
            ToastUtil.showShortToast("与孩子关系不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast("电话不能为空");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("relation", relation);
        map.put("phone", phone);
        // An empty parentid is sent when adding and the existing id when editing, so the same
        // insertParents call handles both.
        map.put("parentid", bean == null ? "" : bean.getParentid());
        map.put("note", mark);
        api.insertParents(map)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object o) {
                        ToastUtil.showShortToast("添加成功");
                        // Subscribers to ParentEvent are told before the screen closes.
                        RxBusUtil.postEvent(new ParentEvent());
                        finish();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_parent_info;
    }
}
