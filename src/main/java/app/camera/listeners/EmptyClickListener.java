/*
 * Click listener whose onClick does nothing with the click it receives.
 */
package app.camera.listeners;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
