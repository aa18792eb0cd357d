/*
 * Carries one label string passed to the constructor and read back through getLabel; the class
 * implements Serializable.
 */
package com.fenvolix.butler.event;

import java.io.Serializable;

public class WeekLabelEvent implements Serializable {

    String label;

    public WeekLabelEvent(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

}
