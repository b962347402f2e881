// Stand-in for the vendored com.control.recycler.BaseViewHolder (TurboRecyclerViewHelper's holder).
package com.control.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
