/*
 * An empty BaseBean subclass that adds no fields or methods.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class PayOrderBean extends BaseBean {
}
