/*
 * Shows and edits the user's profile. init registers on the bus and loads the profile once to fill
 * the header image, sex, nickname, phone and birthday. Taps change sex through a dialog, birthday
 * through a date picker, the nickname in UpdateNameActivity, and the photo through
 * changeHeaderImg. The photo's local path reaches the updateHeadrImg override. Sex and birthday
 * labels change only after the server accepts them, while a new nickname arrives back as an
 * UpdateNameBean on the bus.
 */
package com.fenvolix.butler.ui.three;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.base.BasePhotoActivity;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.UpdateHeaderImgBean;
import com.fenvolix.butler.bean.UpdateNameBean;
import com.fenvolix.butler.bean.UserInfoBean;
import com.fenvolix.butler.util.GlideUtil;
import com.fenvolix.butler.util.ImageUtil;
import com.fenvolix.butler.util.PhoneUtil;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;
import com.fenvolix.butler.util.SpUtil;
import com.fenvolix.butler.widget.SelectSexDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonInfoActivity extends BasePhotoActivity {

    @BindView(R.id.iv_header_view)
    ImageView ivHeader;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    public static void startMe(Context context) {
        Intent intent = new Intent(context, PersonInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void init() {
        // Registered before the profile request is made; onDestroy unregisters.
        RxBusUtil.register(this);
        api.userData()
                .compose(RxUtil.<UserInfoBean>io_main(lifeSubject))
                .subscribe(new BaseObserver<UserInfoBean>(context) {
                    @Override
                    public void receiveResult(UserInfoBean userInfo) {
                        initInfo(userInfo);
                    }
                });
    }

    /**
     * Overwrites every field with the server's values. It runs only from the initial load, so
     * later edits update single views directly.
     */
    private void initInfo(UserInfoBean userInfo) {
        GlideUtil.showCircleImg(userInfo.getImg(), ivHeader);
        tvSex.setText(userInfo.getSex());
        tvNickName.setText(userInfo.getNickname());
        // The phone is shown as PhoneUtil.getNickPhone returns it, not as stored.
        tvPhone.setText(PhoneUtil.getNickPhone(userInfo.getPhone()));
        tvBirthday.setText(userInfo.getBirthday());
    }

    @OnClick({R.id.tv_sex, R.id.tv_nick_name, R.id.tv_birthday, R.id.iv_header_view})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_sex:
                // A new dialog is built on each tap; its callback passes the chosen value to
                // updateSex.
                SelectSexDialog dialog=new SelectSexDialog(context);
                dialog.setListener(new SelectSexDialog.SelectSexListener() {
                    @Override
                    public void sex(String sex) {
                        updateSex(sex);
                    }
                });
                dialog.show();
                break;
            case R.id.tv_nick_name:
                // Nothing is refreshed on return; the nickname label changes in updateNickName
                // when an UpdateNameBean arrives on the bus.
                UpdateNameActivity.startMe(context);
                break;
            case R.id.tv_birthday:
                selectDate();
                break;
            case R.id.iv_header_view:
                changeHeaderImg();
                break;
        }
    }

    /**
     * sex is final so the success callback shows exactly the value sent; on failure the old label
     * stays.
     */
    private void updateSex(final String sex) {
        api.updateSex( sex)
                .compose(RxUtil.<Object>io_main(lifeSubject))
                .subscribe(new BaseObserver<Object>(context) {
            @Override
            public void receiveResult(Object obj) {
                tvSex.setText(sex);
            }
        });
    }

    private void updateBirthday(final String birthday) {
        api.updateBirthday(birthday)
                .compose(RxUtil.<Object>io_main(lifeSubject))
                .subscribe(new BaseObserver<Object>(context) {
                    @Override
                    public void receiveResult(Object obj) {
                        tvBirthday.setText(birthday);
                    }
                });
    }

    protected void selectDate() {
        // The calendar starts at now, which gives the picker's initial date, and the callback then
        // reuses it to hold the chosen date.
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dpd = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based like Calendar's month, so it goes in
                        // unchanged. The yyyy-MM-dd pattern prints it one higher, so month index 2
                        // with day 5 prints as -03-05.
                        calendar.set(year, monthOfYear, dayOfMonth);
                        String birthday = DateFormat.format("yyyy-MM-dd", calendar).toString();
                        updateBirthday(birthday);
                    }
                }, year, month, day);
        // Caps the picker at the current moment, so a future birthday cannot be chosen.
        dpd.getDatePicker().setMaxDate(new Date().getTime());
        dpd.show();
    }

    @Subscribe
    public void updateNickName(UpdateNameBean bean) {
        tvNickName.setText(bean.getNickName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }

    @Override
    public void updateHeadrImg(final String path) {
        GlideUtil.showCircleWithPath(path, ivHeader);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // ImageUtil.getimage turns the picked path into the path of the file that is
                // uploaded; one value followed by completion makes this a single upload.
                emitter.onNext(ImageUtil.getimage(path));
                emitter.onComplete();
            }
        }).flatMap(new Function<String, ObservableSource<HttpResult<UpdateHeaderImgBean>>>() {
            @Override
            public ObservableSource<HttpResult<UpdateHeaderImgBean>> apply(String s) throws Exception {
                File sourFile = new File(s);
                RequestBody requestBody = RequestBody
                        .create(MediaType.parse("image/*"), sourFile);
                MultipartBody.Part part = MultipartBody.Part
                        .createFormData("header", "android" + System.currentTimeMillis() + ".jpg", requestBody);
                return api.uploadHeadImg(part);
            }
        }).compose(RxUtil.<UpdateHeaderImgBean>io_main(lifeSubject))
                .subscribe(new BaseObserver<UpdateHeaderImgBean>(context) {
                    @Override
                    public void receiveResult(UpdateHeaderImgBean headerImg) {
                        GlideUtil.showCircleImg(headerImg.getHeadimg(), ivHeader);
                        // The returned value is saved under "headerimg" before the bean is posted
                        // on the bus, so the new image is kept beyond this screen.
                        SpUtil.putValue("headerimg", headerImg.getHeadimg());
                        RxBusUtil.postEvent(headerImg);
                    }
                });
    }
}
