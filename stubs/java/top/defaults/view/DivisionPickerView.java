/*
 * Three NumberPicker wheels cascade: setDivisions fills the first, and each fill or scroll resets
 * the next wheel to the chosen item's children at index 0, down to the third; an empty level shows
 * one blank entry and ends getSelectedDivision.
 */
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the unavailable picker library (com.github.duanhong169:picker-view), written from
 * its callers: three cascading wheels (province, city, district) built on NumberPicker.
 */
public class DivisionPickerView extends LinearLayout {
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final List<List<? extends Division>> levels = new ArrayList<>();

    public DivisionPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < wheels.length; i++) {
            final int level = i;
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fill(level + 1);
                }
            });
            addView(wheels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            levels.add(new ArrayList<Division>());
        }
    }

    public void setDivisions(List<? extends Division> divisions) {
        levels.set(0, divisions);
        show(0);
    }

    /**
     * The division chosen on the deepest wheel that has any.
     */
    public Division getSelectedDivision() {
        Division selected = null;
        for (int i = 0; i < wheels.length; i++) {
            if (levels.get(i).isEmpty()) break;
            selected = levels.get(i).get(wheels[i].getValue());
        }
        return selected;
    }

    private void fill(int level) {
        if (level >= wheels.length) return;
        Division parent = levels.get(level - 1).isEmpty() ? null : levels.get(level - 1).get(wheels[level - 1].getValue());
        List<? extends Division> children = parent == null ? null : parent.getChildren();
        levels.set(level, children == null ? new ArrayList<Division>() : children);
        show(level);
    }

    private void show(int level) {
        List<? extends Division> items = levels.get(level);
        NumberPicker wheel = wheels[level];
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(items.size() - 1, 0));
        String[] names = new String[Math.max(items.size(), 1)];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            names[i] = items.get(i).getName();
        }
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
        fill(level + 1);
    }
}
