/*
 * Format templates for the pages the app shows in a web view. Each %s is filled in order by a
 * format call, so the argument order must match the query parameters.
 */
package com.fenvolix.butler.ui.main;

public interface WebUrl {
    String MYTASK = "https://203.0.113.10/guanjia/userApp/myTask?userid=%s";   //我的任务

    String WONDERFULACTIVITYAPP = "https://203.0.113.10/guanjia/wonderfulActivityApp/selectActivity?activityid=%s"; //精彩活动

    String EVENTCONTENT = "https://203.0.113.10/guanjia/wonderfulActivityApp/eventContent?activityid=%s";   //活动内容


    /**
     * Takes two arguments in order, userid then type.
     */
    String GUANJIADETAILS = "https://203.0.113.10/guanjia/userApp/guanjiaDetails?userid=%s&type=%s";     //个人简介和企业简介

    /**
     * Takes three arguments in order: goodsid, userid, type.
     */
    String SHOPINFO = "https://203.0.113.10/guanjia/goodsApp/shopInfo?goodsid=%s&userid=%s&type=%s";

    String ORDERCURRICULUMDETAILS = "https://203.0.113.10/guanjia/orderApp/orderCurriculumDetails?orderid=%s";  //精彩课程详情

    String CURRICULUM = "https://203.0.113.10/guanjia/curriculumApp/curriculum?classId=%s";    //课程内容

    String GETPROBLEMDETAILS = "https://203.0.113.10/guanjia/problemApp/getProblemDetails?problemId=%s";    //热点问题内容

    String DETAILSINFO = "https://203.0.113.10/guanjia/detailsApp/detailsInfo?shopid=%s";     //积分订单详情

    String USERJIFENORDERDETAILS = "https://203.0.113.10/guanjia/detailsApp/userJiFenOrderDetails?orderid=%s";     //我的订单 - 积分

    String USERORDERDETAILS = "https://203.0.113.10/guanjia/orderApp/userOrderDetails?orderid=%s";   //我的订单

    String USERJIAZHENGORDERDETAILS = "https://203.0.113.10/guanjia/orderApp/userjiazhengOrderDetails?orderid=%s";   //我的订单 - 家政服务

    String UPGRADEDETAILS = "https://203.0.113.10/guanjia/serviceApp/upgradeDetails?upgradeid=%s";   //精彩服务

    String COMPANYSTYLE = "https://203.0.113.10/guanjia/userApp/company_style?company_style_id=%s";


}
