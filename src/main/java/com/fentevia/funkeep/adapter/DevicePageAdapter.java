/*
 * Lists device pages, each with a name and an on/off toggle, and reports toggle changes to an
 * optional ToggleListener. b stores the row's layout position as the toggle's tag and makes the
 * adapter itself the toggle's listener. onCheckedChanged reads that tag back and forwards the
 * position and the new state.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.control.recycler.BaseTurboAdapter;
import com.control.recycler.BaseViewHolder;
import com.hein.funtest.R;
import com.fentevia.funkeep.bean.DevicePageShow;

import java.util.ArrayList;

public class DevicePageAdapter extends BaseTurboAdapter<DevicePageAdapter.DevicePageHolder, DevicePageShow> implements CompoundButton.OnCheckedChangeListener {
    public DevicePageAdapter(AppCompatActivity context, ArrayList<DevicePageShow> dataSet) {
        super(context, dataSet);

    }


    @Override
    public final int d(int viewType) {
        return 1;
    }

    @Override
    public final DevicePageHolder g(int viewType, ViewGroup parent) {
        return new DevicePageHolder(f(R.layout.item_page_show, parent));
    }

    @Override
    public final void b(DevicePageHolder holder, DevicePageShow devicePageShow) {
        if (holder instanceof DevicePageHolder) {
            String pagename = devicePageShow.getPageName();
            int type = devicePageShow.getType();
            holder.tvPageName.setText(pagename);
            holder.tbPage.setTag(holder.getLayoutPosition());
            // Page types 10 and 13 hide the toggle with INVISIBLE, which keeps its space, and they
            // get no checked state or listener.
            if (type == 10 || type == 13) {
                holder.tbPage.setVisibility(View.INVISIBLE);
            } else {
                holder.tbPage.setVisibility(View.VISIBLE);
                //是否选中
                holder.tbPage.setChecked(devicePageShow.isEanble());
                // The position reaches onCheckedChanged through the tag rather than the holder, so
                // the tag has to be set on every bind, as done above.
                holder.tbPage.setOnCheckedChangeListener(this);
            }
        }
    }

    public class DevicePageHolder extends BaseViewHolder {

        @BindView(R.id.tv_item_page_show)
        TextView tvPageName;
        @BindView(R.id.tb_item_page_show)
        ToggleButton tbPage;

        public DevicePageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The tag is unboxed as an int, so every toggle bound to this adapter must carry the
        // Integer tag set in b. Changes are dropped when no listener is set or when the view is
        // not the page toggle.
        int pos = (int) compoundButton.getTag();
        if (listener != null)
            if (compoundButton.getId() == R.id.tb_item_page_show)

                listener.setPageShow(pos, b);
    }


    public interface ToggleListener {
        void setPageShow(int pos, boolean isChecked);
    }


    /**
     * Public and null by default; while it is null, all toggle changes are ignored.
     */
    public ToggleListener listener;
}
