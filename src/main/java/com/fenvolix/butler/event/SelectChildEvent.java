package com.fenvolix.butler.event;

/**
 * Names and ids of the chosen children, each comma-joined in the same order.
 */
public class SelectChildEvent {

    private String names;
    private String ids;

    public SelectChildEvent(String names, String ids) {
        this.names = names;
        this.ids = ids;
    }

    public String getNames() {
        return names;
    }

    public String getIds() {
        return ids;
    }
}
