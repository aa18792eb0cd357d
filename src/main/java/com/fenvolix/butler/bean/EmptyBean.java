/*
 * An empty BaseBean subclass that declares no fields or methods of its own.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class EmptyBean extends BaseBean {
}
