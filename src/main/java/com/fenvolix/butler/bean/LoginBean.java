package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class LoginBean extends BaseBean {
}
