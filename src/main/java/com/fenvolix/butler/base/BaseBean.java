package com.fenvolix.butler.base;

import java.io.Serializable;

/**
 * Base of the server's data beans; Serializable so beans travel in Intent extras.
 */
public class BaseBean implements Serializable {
}
