/*
 * Shows the available watch dials as selectable rows. g inflates item_dial into a DialHolder. All
 * binding happens in the payload-aware c, not in b, which is left empty. A full bind sets the
 * name, the picture, the selection state and the listeners. A bind with any payload only refreshes
 * the radio button's checked state, so callers can change the selection without reloading
 * pictures.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.control.recycler.BaseTurboAdapter;
import com.control.recycler.BaseViewHolder;
import com.hein.funtest.R;
import com.fentevia.funkeep.bean.ItemDial;
import com.fentevia.funkeep.main.App;

import app.ui.listener.SwitchableClickListener;
import app.ui.listener.DeviceDialListener;

import java.util.ArrayList;
import java.util.List;

import dial.view.DialSettingCallback;

public class DeviceDialAdapter extends BaseTurboAdapter<DeviceDialAdapter.DialHolder, ItemDial> {


    public DeviceDialAdapter(AppCompatActivity context, ArrayList<ItemDial> dataSet, DialSettingCallback callback) {
        super(context, dataSet);

        this.callback = callback;
    }

    @Override
    public final int d(int viewType) {
        return 1;
    }

    @Override
    public final DialHolder g(int viewType, ViewGroup parent) {
        return new DialHolder(f(R.layout.item_dial, parent));
    }

    @Override
    public final void b(DialHolder holder, ItemDial itemDial) {

    }

    /**
     * Kept for the adapter's lifetime and readable by anything holding the adapter; nothing in
     * this class calls it.
     */
    public final DialSettingCallback callback;

    public class DialHolder extends BaseViewHolder {

        @BindView(R.id.rb_dial_item_index)
        RadioButton rbIndex;
        @BindView(R.id.tv_dial_item_edit)
        TextView tvEdit;
        @BindView(R.id.iv_picture)
        ImageView ivPicture;

        public DialHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public final void c(DialHolder holder, ItemDial itemDial, List<Object> payloads) {
        if (holder instanceof DialHolder) {
            String dialName = itemDial.getDialName();
            String dialUrl = itemDial.getPictureurl();
            int picId = itemDial.getPictureid();
            boolean isSupportEdit = itemDial.isSupportEdit();

            if (payloads.isEmpty()) {

                holder.rbIndex.setText(dialName);
                // A nonzero picture id shows the bundled dial icon instead of the remote picture;
                // only an id of 0 loads the URL through Glide.
                if (picId != 0)
                    Glide.with(App.instance).load(R.mipmap.dial_icon).into(holder.ivPicture);
                else
                    Glide.with(App.instance).load(dialUrl).into(holder.ivPicture);


                //是否选中
                holder.rbIndex.setChecked(itemDial.getSelected());
                // A fresh listener tied to this adapter and this holder is attached on each full
                // bind.
                holder.rbIndex.setOnCheckedChangeListener(new DeviceDialListener(this, holder));

                // The edit link is shown and wired only for dials that allow editing. Hiding it
                // otherwise keeps a reused holder from showing a previous dial's link.
                if (isSupportEdit) {
                    holder.tvEdit.setVisibility(View.VISIBLE);
                    holder.tvEdit.setOnClickListener(new SwitchableClickListener(0, this, holder));
                } else {
                    holder.tvEdit.setVisibility(View.GONE);
                }
            } else {
                holder.rbIndex.setChecked(itemDial.getSelected());

            }
        }
    }

}
