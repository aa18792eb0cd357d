/*
 * Lets the user fill in or edit a child's details and send them to the server. init reads an
 * optional ChildInfoBean from the launch intent and, when one is present, pre-fills the form. The
 * sex field opens a picker dialog instead of taking typed input. Tapping the action-bar text runs
 * addInfo, which checks the required fields, builds a parameter map and posts it with
 * api.insertChildInfo. On success it broadcasts a ChildEvent over the RxBus and closes the screen.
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
import com.fenvolix.butler.bean.ChildInfoBean;
import com.fenvolix.butler.event.ChildEvent;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;
import com.fenvolix.butler.util.ToastUtil;
import com.fenvolix.butler.widget.SelectSexDialog;

import java.util.HashMap;
import java.util.Map;

public class AddChildInfoActivity extends BackActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_sex)
    EditText etSex;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_class)
    EditText etClass;
    @BindView(R.id.et_hobby)
    EditText etHobby;
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.et_note)
    EditText etNote;
    /**
     * Child being edited, or null when adding a new one; when saving, only its kidID is reused.
     */
    private ChildInfoBean bean;

    public static void startMe(Context context) {
        // Passing null makes init skip pre-filling, so the form starts empty.
        startMe(context, null);
    }

    public static void startMe(Context context, ChildInfoBean bean) {
        Intent intent = new Intent(context, AddChildInfoActivity.class);
        // The bean is carried as a Serializable extra under the key "bean", which init reads back.
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // Yields null when the screen was opened through the no-argument startMe, so the form
        // stays empty.
        bean = (ChildInfoBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            initViews();
        }
    }

    private void initViews() {
        // Bean fields map to views by meaning rather than by name: grade fills the class field,
        // love the hobby field, special the note field and notice the mark field.
        etName.setText(bean.getName());
        etSex.setText(bean.getSex());
        etAge.setText(bean.getAge());
        etClass.setText(bean.getGrade());
        etHobby.setText(bean.getLove());
        etNote.setText(bean.getSpecial());
        etMark.setText(bean.getNotice());
    }

    @OnClick(R.id.et_sex)
    public void selectSex() {
        SelectSexDialog dialog = new SelectSexDialog(context);
        dialog.setListener(new SelectSexDialog.SelectSexListener() {
            @Override
            public void sex(String s) {
                // The chosen value goes straight into the sex field, and addInfo then validates it
                // like typed text.
                etSex.setText(s);
            }
        });
        dialog.show();
    }

    @OnClick(R.id.tv_action_bar_right_text)
    public void addInfo() {
        String name = etName.getText().toString().trim();
        String sex = etSex.getText().toString().trim();
        String age = etAge.getText().toString().trim();
        String grade = etClass.getText().toString().trim();
        String love = etHobby.getText().toString().trim();
        String mark = etMark.getText().toString().trim();
        String note = etNote.getText().toString().trim();

        // Checks run in order and stop at the first empty field, so each tap shows at most one
        // toast; hobby, mark and note may be left empty.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            ToastUtil.showShortToast("性别不能为空");
            return;
        }
        if (TextUtils.isEmpty(age)) {
            ToastUtil.showShortToast("年龄不能为空");
            return;
        }
        if (TextUtils.isEmpty(grade)) {
            ToastUtil.showShortToast("班级不能为空");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("sex", sex);
        // An empty kidID is sent when adding and the existing child's kidID when editing, so one
        // request serves both cases.
        map.put("kidID", bean == null ? "" : bean.getKidID());
        map.put("age", age);
        map.put("grade", grade);
        map.put("love", love);
        // Mark text is sent as "notice" and note text as "special", matching how initViews reads
        // them back.
        map.put("notice", mark);
        map.put("special", note);
        api.insertChildInfo(map)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object o) {
                        ToastUtil.showShortToast("保存成功");
                        // The event is posted before finish, so any subscriber to ChildEvent hears
                        // of the change.
                        RxBusUtil.postEvent(new ChildEvent());
                        finish();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_child_info;
    }
}
