/*
 * Shows SportToolbar entries as a row of named items. g wraps the view that f returns for
 * item_sport_toolbar in a SportToobarHolder bound by ButterKnife. b sets the sport name and shows
 * or hides the picker view by sport type. Unlike the other adapters here, it accepts any Context
 * and List.
 */
package com.fentevia.funkeep.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.control.recycler.BaseTurboAdapter;
import com.control.recycler.BaseViewHolder;
import com.hein.funtest.R;
import com.fentevia.funkeep.bean.SportToolbar;

import java.util.List;

public class SportToolbarAdapter extends BaseTurboAdapter {

    public SportToolbarAdapter(Context context, List dataList) {
        super(context, dataList);

    }

    @Override
    public final int d(int position) {
        return 1;
    }

    @Override
    public final BaseViewHolder g(int viewType, ViewGroup parent) {
        return new SportToobarHolder(f(R.layout.item_sport_toolbar, parent));
    }

    @Override
    public final void b(BaseViewHolder holder, Object ob) {
        SportToolbar tb = (SportToolbar) ob;
        if (holder instanceof SportToobarHolder) {
            String sportName = tb.getSportName();
            ((SportToobarHolder) holder).tvName.setText(sportName);

            // Sport type 4 hides the picker view and every other type shows it. Both branches set
            // it, so the result depends only on the current entry.
            if (tb.getSportType() == 4) {
                ((SportToobarHolder) holder).Viewpickersportmoudle.setVisibility(View.GONE);
            } else {
                ((SportToobarHolder) holder).Viewpickersportmoudle.setVisibility(View.VISIBLE);

            }
        }

    }

    public class SportToobarHolder extends BaseViewHolder {
        @BindView(R.id.tv_sport_toolbar_item_name)
        TextView tvName;
        @BindView(R.id.view_picker_sportmoudle)
        View Viewpickersportmoudle;

        public SportToobarHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
