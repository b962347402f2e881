/*
 * Opens the module settings screen on tap. It first calls the home fragment presenter's
 * openModuleSettings and then starts the module activity from HomeFragment's static context. The
 * position argument is not stored.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.fentevia.funkeep.adapter.HomeRvAdapter;
import com.fentevia.funkeep.function.main.HomeFragment;
import com.fentevia.funkeep.function.module.ModuleActivity;

public final class ModuleEntryClickListener implements View.OnClickListener {
    private final HomeRvAdapter adapter;

    public ModuleEntryClickListener(HomeRvAdapter adapter, int position) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ((HomeFragment) adapter.listener).presenter.openModuleSettings();
        HomeFragment.context.startActivity(new Intent(HomeFragment.context, ModuleActivity.class));
    }
}
