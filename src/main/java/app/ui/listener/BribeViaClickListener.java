/*
 * Handles a tap on a list item. It moves the single selection mark from the previously selected
 * item to this one and redraws the list. When the main service exists and is in state 2, it then
 * opens a confirm/cancel dialog whose confirm listener receives the owning fragment and the
 * selected index.
 */
package app.ui.listener;

import android.view.View;

import app.bribevia.DialogConfirmListener;
import app.ui.bribevia.CallbackHandler;
import app.util.ResourceUtils;
import com.hein.funtest.R;
import com.fentevia.funkeep.adapter.BribeViaAdapter;
import com.fentevia.funkeep.bean.ItemBribeVia;
import com.fentevia.funkeep.function.bribevia.BribeViaFragment;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.service.MainService;
import com.fentevia.funkeep.view.AlertDialogText;

import java.util.List;

public final class BribeViaClickListener implements View.OnClickListener {
    private final BribeViaAdapter adapter;
    private final int position;

    public BribeViaClickListener(BribeViaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int previous = adapter.selectedPosition;
        List data = adapter.items;
        // -1 means nothing was selected yet, so there is no previous item to clear.
        if (previous != -1) {
            ((ItemBribeVia) data.get(previous)).setSelected(false);
        }
        ((ItemBribeVia) data.get(position)).setSelected(true);
        adapter.selectedPosition = position;
        // A full refresh redraws both the item that was cleared and the one newly marked.
        adapter.notifyDataSetChanged();
        BribeViaAdapter.DialListener listener = adapter.dialListener;
        // Reads back the value just stored, so it equals position.
        int selected = adapter.selectedPosition;
        // adapter.listener must be a CallbackHandler whose fragment is a BribeViaFragment.
        BribeViaFragment fragment = (BribeViaFragment) ((CallbackHandler) listener).owner;
        MainService service = App.instance.mainService;
        // With no service, or any other state, the selection still changes but no dialog is shown.
        if (service != null && service.serviceState == 2) {
            AlertDialogText dialog = new AlertDialogText(fragment.activity);
            dialog.title = ResourceUtils.getString(R.string.dial_title);
            dialog.message = ResourceUtils.getString(R.string.dial_dialog_point);
            // The confirm listener keeps the fragment and index so it can act on the chosen item
            // when OK is pressed.
            dialog.setButtons(ResourceUtils.getString(R.string.ok), ResourceUtils.getString(R.string.cancel), new DialogConfirmListener(fragment, selected));
            dialog.show();
        }
    }
}
