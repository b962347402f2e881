/*
 * Posted as a Runnable to redraw only the first row of the home fragment's list, passing false as
 * the change payload.
 */
package app.health.query;

import androidx.recyclerview.widget.RecyclerView;

import com.fentevia.funkeep.function.main.HomeFragment;

public final class HomeRefreshTask implements Runnable {
    public final HomeFragment fragment;

    public HomeRefreshTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Partial refresh of the first list item
        RecyclerView.Adapter adapter = fragment.adapter;
        // Skipped while the fragment has no adapter yet.
        if (adapter!=null)
        adapter.notifyItemChanged(0, false);
    }
}
