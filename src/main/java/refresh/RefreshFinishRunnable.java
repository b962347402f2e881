package refresh;

import com.fentevia.funkeep.view.customview.RefreshLoadMoreLayout;

/**
 * Posted to the pull-to-refresh layout to end its refresh: the header goes back and the layout
 * accepts the next pull.
 */
public final class RefreshFinishRunnable implements Runnable {
    public final RefreshLoadMoreLayout layout;

    public RefreshFinishRunnable(RefreshLoadMoreLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        layout.stopRefresh();
    }
}
