// Stand-in for the vendored com.control.recycler.BaseTurboAdapter (TurboRecyclerViewHelper's base adapter; the
// subclasses override its hooks under their obfuscated names d/g/b/c and inflate through f).
package com.control.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseTurboAdapter<VH extends BaseViewHolder, T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_HEADER = 0x10000111;
    private static final int TYPE_FOOTER = 0x10000222;

    public Context context;

    /** The items shown by the adapter. */
    public List<T> items;

    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private OnItemSelectListener onItemSelectListener;

    public BaseTurboAdapter(Context context) {
        this(context, null);
    }

    public BaseTurboAdapter(Context context, List<T> data) {
        this.context = context;
        this.items = data == null ? new ArrayList<T>() : data;
    }

    /** View type of the item at data position {@code position}. */
    public abstract int d(int position);

    /** Creates the holder for an item view type. */
    public abstract VH g(int viewType, ViewGroup parent);

    /** Binds an item on a full bind. */
    public abstract void b(VH holder, T item);

    /** Binds an item with its payloads (empty on a full bind, after {@link #b}). */
    public void c(VH holder, T item, List<Object> payloads) {
    }

    /** Inflates a row layout into the parent without attaching it. */
    protected View f(int layoutRes, ViewGroup parent) {
        Context ctx = context != null ? context : parent.getContext();
        return LayoutInflater.from(ctx).inflate(layoutRes, parent, false);
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /** Replaces the data. */
    public void setData(List<T> data) {
        this.items = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        if (!footerViews.contains(view)) {
            footerViews.add(view);
            notifyDataSetChanged();
        }
    }

    public void removeFooterView(View view) {
        if (footerViews.remove(view)) {
            notifyDataSetChanged();
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + items.size() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = headerViews.size();
        if (position < headers) {
            return TYPE_HEADER + position;
        }
        int dataPosition = position - headers;
        if (dataPosition >= items.size()) {
            return TYPE_FOOTER + (dataPosition - items.size());
        }
        return d(dataPosition);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headerViews.size()) {
            return new BaseViewHolder(detach(headerViews.get(viewType - TYPE_HEADER)));
        }
        if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footerViews.size()) {
            return new BaseViewHolder(detach(footerViews.get(viewType - TYPE_FOOTER)));
        }
        return g(viewType, parent);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        int dataPosition = position - headerViews.size();
        if (dataPosition < 0 || dataPosition >= items.size()) {
            return;
        }
        VH itemHolder = (VH) holder;
        T item = items.get(dataPosition);
        if (payloads.isEmpty()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int clicked = holder.getAdapterPosition() - headerViews.size();
                    if (onItemSelectListener != null && clicked >= 0 && clicked < items.size()) {
                        onItemSelectListener.onItemClick(clicked);
                    }
                }
            });
            b(itemHolder, item);
        }
        c(itemHolder, item, payloads);
    }
}
