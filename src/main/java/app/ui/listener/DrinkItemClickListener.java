/*
 * Opens the time picker for a drink reminder row when it is tapped, passing the row's adapter
 * position read at click time so that moved rows map correctly.
 */
package app.ui.listener;

import android.view.View;

import com.control.recycler.BaseViewHolder;
import com.fentevia.funkeep.adapter.DrinkAdapter;

public final class DrinkItemClickListener implements View.OnClickListener {
    private final DrinkAdapter adapter;
    private final BaseViewHolder holder;

    public DrinkItemClickListener(DrinkAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int adapterPosition = holder.getAdapterPosition();
        adapter.remindView.showTimePicker(adapterPosition);
    }
}
