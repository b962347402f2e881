/*
 * Shows a list of ItemBribeVia entries as dial tiles. g wraps the view that f returns for
 * item_more_dial in a DialHolder, whose icon and frame are bound by ButterKnife. c does the
 * per-item work. It records the selected item's position in selectedPosition. When no payloads are
 * passed, it also loads the item's image URL with Glide, picks the selected or default frame
 * background, and gives the frame a BribeViaClickListener holding this adapter and the position.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.control.recycler.BaseTurboAdapter;
import com.control.recycler.BaseViewHolder;
import com.hein.funtest.R;
import com.fentevia.funkeep.bean.ItemBribeVia;
import com.fentevia.funkeep.main.App;

import app.ui.listener.BribeViaClickListener;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

public class BribeViaAdapter extends BaseTurboAdapter {
    public DialListener dialListener;
    /**
     * Position of the last bound item whose isSelected was true, and -1 until such an item is
     * bound. Binding an unselected item never resets it.
     */
    public int selectedPosition = -1;


    public interface DialListener {
    }

    public BribeViaAdapter(AppCompatActivity context, ArrayList dataList) {
        super(context, dataList);
    }


    @Override
    public final int d(int position) {
        return 1;
    }

    @Override
    public final BaseViewHolder g(int viewType, ViewGroup parent) {
        return new DialHolder(f(R.layout.item_more_dial, parent));
    }

    @Override
    public final void b(BaseViewHolder holder, Object ob) {
        ItemBribeVia data = (ItemBribeVia) ob;
    }

    @Override
    public final void c(BaseViewHolder holder, Object ob, List padloads) {
        ItemBribeVia data = (ItemBribeVia) ob;
        if (holder instanceof DialHolder) {
            boolean select = data.isSelected();
            int pos = holder.getAdapterPosition();
            // Only selected items change the field, so if items 2 and 5 are both selected,
            // whichever is bound last wins.
            selectedPosition = select ? pos : selectedPosition;

            // Non-empty payloads skip the image, background and listener, but selectedPosition
            // above is still updated.
            if (padloads.isEmpty()) {
                // load the dial preview image into the icon
                App app = App.instance;
                String diaurl = data.getDiaurl();
                Glide.with(app).load(diaurl).into(((DialHolder) holder).imgIcon);
                ((DialHolder) holder).llFrame.setBackgroundResource(select ? R.drawable.bg_more_dial_selected : R.drawable.bg_more_dial_default);
                ((DialHolder) holder).llFrame.setOnClickListener(new BribeViaClickListener(this, pos));
            }
        }
    }


    public class DialHolder extends BaseViewHolder {
        @BindView(R.id.img_more_dial_icon)
        ImageView imgIcon;
        @BindView(R.id.ll_more_dial_frame)
        LinearLayout llFrame;

        public DialHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
