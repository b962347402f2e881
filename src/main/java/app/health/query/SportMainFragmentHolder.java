package app.health.query;

import app.ui.adapter.ObservableAdapter;
import com.fentevia.funkeep.function.main.SportMainFragment;

/**
 * Keeps a reference to the fragment and overrides nothing from ObservableAdapter.
 */
public final class SportMainFragmentHolder extends ObservableAdapter {

    public final SportMainFragment fragment;
    public SportMainFragmentHolder(SportMainFragment fragment) {
        this.fragment = fragment;
    }


}
