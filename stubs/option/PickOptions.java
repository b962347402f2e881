// Stand-in for the options object of the Android-PickerView wheel date picker
// (com.bigkoo.pickerview.configure.PickerOptions), which no registry serves under this name.
// Only the members the app sets are kept: the context and the date-selected callback.
package option;

import android.content.Context;
import android.view.View;

import java.util.Date;

public class PickOptions {

    /**
     * Called with the picked date when the user confirms.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public Context context;

    public OnTimeSelectListener callback;
}
