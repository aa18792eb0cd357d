package com.fenvolix.butler.widget.pick;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.NumberPicker;

import com.fenvolix.butler.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import top.defaults.view.Division;
import top.defaults.view.DivisionPickerView;

@RunWith(RobolectricTestRunner.class)
public class DivisionPickerDialogTest {
    private Division done;

    /** Scrolling a wheel, as a user's fling does: sets the value and notifies the listener. */
    private static void scroll(NumberPicker wheel, int value) {
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }

    @Test
    public void provinceCascadesToItsCitiesAndDoneReportsTheDistrict() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final DivisionPickerDialog dialog = DivisionPickerDialog.newInstance(0, new ActionListener() {
            @Override
            public void onCancelClick(BaseDialogFragment d) {
            }

            @Override
            public void onDoneClick(BaseDialogFragment d) {
                done = ((DivisionPickerDialog) d).getSelectedDivision();
            }
        });
        dialog.show(activity.getFragmentManager(), "p");
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        DivisionPickerView picker = dialog.getDialog().findViewById(R.id.picker);
        NumberPicker province = (NumberPicker) picker.getChildAt(0);
        NumberPicker city = (NumberPicker) picker.getChildAt(1);
        NumberPicker district = (NumberPicker) picker.getChildAt(2);

        scroll(province, 4);
        assertEquals("广东省", province.getDisplayedValues()[province.getValue()]);
        assertEquals(1, city.getMaxValue());
        assertEquals("广州市", city.getDisplayedValues()[0]);
        scroll(city, 1);
        scroll(district, 2);

        dialog.getDialog().findViewById(R.id.tv_done).performClick();
        assertEquals("南山区", done.getName());
        assertEquals("深圳市", done.getParent().getName());
        assertEquals("广东省", done.getParent().getParent().getName());
    }
}
