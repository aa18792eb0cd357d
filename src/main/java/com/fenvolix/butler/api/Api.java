/*
 * Declares the app's HTTP endpoints for Retrofit, which builds the implementation in ApiService;
 * each method becomes one request against the base URL chosen there, with the annotation path
 * appended. Methods marked @FormUrlEncoded send their @Field and @FieldMap arguments as a form
 * body, the @Multipart one sends a single file part, and the rest post an empty body. Nearly every
 * call returns an RxJava Observable of HttpResult, so nothing is sent until a caller subscribes.
 * getAccessToken alone is a GET to a full caller-supplied URL, returning an unwrapped Object.
 */
package com.fenvolix.butler.api;

import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.ActivityBean;
import com.fenvolix.butler.bean.ActivityCenterBean;
import com.fenvolix.butler.bean.BannerBean;
import com.fenvolix.butler.bean.BaseServiceBean;
import com.fenvolix.butler.bean.ButlerBean;
import com.fenvolix.butler.bean.ChildInfoBean;
import com.fenvolix.butler.bean.CollectBean;
import com.fenvolix.butler.bean.CollectScoreBean;
import com.fenvolix.butler.bean.CommentBean;
import com.fenvolix.butler.bean.DishBean;
import com.fenvolix.butler.bean.EducationBean;
import com.fenvolix.butler.bean.EmptyBean;
import com.fenvolix.butler.bean.FamilyOrderBean;
import com.fenvolix.butler.bean.FirstClassBean;
import com.fenvolix.butler.bean.GoodsBean;
import com.fenvolix.butler.bean.IfCollectBean;
import com.fenvolix.butler.bean.LabelBean;
import com.fenvolix.butler.bean.LocationBean;
import com.fenvolix.butler.bean.LoginBean;
import com.fenvolix.butler.bean.MsgBean;
import com.fenvolix.butler.bean.MyOrderBean;
import com.fenvolix.butler.bean.ParentInfoBean;
import com.fenvolix.butler.bean.PayWXResultBean;
import com.fenvolix.butler.bean.PhoneBean;
import com.fenvolix.butler.bean.PickUpServiceBean;
import com.fenvolix.butler.bean.QiShouLocationBean;
import com.fenvolix.butler.bean.QuestionBean;
import com.fenvolix.butler.bean.ScheduleBean;
import com.fenvolix.butler.bean.SchoolBean;
import com.fenvolix.butler.bean.ScoreBean;
import com.fenvolix.butler.bean.ScoreOrderBean;
import com.fenvolix.butler.bean.ScoreShopBean;
import com.fenvolix.butler.bean.ShopCarBean;
import com.fenvolix.butler.bean.SignMemberBean;
import com.fenvolix.butler.bean.TeachClassBean;
import com.fenvolix.butler.bean.UpServiceBean;
import com.fenvolix.butler.bean.UpdateHeaderImgBean;
import com.fenvolix.butler.bean.UserInfoBean;
import com.fenvolix.butler.bean.ZoneBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface Api {
    /**
     * Root of the server address, which HOST builds on by string concatenation, so changing it
     * moves every endpoint. It ends in a slash, which keeps the concatenation below from running
     * the path segment into the host part.
     */
    String HOST_BASE = "https://203.0.113.10/";
    String HOST = HOST_BASE + "guanjia/";

    /***********************首页*******************************/
    /**
     * 首页轮播图
     */
    @POST("firstPageApp/showAppcarousel")
    Observable<HttpResult<List<BannerBean>>> showAppcarousel();

    /**
     * 推荐课程
     */
    @FormUrlEncoded
    @POST("firstPageApp/recommended")
    Observable<HttpResult<List<FirstClassBean>>> recommended(@Field("start") int start, @Field("limit") int limit);

    /**
     * 最新活动
     */
    @FormUrlEncoded
    @POST("firstPageApp/newActivity")
    Observable<HttpResult<List<ActivityCenterBean>>> newActivity(@Field("start") int start, @Field("limit") int limit);

    /***********************第三方登录*******************************/
    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("userApp/weixinLogin")
    Observable<HttpResult<LoginBean>> weixinLogin(@Field("openid") String openid, @Field("communityId") String communityId);

    /**
     * 合并账号
     */
    @FormUrlEncoded
    @POST("userApp/merge")
    Observable<HttpResult<Object>> merge(@Field("openid") String openid);

    /**
     * 判断openId是否存在
     */
    @FormUrlEncoded
    @POST("userApp/openIdIfExist")
    Observable<HttpResult<LoginBean>> openIdIfExist(@Field("openid") String openid);

    /***********************用户*******************************/
    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("userApp/userLogin")
    Observable<HttpResult<LoginBean>> login(@Field("phone") String phone, @Field("password") String password);

    /**
     * 修改昵称
     */
    @POST("userApp/updateNickName")
    @FormUrlEncoded
    Observable<HttpResult<Object>> updateNickName(@Field("nickname") String nickname);

    /**
     * 修改性别
     */
    @POST("userApp/updateSex")
    @FormUrlEncoded
    Observable<HttpResult<Object>> updateSex(@Field("sex") String sex);

    /**
     * 修改生日
     */
    @POST("userApp/updateBirthday")
    @FormUrlEncoded
    Observable<HttpResult<Object>> updateBirthday(@Field("birthday") String birthday);

    /**
     * 使用反馈
     */
    @FormUrlEncoded
    @POST("userApp/feedback")
    Observable<HttpResult<Object>> feedback(@Field("content") String content);

    /**
     * 显示用户信息
     */
    @POST("userApp/showUser")
    Observable<HttpResult<UserInfoBean>> userData();

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("userApp/retrievepwd")
    Observable<HttpResult<EmptyBean>> forgetPwd(@Field("phone") String phone, @Field("password") String password, @Field("code") String code);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("userApp/gainCode")
    Observable<HttpResult<String>> gainCode(@Field("phone") String phone, @Field("type") String type);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("userApp/userRegister")
    Observable<HttpResult<EmptyBean>> register(@Field("phone") String phone, @Field("password") String password, @Field("code") String code, @Field("communityId") String communityId);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("userApp/updatePwd")
    Observable<HttpResult<EmptyBean>> updatePwd(@Field("oldPwd") String oldPwd, @Field("newPwd") String newPwd);

    /**
     * 上传头像
     */
    @Multipart
    @POST("userApp/uploadHeadImg")
    Observable<HttpResult<UpdateHeaderImgBean>> uploadHeadImg(@Part MultipartBody.Part imgs);

    /**
     * 修改手机号
     */
    @FormUrlEncoded
    @POST("userApp/updatePhone")
    Observable<HttpResult<EmptyBean>> updatePhone(@Field("newPhone") String newPhone, @Field("code") String code);

    /***********************通知消息********************************/
    /**
     * 获取通知消息
     */
    @FormUrlEncoded
    @POST("messageApp/messageList")
    Observable<HttpResult<List<MsgBean>>> messageList(@Field("start") int index, @Field("limit") int limit);

    /***********************服务*******************************/
    /**
     * 基础服务
     */
    @POST("serviceApp/basicService")
    Observable<HttpResult<BaseServiceBean>> basicService();

    /**
     * 升级服务
     */
    @FormUrlEncoded
    @POST("serviceApp/upgradeService")
    Observable<HttpResult<List<UpServiceBean>>> upgradeService(@Field("start") int index, @Field("limit") int limit);

    @POST("serviceApp/upgradeServiceTitle")
    Observable<HttpResult<String>> upgradeServiceTitle();


    /**
     * 上下学接送服务
     */
    @POST("serviceApp/pickUpService")
    Observable<HttpResult<PickUpServiceBean>> pickUpService();

    /***********************地址***************************************/
    /**
     * 用户收货地址
     */
    @POST("addressApp/AddressList")
    Observable<HttpResult<List<LocationBean>>> addressList();


    /**
     * 添加收货地址
     */
    @FormUrlEncoded
    @POST("addressApp/insetAddress")
    Observable<HttpResult<Object>> insetAddress(@FieldMap Map<String, String> map);

    /**
     * 修改地址
     */
    @FormUrlEncoded
    @POST("addressApp/updateAddress")
    Observable<HttpResult<Object>> updateAddress(@FieldMap Map<String, String> map);

    /**
     * 修改默认地址
     */
    @FormUrlEncoded
    @POST("addressApp/updateDefault")
    Observable<HttpResult<Object>> updateDefault(@Field("addrid") String addrid);

    /**
     * 删除地址
     */
    @FormUrlEncoded
    @POST("addressApp/deleteAddress")
    Observable<HttpResult<Object>> deleteAddress(@Field("defau") String defau, @Field("addrid") String addrid);

    /**
     * 获取默认地址
     */
    @POST("addressApp/defaultAddr")
    Observable<HttpResult<LocationBean>> defaultAddr();

    /*******************教育中心**************************************/
    /**
     * 教育课程分类列表
     */
    @FormUrlEncoded
    @POST("curriculumApp/curriculumList")
    Observable<HttpResult<List<TeachClassBean>>> curriculumList(@Field("type") String type, @Field("start") int start, @Field("limit") int limit);

    /**
     * 收藏  (收藏分类列表    收藏单个课程)
     */
    @FormUrlEncoded
    @POST("curriculumApp/userCollection")
    Observable<HttpResult<Object>> userCollection(@Field("classId") String classId, @Field("ifcollection") String ifcollection, @Field("type") String type);

    /**
     * 报名
     */
    @FormUrlEncoded
    @POST("curriculumApp/apply")
    Observable<HttpResult<String>> apply(@Field("classId") String classId, @Field("count") String count);

    /**
     * 我是否收藏过该课程
     */
    @FormUrlEncoded
    @POST("curriculumApp/ifCollection")
    Observable<HttpResult<IfCollectBean>> ifCollection(@Field("classId") String classId, @Field("type") String type);

    /**
     * 精彩活动报名
     */
    @FormUrlEncoded
    @POST("curriculumApp/activityApply")
    Observable<HttpResult<String>> activityApply(@Field("activityid") String activityid, @Field("count") String count, @Field("type") String type);

    /**
     * 精彩活动列表
     */
    @FormUrlEncoded
    @POST("wonderfulActivityApp/wonderfulActivityList")
    Observable<HttpResult<List<ActivityBean>>> wonderfulActivityList(@Field("start") int index, @Field("limit") int limit);

    /**
     * 活动中心
     */
    @FormUrlEncoded
    @POST("wonderfulActivityApp/activityContent")
    Observable<HttpResult<List<ActivityCenterBean>>> activityContent(@Field("start") int index, @Field("limit") int limit);

    /**
     * 参加活动报名
     */
    @FormUrlEncoded
    @POST("wonderfulActivityApp/signUp")
    Observable<HttpResult<List<SignMemberBean>>> signUp(@Field("start") int index, @Field("limit") int limit, @Field("classId") String classId);

    /**
     * 活动评论
     */
    @FormUrlEncoded
    @POST("wonderfulActivityApp/comment")
    Observable<HttpResult<List<CommentBean>>> comment(@Field("start") int index, @Field("limit") int limit, @Field("classId") String classId);

    /**
     * 评论
     */
    @FormUrlEncoded
    @POST("wonderfulActivityApp/addComment")
    Observable<HttpResult<Object>> addComment(@Field("activityid") String activityid, @Field("content") String content);

    /*******************我的页面**************************************/
    /**
     * 我的收藏
     */
    @FormUrlEncoded
    @POST("collectionApp/myCollection")
    Observable<HttpResult<List<CollectBean>>> myCollection(@Field("start") int index, @Field("limit") int limit);

    /*******************教育**************************************/

    /**
     * 教育套课订单
     */
    @FormUrlEncoded
    @POST("curriculumApp/myCurriculumOrder")
    Observable<HttpResult<List<EducationBean>>> myCurriculumOrder(@Field("start") int start, @Field("limit") int limit, @Field("state") String state);

    /**
     * 我的精彩教育活动订单
     */
    @FormUrlEncoded
    @POST("curriculumApp/myJingCaiActivityOrder")
    Observable<HttpResult<List<EducationBean>>> myJingCaiActivityOrder(@Field("start") int index, @Field("limit") int limit, @Field("state") String type);

    /**
     * 订单
     */
    @FormUrlEncoded
    @POST("orderApp/myOrder")
    Observable<HttpResult<List<MyOrderBean>>> myOrder(@Field("start") int start, @Field("limit") int limit, @Field("types") String types);

    /**
     * 家政订单
     */
    @FormUrlEncoded
    @POST("orderApp/myCurriculumOrder")
    Observable<HttpResult<List<FamilyOrderBean>>> myFamilyOrder(@Field("start") int start, @Field("limit") int limit, @Field("state") String state);


    /*******************购物车*******************************/
    /**
     * 新增购物车
     */
    @FormUrlEncoded
    @POST("shopcarApp/insertShop")
    Observable<HttpResult<Object>> insertShop(@Field("goodsid") String goodsid);

    /**
     * 购物车数据
     */
    @FormUrlEncoded
    @POST("shopcarApp/shopList")
    Observable<HttpResult<List<ShopCarBean>>> shopList(@Field("type") String type);

    /**
     * 单个删除购物车
     */
    @FormUrlEncoded
    @POST("shopcarApp/delete")
    Observable<HttpResult<Object>> delete(@Field("goodsid") String goodsid);

    /**
     * 清空*/
    @FormUrlEncoded
    @POST("shopcarApp/emptyShop")
    Observable<HttpResult<Object>> emptyShop(@Field("type") String type);

    /**
     * 我的管家
     */
    @POST("userApp/myHouseKeeper")
    Observable<HttpResult<PhoneBean>> myHouseKeeper();

    /***********************积分明细********************************/
    /**
     * 获取积分明细
     */
    @FormUrlEncoded
    @POST("detailsApp/JiFenDetails")
    Observable<HttpResult<List<ScoreBean>>> JiFenDetails(@Field("start") int index, @Field("limit") int limit);
    /***********************积分兑换********************************/
    /**
     * 可以兑换的产品
     */
    @FormUrlEncoded
    @POST("detailsApp/detailsShop")
    Observable<HttpResult<List<ScoreShopBean>>> detailsShop(@Field("start") int index, @Field("limit") int limit);
    /***********************积分********************************/
    /**
     * 获取用户可使用积分
     */
    @POST("detailsApp/myJiFen")
    Observable<HttpResult<CollectScoreBean>> myJiFen();

    /**
     * 积分兑换馈物
     */
    @FormUrlEncoded
    @POST("detailsApp/duiJiFenOrder")
    Observable<HttpResult<Object>> duiJiFenOrder(@Field("orderNumber") String orderNumber);
    /*******************积分兑换订单*******************************/
    /**
     * 积分兑换订单
     */
    @FormUrlEncoded
    @POST("detailsApp/myJiFenOrder")
    Observable<HttpResult<List<ScoreOrderBean>>> myJiFenOrder(@Field("start") int index, @Field("limit") int limit, @Field("state") String state);

    /*******************管家*******************************/
    /**
     * 管家列表
     */
    @FormUrlEncoded
    @POST("userApp/houseKeeperList")
    Observable<HttpResult<List<ButlerBean>>> houseKeeperList(@Field("start") int index, @Field("limit") int limit);

    /**
     * 菜谱
     */
    @POST("userApp/caipu")
    Observable<HttpResult<Object>> caipu();


    /*******************我的问题*******************************/
    /**
     * 我的问题列表
     */
    @FormUrlEncoded
    @POST("problemApp/myProblem")
    Observable<HttpResult<List<QuestionBean>>> myProblem(@Field("start") int index, @Field("limit") int limit);

    /**
     * 用户签到
     */
    @POST("userApp/userCheckIn")
    Observable<HttpResult<String>> userCheckIn();

    /**************************定位***************************/
    /**
     * 查看定位
     */
    @FormUrlEncoded
    @POST("guanJiaServiceApp/seeDingwei")
    Observable<HttpResult<QiShouLocationBean>> seeDingwei(@Field("tongzhiid") String tongzhiid);

    /**************************家政预订单***************************/
    /**
     * 取消家政预订单
     */
    @FormUrlEncoded
    @POST("orderApp/canceljiazhengOrder")
    Observable<HttpResult<Object>> canceljiazhengOrder(@Field("jiazhengid") String jiazhengid);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("orderApp/userQuxiaoOrder")
    Observable<HttpResult<Object>> userQuxiaoOrder(@Field("orderid") String orderid);

    /**
     * 删除订单
     */
    @FormUrlEncoded
    @POST("orderApp/removeJiazhengOrder")
    Observable<HttpResult<Object>> removeJiazhengOrder(@Field("jiazhengid") String jiazhengid);


    /*******************上下学接送*******************************/

    /**
     * 新增幼儿信息
     */
    @FormUrlEncoded
    @POST("pickUpApp/insertChildInfo")
    Observable<HttpResult<Object>> insertChildInfo(@FieldMap Map<String, String> map);

    /**
     * 新增幼儿家长
     */
    @FormUrlEncoded
    @POST("pickUpApp/insertParents")
    Observable<HttpResult<Object>> insertParents(@FieldMap Map<String, String> map);

    /**
     * 获取幼儿列表
     */
    @FormUrlEncoded
    @POST("pickUpApp/childInfo")
    Observable<HttpResult<List<ChildInfoBean>>> childInfo(@Field("start") int index, @Field("limit") int limit);

    /**
     * 获取家长列表
     */
    @FormUrlEncoded
    @POST("pickUpApp/parentsInfo")
    Observable<HttpResult<List<ParentInfoBean>>> parentsInfo(@Field("start") int index, @Field("limit") int limit);

    /**
     * 新建线路
     */
    @FormUrlEncoded
    @POST("pickUpApp/createRoute")
    Observable<HttpResult<String>> createRoute(@FieldMap Map<String, String> map);

    /**
     * 我的行程
     */
    @FormUrlEncoded
    @POST("pickUpApp/myRoute")
    Observable<HttpResult<List<ScheduleBean>>> myRoute(@Field("start") int index, @Field("limit") int limit);

    /**
     * 学校列表
     */
    @POST("pickUpApp/schoolList")
    Observable<HttpResult<List<SchoolBean>>> schoolList();

    /*********************商城***********************/
    /**
     * 是否在首页上显示
     */
    @FormUrlEncoded
    @POST("goodsApp/ifShouYeShow")
    Observable<HttpResult<List<DishBean>>> ifShouYeShow(@Field("start") int index, @Field("limit") int limit, @Field("type") String type);

    /**
     * 菜品标签
     */
    @POST("goodsApp/dishes")
    Observable<HttpResult<List<LabelBean>>> dishes();

    /**
     * 商品标签
     */
    @POST("goodsApp/goods")
    Observable<HttpResult<List<LabelBean>>> goods();

    /**
     * 根据标签获取商品
     */
    @FormUrlEncoded
    @POST("goodsApp/dishesOrGoods")
    Observable<HttpResult<List<GoodsBean>>> dishesOrGoods(@Field("start") int index, @Field("limit") int limit, @FieldMap Map<String, String> map);

    /**
     * 新增菜品订单
     */
    @FormUrlEncoded
    @POST("orderApp/saveOrder")
    Observable<HttpResult<String>> saveOrder(@Field("addrid") String addrid, @Field("caipuId") String cpId, @Field("count") int count);

    /**
     * 新建订单
     */
    @FormUrlEncoded
    @POST("orderApp/createOrder")
    Observable<HttpResult<String>> createOrder(@Field("type") String type, @Field("addrid") String addrId);

    /**
     * 新增家政订单
     */
    @FormUrlEncoded
    @POST("orderApp/addJiaZhengOrder")
    Observable<HttpResult<String>> addJiaZhengOrder(@FieldMap Map<String, String> map);


    /**
     * 新增积分商城兑换订单
     */
    @FormUrlEncoded
    @POST("detailsApp/addJiFenOrder")
    Observable<HttpResult<String>> addJiFenOrder(@Field("integral_goods_id") String goodsId, @Field("addrid") String addrid);


    /**
     * 取消兑换订单
     */
    @FormUrlEncoded
    @POST("detailsApp/cancelJiFenOrder")
    Observable<HttpResult<Object>> cancelJiFenOrder(@Field("jifenid") String jifenid);

    /**
     * 删除兑换订单
     */
    @FormUrlEncoded
    @POST("detailsApp/removeJiFenOrder")
    Observable<HttpResult<Object>> removeJiFenOrder(@Field("jifenid") String jifenid);

    /**
     * 取消普通订单
     */
    @FormUrlEncoded
    @POST("orderApp/cancelOrder")
    Observable<HttpResult<Object>> cancelOrder(@Field("orderid") String orderid);

    /**
     * 删除普通订单
     */
    @FormUrlEncoded
    @POST("orderApp/removeOrder")
    Observable<HttpResult<Object>> removeOrder(@Field("orderid") String orderid);

    /**
     * Posts a single orderid form field, as cancelOrder and removeOrder do, but to its own
     * endpoint path, so the three are not interchangeable. HttpResult<Object> gives Gson no target
     * class for the payload. Whatever the server returns there arrives as generic maps, lists,
     * strings, numbers or booleans, and callers that need it must cast or convert.
     */
    @FormUrlEncoded
    @POST("orderApp/deleteCOrder")
    Observable<HttpResult<Object>> deleteCOrder(@Field("orderid") String orderid);

    /*****************支付**********************/
    /**
     * 支付宝购买
     */
    @FormUrlEncoded
    @POST("apiPay/buyOrder")
    Observable<HttpResult<String>> aLiBuy(@Field("money") String money, @Field("orderNumber") String orderNumber, @Field("type") String type);

    /**
     * 活动报名支付
     */
    @FormUrlEncoded
    @POST("apiPay/baoMingActivity")
    Observable<HttpResult<String>> baoMingActivity(@Field("orderNumber") String orderNumber);

    /**
     * 拉起微信
     */
    @FormUrlEncoded
    @POST("apiPay/weixinBuyOrder")
    Observable<HttpResult<PayWXResultBean>> weixinBuy(@Field("money") String money, @Field("orderNumber") String orderNumber, @Field("type") String type);

    /**
     * 获取access_token
     */
    @GET
    Observable<Object> getAccessToken(@Url String url);

    /*****************小区**********************/
    /**
     * 获取小区列表
     */
    @POST("communityApp/communityList")
    Observable<HttpResult<List<ZoneBean>>> getZoneList();
}
