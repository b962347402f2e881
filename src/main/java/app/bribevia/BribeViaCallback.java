package app.bribevia;

import com.fentevia.funkeep.bean.ItemBribeVia;

import app.mvp.BaseCallback;

/**
 * View callbacks for the more-dial screen.
 */
public interface BribeViaCallback extends BaseCallback {
    void dismiss();

    void onMoreItemChosen(int position, ItemBribeVia itemBribeVia);
}
