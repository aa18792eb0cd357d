package top.defaults.view;

import java.util.List;

/**
 * Stand-in for the unavailable picker library (com.github.duanhong169:picker-view), written from
 * its callers: one administrative division (province, city or district).
 */
public interface Division {
    String getName();

    List<? extends Division> getChildren();

    Division getParent();
}
