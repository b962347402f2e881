/*
 * Implements AlertDialogAbout.AboutListener for a MineFragment, holding the fragment it was
 * created with in a final field.
 */
package app.health.query;

import com.fentevia.funkeep.function.main.MineFragment;
import com.fentevia.funkeep.view.AlertDialogAbout;

public final class MineAboutListener implements AlertDialogAbout.AboutListener {

    public final MineFragment mineFragment;

    public MineAboutListener(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }
}
