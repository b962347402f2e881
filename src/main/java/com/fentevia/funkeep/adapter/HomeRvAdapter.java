/*
 * Fills the home screen list from HomeItem records, using the same row layout at every position
 * and choosing which sections of it to show. Position 0 becomes a header with steps, distance,
 * calories, run time, goal and watch-link state. The last position becomes a module entry row when
 * the list size is even. Every other position becomes a card whose icon, background and text
 * depend on the record's type and on whether it has data. onCreateViewHolder inflates the row and
 * its holder binds the views through ButterKnife. onBindViewHolder then sets the visibility of the
 * main sections on every call, because rows are recycled across positions.
 */
package com.fentevia.funkeep.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hein.funtest.R;
import com.fentevia.funkeep.bean.HomeItem;
import com.fentevia.funkeep.function.stepdetails.StepDetailActivity;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.view.CircleProgressBar;

import app.ui.listener.HomeItemClickListener;
import app.ui.listener.ModuleEntryClickListener;
import span.SpanUtil;

import java.util.ArrayList;

/**
 * @description 视图适配器
 */
public class HomeRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list the adapter was given, kept as the same reference. Its size is the row count, and
     * each bind reads the record at its position by index.
     */
    public final ArrayList<HomeItem> items;
    public final HomeActionListener listener;
    /**
     * Used for string resources, for inflating rows and for starting the step detail screen. The
     * constructor only accepts an AppCompatActivity.
     */
    public final Context context;

    /**
     * Step count parsed from the header record on its last bind, used as the progress of the step
     * circle. If the header value is null, the count from the previous bind is kept.
     */
    public int stepCount = 0;

    /**
     * The items list is stored without a copy, so later changes to it show up in the rows on the
     * next bind.
     */
    public HomeRvAdapter(ArrayList<HomeItem> items, AppCompatActivity context, HomeActionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // Each record takes one row, and the header and the entry row are records too, not rows
        // added by the adapter.
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's viewHolder.
        viewHolder viewHolder = (viewHolder) holder;
        ArrayList<HomeItem> homeItems = HomeRvAdapter.this.items;
        Context context = HomeRvAdapter.this.context;
        // The header branch hides the card and the entry sections and shows the header, so a
        // recycled row never mixes layouts.
        if (position == 0) {
            HomeItem record = homeItems.get(position);
            viewHolder.rl_home_item_set.setVisibility(View.GONE);
            viewHolder.rlView.setVisibility(View.GONE);
            viewHolder.mCardView.setVisibility(View.GONE);
            viewHolder.lin_home_item_header.setVisibility(View.VISIBLE);
            viewHolder.tv_bluetoothlink.setVisibility(View.GONE);
            viewHolder.iv_bluetoothlink.setVisibility(View.GONE);
            viewHolder.tv_distanceunit.setText(context.getResources().getString(R.string.sport_detail_diatance));
            if (record.getValue() != null) {
                viewHolder.tv_home_cstep.setText("" + record.getValue());
                // Integer.parseInt accepts only a plain integer string. A value such as "1234.0"
                // throws NumberFormatException here, after the text has already been set.
                stepCount = Integer.parseInt(record.getValue());
            }
            if (record.getDis() != null) {
                // A unit equal to the localized mile string gets the " Mile" suffix, and any other
                // unit gets " Km". For example, dis "3.2" with a kilometre unit shows "3.2 Km".
                if (record.getUnit().equals(context.getResources().getString(R.string.mile))) {
                    viewHolder.tv_distance_value.setText(record.getDis() + " Mile");
                } else {
                    viewHolder.tv_distance_value.setText(record.getDis() + " Km");
                }
            }
            if (record.getKcal() != null) {
                viewHolder.tv_kcal_value.setText(record.getKcal() + " Kcal");
            }
            if (record.getTime() != null) {
                viewHolder.tv_home_runtime.setText("" + record.getTime());
            }
            // A goal of 0 leaves the planned-step text as it was. It also still becomes the
            // circle's maximum below.
            if (record.getGoal() != 0) {
                viewHolder.tv_home_planstep.setText(record.getGoal() + context.getResources().getString(R.string.detail_step_unit));
            }
            if (record.getBluestate() != 0) {
                viewHolder.tv_bluetoothlink.setText(record.getBluestatename());
            }

            // The circle's maximum is the goal and its progress is the parsed step count. For
            // example, goal 8000 with value "4000" fills half the circle.
            viewHolder.circleSports.setMaxProgress(record.getGoal());
            viewHolder.circleSports.setProgress(stepCount);

            // State 9 selects the "on" watch icon, and 8 or 7 the "off" icon. Any other non-zero
            // state changes the text but leaves the icon as it was.
            if (record.getBluestate() != 0) {
                if (record.getBluestate() == 9) {
                    viewHolder.iv_bluetoothlink.setImageResource(R.mipmap.home_contect_watch_on);
                } else if (record.getBluestate() == 8) {
                    viewHolder.iv_bluetoothlink.setImageResource(R.mipmap.home_contect_watch_off);
                } else if (record.getBluestate() == 7) {
                    viewHolder.iv_bluetoothlink.setImageResource(R.mipmap.home_contect_watch_off);
                }
            }


            // Tapping the step area starts StepDetailActivity from the adapter's activity context.
            viewHolder.lin_home_step.setOnClickListener(view -> {
                context.startActivity(new Intent(context, StepDetailActivity.class));
            });

        } else if (position == homeItems.size() - 1 && homeItems.size() % 2 == 0) {
            HomeItem record = homeItems.get(position);
            viewHolder.rl_home_item_set.setVisibility(View.VISIBLE);
            viewHolder.rlView.setVisibility(View.GONE);
            viewHolder.mCardView.setVisibility(View.GONE);
            viewHolder.lin_home_item_header.setVisibility(View.GONE);
            // The listener gets this adapter and the row's position. A new listener is attached on
            // every bind.
            viewHolder.rl_home_item_set.setOnClickListener(new ModuleEntryClickListener(this, position));
        } else {
            HomeItem record = homeItems.get(position);
            // Card rows reset tvSett, llTitle and tvData to their defaults, because a recycled row
            // may last have shown the settings card.
            viewHolder.rl_home_item_set.setVisibility(View.GONE);
            viewHolder.rlView.setVisibility(View.VISIBLE);
            viewHolder.mCardView.setVisibility(View.VISIBLE);
            viewHolder.lin_home_item_header.setVisibility(View.GONE);
            viewHolder.tvSett.setVisibility(View.GONE);
            viewHolder.llTitle.setVisibility(View.VISIBLE);
            viewHolder.tvData.setVisibility(View.VISIBLE);
            record.getUnit();
            String name = record.getName();
            int type = record.getType();
            record.getTimestamp();
            viewHolder.tvItemName.setText(name);
            String value = record.getValue();
            String auint = record.getUnit();
            boolean isHaveData = true;
            // A null value, "0.0" or "--" counts as no data. The value then becomes the
            // placeholder string and the unit is dropped. A value of "0" is not caught here and
            // shows as data.
            if (record.getValue() == null || record.getValue().equals("0.0") || record.getValue().equals("--")) {
                value = context.getResources().getString(R.string.home_not_data);
                auint = "";
                isHaveData = false;
            }
            if (type == 1) {//Sleep
                viewHolder.img_title.setImageResource(R.mipmap.ico_home_sleep);
                if (!isHaveData) {
                    viewHolder.imgBg.setImageResource(R.mipmap.home_item_sleep);
                    viewHolder.img_title.setVisibility(View.GONE);
                    String serstr = context.getString(R.string.scientific_analysis_of_sleep_quality);
                    viewHolder.tvData.setText(serstr);
                } else {
                    viewHolder.imgBg.setImageResource(R.mipmap.home_item_sleep_on);
                    viewHolder.img_title.setVisibility(View.VISIBLE);

                    // value is "hours.minutes"; split it into its two parts
                    String minutes;
                    // The value is split at the first dot: "7.30" gives hours "7" and minutes
                    // "30". A value without a dot, such as "8", gets minutes "00". The minutes
                    // text is used as it is, so "7.5" shows 5 minutes.
                    if (value.contains(".")) {
                        String hours = value.substring(0, value.indexOf("."));
                        minutes = value.substring(value.indexOf(".") + 1, value.length());
                        value = hours;
                    } else {
                        minutes = "00";
                    }
                    String sleepText = new StringBuilder().append(value).append(context.getResources().getString(R.string.detail_sleep_hour)).append(minutes)
                            .append(context.getResources().getString(R.string.detail_sleep_minute)).toString();
                    // The spans cover only the two numbers, not the unit strings. With hour unit
                    // "h" and minute unit "m", the text "7h30m" gives start 1, end1 2 and end2 4,
                    // so "7" and "30" are styled.
                    int start = value.length();
                    int end1 = value.length() + context.getResources().getString(R.string.detail_sleep_hour).length();

                    SpannableString spannableString = new SpannableString(sleepText);
                    spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // AbsoluteSizeSpan with dip set to true sizes the text at 28
                    // density-independent pixels.
                    spannableString.setSpan(new AbsoluteSizeSpan(28, true), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int end2 = sleepText.length() - App.instance.getResources().getString(R.string.detail_sleep_minute).length();
                    spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), end1, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(28, true), end1, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    viewHolder.tvData.setText(spannableString);

                }

            } else if (type == 0) {//Motion
                // The plain background is set first. The data branch replaces it with the "on"
                // image, so each branch leaves the image it needs.
                viewHolder.imgBg.setImageResource(R.mipmap.home_item_motion);
                viewHolder.img_title.setImageResource(R.mipmap.ico_home_motion);
                if (!isHaveData) {
                    viewHolder.img_title.setVisibility(View.GONE);
                    String serstr = context.getString(R.string.life_lies_in_movement);
                    viewHolder.tvData.setText(serstr);
                } else {

                    viewHolder.imgBg.setImageResource(R.mipmap.home_item_motion_on);
                    viewHolder.img_title.setVisibility(View.VISIBLE);
                    String itemstring = value + auint;

                    // The second argument is the length of the number alone, which ends where the
                    // appended unit begins.
                    SpannableString spannableString = SpanUtil.formatValue(itemstring, value.length());
                    viewHolder.tvData.setText(spannableString);
                }

            } else if (type == 2) {//heart
                viewHolder.img_title.setImageResource(R.mipmap.ico_home_heart);
                if (!isHaveData) {
                    viewHolder.imgBg.setImageResource(R.mipmap.home_item_heart);
                    viewHolder.img_title.setVisibility(View.GONE);
                    String serstr = context.getString(R.string.guard_your_heart);
                    viewHolder.tvData.setText(serstr);
                } else {
                    viewHolder.imgBg.setImageResource(R.mipmap.home_item_heart_on);
                    viewHolder.img_title.setVisibility(View.VISIBLE);
                    String itemstring = value + auint;

                    SpannableString spannableString = SpanUtil.formatValue(itemstring, value.length());
                    viewHolder.tvData.setText(spannableString);
                }

            } else if (type == 3) {//blood pressure
                viewHolder.imgBg.setImageResource(R.mipmap.home_item_blood_pressure);
                viewHolder.img_title.setImageResource(R.mipmap.ico_home_press);
                if (!isHaveData) {
                    viewHolder.img_title.setVisibility(View.GONE);
                    String serstr = context.getString(R.string.record_blood_pressure);
                    viewHolder.tvData.setText(serstr);
                } else {
                    viewHolder.imgBg.setImageResource(R.mipmap.home_item_blood_pressure_on);
                    viewHolder.img_title.setVisibility(View.VISIBLE);
                    // Each dash becomes a slash before the unit is appended, so "120-80" shows as
                    // "120/80".
                    value = value.replace("-", "/");
                    String itemstring = value + auint;

                    SpannableString spannableString = SpanUtil.formatValue(itemstring, value.length());
                    viewHolder.tvData.setText(spannableString);
                }
            } else if (type == 4) {//blood oxygen
                viewHolder.imgBg.setImageResource(R.mipmap.home_item_blood_oxygen);
                viewHolder.img_title.setImageResource(R.mipmap.ico_home_oxygen);
                if (!isHaveData) {
                    viewHolder.img_title.setVisibility(View.GONE);
                    String serstr = context.getString(R.string.monitor_blood_oxygen);
                    viewHolder.tvData.setText(serstr);
                } else {
                    viewHolder.imgBg.setImageResource(R.mipmap.home_item_blood_oxygen_on);
                    viewHolder.img_title.setVisibility(View.VISIBLE);
                    // The percent sign is appended here in place of the record's unit. Because the
                    // length passed excludes it, only the number is marked.
                    String itemstring = value + "%";
                    SpannableString spannableString = SpanUtil.formatValue(itemstring, value.length());
                    viewHolder.tvData.setText(spannableString);
                }

            } else if (type == 5) {//body temperature
                viewHolder.imgBg.setImageResource(R.mipmap.home_item_temp);
                viewHolder.img_title.setImageResource(R.mipmap.ico_home_temperature);
                if (!isHaveData) {
                    viewHolder.img_title.setVisibility(View.GONE);
                    String serstr = context.getString(R.string.monitored_body_temperature);
                    viewHolder.tvData.setText(serstr);
                } else {
                    viewHolder.imgBg.setImageResource(R.mipmap.home_item_temp_on);
                    viewHolder.img_title.setVisibility(View.VISIBLE);
                    String itemstring = value + auint;
                    SpannableString spannableString = SpanUtil.formatValue(itemstring, value.length());
                    viewHolder.tvData.setText(spannableString);
                }

            } else if (type == 7) {//settings
                viewHolder.llTitle.setVisibility(View.GONE);
                viewHolder.tvData.setVisibility(View.GONE);
                viewHolder.tvSett.setVisibility(View.VISIBLE);
                viewHolder.imgBg.setImageResource(R.mipmap.home_item_setting);
            }
            // The click listener gets this adapter, the record type and the position, so it can
            // act on the card that was tapped.
            viewHolder.rl_home_item_click.setOnClickListener(new HomeItemClickListener(this, type, position));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_home_moudle, parent, false);
        return new viewHolder(inflate);
    }

    /**
     * Holds every view of the shared row layout. The fields are package-private so that the
     * binding class in this package can assign and clear them.
     */
    public class viewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_home_item_health)
        RelativeLayout rlView;
        @BindView(R.id.cv_cardview)
        CardView mCardView;
        @BindView(R.id.tv_item_name)
        TextView tvItemName;
        @BindView(R.id.tv_bluetoothlink)
        TextView tv_bluetoothlink;
        @BindView(R.id.tv_home_cstep)
        TextView tv_home_cstep;
        @BindView(R.id.tv_distance_value)
        TextView tv_distance_value;
        @BindView(R.id.tv_kcal_value)
        TextView tv_kcal_value;
        @BindView(R.id.tv_home_runtime)
        TextView tv_home_runtime;
        @BindView(R.id.tv_home_planstep)
        TextView tv_home_planstep;
        @BindView(R.id.tv_distance_unit)
        TextView tv_distanceunit;
        @BindView(R.id.lin_home_item_header)
        LinearLayout lin_home_item_header;
        @BindView(R.id.lin_home_step)
        LinearLayout lin_home_step;
        @BindView(R.id.iv_bluetoothlink)
        ImageView iv_bluetoothlink;
        @BindView(R.id.rl_home_item_set)
        RelativeLayout rl_home_item_set;
        @BindView(R.id.rl_home_item_click)
        RelativeLayout rl_home_item_click;
        @BindView(R.id.tvData)
        TextView tvData;
        @BindView(R.id.img_bg)
        ImageView imgBg;
        @BindView(R.id.circleSports)
        CircleProgressBar circleSports;
        @BindView(R.id.img_title)
        ImageView img_title;
        @BindView(R.id.tvSett)
        TextView tvSett;
        @BindView(R.id.llTitle)
        LinearLayout llTitle;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields from itemView. The returned Unbinder is
            // not kept, so the fields stay set for as long as the holder lives.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface HomeActionListener {

    }

}
