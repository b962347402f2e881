/*
 * Forwards a view click to one of two static handlers, chosen by the integer given at
 * construction, after casting the stored target and argument to the types that handler expects.
 */
package com.fentevia.funkeep.countrypick;

import android.app.Dialog;
import android.view.View;

import com.fentevia.funkeep.function.minesett.PermissionSettingActivity;

public final class ClickDispatcher implements View.OnClickListener {
    public final int which;
    public final Object target, argument;

    public ClickDispatcher(int i, Object obj, Object obj2) {
        this.which = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the country-row handler. Any other value, including negatives, goes to
        // the permission-settings dialog handler, where a mismatched target type fails the cast.
        switch (this.which) {
            case 0:
                CountryPickerAdapter.onItemClickBridge((CountryPickerAdapter) this.target, (Country) this.argument, view);
                return;
            default:
                PermissionSettingActivity.setXiaomiPhoneInfo((PermissionSettingActivity) this.target, (Dialog) this.argument);
                return;
        }
    }
}
