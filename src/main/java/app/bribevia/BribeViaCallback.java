/*
 * Presenter interface: a caller can close it, or report a chosen position along with the item at
 * that position.
 */
package app.bribevia;

import com.fentevia.funkeep.bean.ItemBribeVia;

import com.fentevia.funkeep.inteface.IPresenter;

public interface BribeViaCallback extends IPresenter {
    void dismiss();

    void onMoreItemChosen(int position, ItemBribeVia itemBribeVia);
}
