/*
 * Asks the module adapter's listener to flip a module's enabled state on tap. Because checked is
 * fixed at construction, every click sends its negation; for example, a listener built with true
 * requests false on each click until a new listener is made.
 */
package app.ui.listener;

import android.view.View;

import com.fentevia.funkeep.adapter.ModuleAdapter;

public final class ModuleToggleListener implements View.OnClickListener {
    private final ModuleAdapter adapter;
    private final int position;
    private final boolean checked;

    public ModuleToggleListener(ModuleAdapter adapter, int position, boolean checked) {
        this.adapter = adapter;
        this.position = position;
        this.checked = checked;
    }

    @Override
    public void onClick(View view) {
        boolean newChecked = !checked;
        adapter.listener.setModuleEnabled(position, newChecked);
    }
}
