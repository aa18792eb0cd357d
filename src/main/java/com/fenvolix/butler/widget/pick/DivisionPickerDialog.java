/*
 * Shows a three-level picker filled from a JSON raw resource. Gson reads the file into nested Area
 * nodes, a recursive pass sets each node's parent, and the tree goes to the picker view once the
 * base class has inflated the layout. The choice is read back through getSelectedDivision, which
 * depends on init having run.
 */
package com.fenvolix.butler.widget.pick;

import android.content.Context;
import android.view.View;

import com.fenvolix.butler.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import top.defaults.view.Division;
import top.defaults.view.DivisionPickerView;

/**
 * Picks a province, city and district from res/raw/divisions.json.
 */
public class DivisionPickerDialog extends BaseDialogFragment {
    private DivisionPickerView picker;

    /**
     * @param type the dialog style; only the plain centred dialog (0) is made here
     */
    public static DivisionPickerDialog newInstance(int type, ActionListener actionListener) {
        DivisionPickerDialog dialog = new DivisionPickerDialog();
        dialog.actionListener = actionListener;
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_division_picker;
    }

    @Override
    protected void init(View view) {
        // picker is set only here, so getSelectedDivision works only after the dialog's view has
        // been created.
        picker = view.findViewById(R.id.picker);
        picker.setDivisions(loadDivisions(view.getContext()));
    }

    public Division getSelectedDivision() {
        return picker.getSelectedDivision();
    }

    static List<Area> loadDivisions(Context context) {
        InputStreamReader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.divisions), StandardCharsets.UTF_8);
        List<Area> areas = new Gson().fromJson(reader, new TypeToken<List<Area>>() {
        }.getType());
        // Gson leaves parent unset because it is transient, so it is filled in here. Top-level
        // areas keep a null parent.
        link(areas, null);
        return areas;
    }

    private static void link(List<Area> areas, Area parent) {
        // A leaf's children list may be null, which ends the recursion at that node.
        if (areas == null) return;
        for (Area area : areas) {
            area.parent = parent;
            link(area.children, area);
        }
    }

    static class Area implements Division {
        String name;
        List<Area> children;
        transient Area parent;

        @Override
        public String getName() {
            return name;
        }

        @Override
        public List<Area> getChildren() {
            return children;
        }

        @Override
        public Division getParent() {
            return parent;
        }
    }
}
