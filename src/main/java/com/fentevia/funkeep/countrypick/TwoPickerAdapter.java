/*
 * Supplies the PyAdapter hooks for two row kinds: second-level region entries and letter headers.
 * Each kind gets its own layout and holder. Taps on region rows are passed to the listener set
 * through setOnItemClicK.
 */
package com.fentevia.funkeep.countrypick;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hein.funtest.R;

import app.fragment.LocaleUtil;

import java.util.List;

public class TwoPickerAdapter extends PyAdapter<RecyclerView.ViewHolder> {
    @Override
    public void onBindHolder(RecyclerView.ViewHolder rotViewHolder, PyEntity data, int position) {
        // Every non-letter entity given to this adapter must be a Country.Level2ArrDTO, or this
        // cast fails while binding.
        final Country.Level2ArrDTO dto = (Country.Level2ArrDTO) data;
        if (LocaleUtil.isChinese()) {
            ((VH) rotViewHolder).tvName.setText(dto.getChn());
        } else {
            ((VH) rotViewHolder).tvName.setText(dto.getEng());
        }

        // The listener field is read when the tap happens, not at bind time. A listener set after
        // rows are shown still receives their taps, and with no listener a tap is dropped.
        rotViewHolder.itemView.setOnClickListener(v -> {
            if (onItemClicK != null) {
                onItemClicK.OnTtemClick(dto);
            }
        });
    }

    /**
     * The letter is upper-cased for display, so an entity holding "b" shows "B".
     */
    @Override
    public void onBindLetterHolder(RecyclerView.ViewHolder holder, LetterEntity data, int position) {
        ((LetterHolder) holder).textView.setText(data.letter.toUpperCase());

    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInfLater = LayoutInflater.from(parent.getContext());
        View view = mInfLater.inflate(R.layout.item_country_large_padding, parent, false);
        return new VH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateLetterHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInfLater = LayoutInflater.from(parent.getContext());
        View view = mInfLater.inflate(R.layout.item_letter, parent, false);

        return new LetterHolder(view);
    }

    public TwoPickerAdapter(List<? extends PyEntity> entities) {
        super(entities);
    }

    public class VH extends RecyclerView.ViewHolder {
        TextView tvName;

        public VH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }

    }

    public class LetterHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public LetterHolder(View itemView) {
            super(itemView);
            // The root view of the letter layout is cast directly, so item_letter must have a
            // TextView as its root or holder creation fails.
            this.textView = (TextView) itemView;
        }
    }



    private OnItemClicK onItemClicK;

    public void setOnItemClicK(OnItemClicK onItemClicK) {
        this.onItemClicK = onItemClicK;
    }

    public interface OnItemClicK {
        void OnTtemClick(Country.Level2ArrDTO dto);
    }
}
