/*
 * Binds Country rows and letter headers supplied by PyAdapter into a RecyclerView, showing each
 * country's Chinese or English name by locale. A click on a country row goes from ClickDispatcher
 * through onItemClickBridge to the private onItemClick. That method passes the country's
 * second-level list to the registered OnItemClicK listener. If no listener is set, clicks do
 * nothing.
 */
package com.fentevia.funkeep.countrypick;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hein.funtest.R;

import java.util.List;

import com.google.gson.Gson;

import app.fragment.LocaleUtil;
import app.fragment.LogUtil;

public class CountryPickerAdapter extends PyAdapter<RecyclerView.ViewHolder> {
    private OnItemClicK onItemClicK;

    public CountryPickerAdapter(List<? extends PyEntity> objects) {
        super(objects);
    }

    /**
     * Keeps the adapter and the country bound to the row, so a click reports that country rather
     * than looking it up by position.
     */
    public static class ClickDispatcher
            implements View.OnClickListener {
        private final CountryPickerAdapter adapter;
        private final Country country;

        public ClickDispatcher(CountryPickerAdapter adapter, Country country) {
            this.adapter = adapter;
            this.country = country;
        }

        @Override
        public void onClick(View v) {
            CountryPickerAdapter.onItemClickBridge(adapter, country, v);
        }
    }

    /**
     * Static entry point that ClickDispatcher uses to reach the private onItemClick.
     */
    public static void onItemClickBridge(CountryPickerAdapter adapter, Country entity, View v) {
        adapter.onItemClick(entity, v);
    }

    private void onItemClick(Country country, View view) {

        if (onItemClicK != null) {
            // Both log lines serialize with a new Gson on every click, and they run only when a
            // listener is set.
            LogUtil.logError("country.getLevel2_arr()==" + new Gson().toJson(country));
            LogUtil.logError("country.getLevel2_arr()==" + new Gson().toJson(country.getLevel2_arr()));
            onItemClicK.OnTtemClick(country.getLevel2_arr());
        }

    }


    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, PyEntity entity, final int position) {
        // Both casts assume PyAdapter sends only VH holders and Country entities here; any other
        // type would throw ClassCastException.
        VH vh = (VH) holder;

        final Country country = (Country) entity;
        if (LocaleUtil.isChinese()) {
            vh.tvName.setText(country.getCountry_chn());
        } else {
            vh.tvName.setText(country.getCountry_eng());
        }
        // A new dispatcher is set on every bind, so a recycled row reports the country it now
        // shows.
        holder.itemView.setOnClickListener(new ClickDispatcher(this, country));

    }

    @Override
    public void onBindLetterHolder(RecyclerView.ViewHolder holder, LetterEntity entity, final int position) {
        LetterHolder letterHolder = (LetterHolder) holder;
        // Header letters are shown in upper case.
        letterHolder.textView.setText(entity.letter.toUpperCase());
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int type) {
        return new VH(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_large_padding, parent, false)
        );
    }


    @Override
    public RecyclerView.ViewHolder onCreateLetterHolder(ViewGroup parent, int type) {
        return new LetterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_letter, parent, false));
    }

    public class LetterHolder extends RecyclerView.ViewHolder {

        public final TextView textView;

        public LetterHolder(View itemView) {
            super(itemView);
            // The root view inflated from item_letter is itself cast to the TextView.
            this.textView = (TextView) itemView;
        }
    }

    public class VH
            extends RecyclerView.ViewHolder {
        TextView tvName;

        public VH(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClicK {
        void OnTtemClick(List<Country.Level2ArrDTO> level2ArrList);
    }

    /**
     * Replaces any earlier listener; passing null turns click handling off.
     */
    public void setOnItemClicK(OnItemClicK onItemClicK) {
        this.onItemClicK = onItemClicK;
    }
}
