// Stand-in for the Android-PickerView wheel date picker dialog
// (com.bigkoo.pickerview.view.TimePickerView), which no registry serves under this name.
// Year, month and day wheels (android.widget.NumberPicker) in a plain dialog; confirming hands
// the picked date to PickOptions.callback.
package picker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

import option.PickOptions;

public class PickerLauncher {
    private final PickOptions options;

    public PickerLauncher(PickOptions options) {
        this.options = options;
    }

    /**
     * Opens the dialog at today's date.
     */
    public void show() {
        Calendar today = Calendar.getInstance();
        final LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker year = wheel(1900, 2100, today.get(Calendar.YEAR));
        final NumberPicker month = wheel(1, 12, today.get(Calendar.MONTH) + 1);
        final NumberPicker day = wheel(1, today.getActualMaximum(Calendar.DAY_OF_MONTH), today.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener daysInMonth = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(year.getValue(), month.getValue() - 1, 1);
                day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        year.setOnValueChangedListener(daysInMonth);
        month.setOnValueChangedListener(daysInMonth);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        root.addView(year, params);
        root.addView(month, new LinearLayout.LayoutParams(params));
        root.addView(day, new LinearLayout.LayoutParams(params));
        // A plain AlertDialog here; the library's TimePickerView shows its wheels in a panel at
        // the bottom of the activity's window, with its own cancel and confirm bar.
        new AlertDialog.Builder(options.context)
                .setView(root)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (options.callback == null) {
                            return;
                        }
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(year.getValue(), month.getValue() - 1, day.getValue());
                        options.callback.onTimeSelect(picked.getTime(), root);
                    }
                })
                .show();
    }

    private NumberPicker wheel(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(options.context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }
}
