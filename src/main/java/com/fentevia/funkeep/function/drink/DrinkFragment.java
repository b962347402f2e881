/*
 * Renders drink settings that live in the presenter and keeps no copy of its own. A day tap flips
 * one presenter flag and then redraws all seven labels from the presenter, and toggle changes go
 * straight to setChecked. setPresenter must run before initEvent, which loads data, copies the
 * presenter's checked value into the toggle and only then attaches the listener. The casts to
 * DrinkRemindPresenter throw ClassCastException if the stored RemindView is any other class.
 */
package com.fentevia.funkeep.function.drink;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hein.funtest.R;
import com.fentevia.data.bean.Remind;
import com.fentevia.funkeep.adapter.DrinkAdapter;
import com.fentevia.funkeep.base.BaseFragment;

import app.remind.DrinkRemindPresenter;
import app.remind.RemindPresenter;
import app.remind.RemindView;
import app.util.ResourceUtils;

import java.util.ArrayList;

/**
 * Shows the drink reminder switch, the shared repeat days and the list of eight reminds. The
 * values are held by DrinkRemindPresenter; DrinkRemindObserver fills the list once loaded.
 */
public class DrinkFragment extends BaseFragment implements RemindPresenter, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.tb_drink_switch)
    ToggleButton tbSwitch;
    @BindView(R.id.tv_drink_switch)
    TextView tvSwitch;
    @BindView(R.id.rv_drink)
    RecyclerView rvDrink;
    @BindView(R.id.tv_remind_repeat_mon)
    TextView tvMon;
    @BindView(R.id.tv_remind_repeat_tue)
    TextView tvTue;
    @BindView(R.id.tv_remind_repeat_wed)
    TextView tvWed;
    @BindView(R.id.tv_remind_repeat_thu)
    TextView tvThu;
    @BindView(R.id.tv_remind_repeat_fri)
    TextView tvFri;
    @BindView(R.id.tv_remind_repeat_sat)
    TextView tvSat;
    @BindView(R.id.tv_remind_repeat_sun)
    TextView tvSun;

    /**
     * Stored by setPresenter and typed as RemindView, but cast to DrinkRemindPresenter wherever
     * the day flags or the switch value are read.
     */
    public RemindView presenter;
    public DrinkAdapter adapter;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_drink;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            getArguments().getString("param1");
        }
    }

    @Override
    public void initView(View view) {
        rvDrink.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts empty; DrinkRemindObserver fills it once the stored reminds load.
        adapter = new DrinkAdapter(activity, new ArrayList<Remind>(), presenter);
        rvDrink.setAdapter(adapter);
        // The observer only refreshes the list, so the day labels follow each full refresh.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                showWeekRepeat();
            }
        });
    }

    @Override
    public void initEvent() {
        // The presenter must already be set by the DrinkRemindPresenter constructor.
        presenter.onLoadData();
        // This comes before setOnCheckedChangeListener so that showing the stored value does not
        // call presenter.setChecked back with the same value.
        tbSwitch.setChecked(((DrinkRemindPresenter) presenter).checked);
        showSwitchText(tbSwitch.isChecked());
        tbSwitch.setOnCheckedChangeListener(this);
        showWeekRepeat();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the presenter hears each time the screen
        // comes back into view.
        presenter.onVisibleChange();
    }

    @OnClick({R.id.tv_remind_repeat_mon, R.id.tv_remind_repeat_tue, R.id.tv_remind_repeat_wed, R.id.tv_remind_repeat_thu,
            R.id.tv_remind_repeat_fri, R.id.tv_remind_repeat_sat, R.id.tv_remind_repeat_sun})
    public void onViewClick(View view) {
        DrinkRemindPresenter drink = (DrinkRemindPresenter) presenter;
        // The presenter keeps the days under these flags: bit 0 Monday (ready) up to bit 6
        // Sunday (dirty), as DrinkRemindObserver reads them.
        switch (view.getId()) {
            case R.id.tv_remind_repeat_mon:
                // Each setter gets the negation of the current flag, so a tap inverts that day.
                // The label is then redrawn by showWeekRepeat from the presenter's value, not from
                // the view's own state.
                presenter.setReady(!drink.ready);
                break;
            case R.id.tv_remind_repeat_tue:
                presenter.setPaused(!drink.paused);
                break;
            case R.id.tv_remind_repeat_wed:
                presenter.setBusy(!drink.busy);
                break;
            case R.id.tv_remind_repeat_thu:
                presenter.setSynced(!drink.synced);
                break;
            case R.id.tv_remind_repeat_fri:
                presenter.setVisible(!drink.visible);
                break;
            case R.id.tv_remind_repeat_sat:
                presenter.setSelected(!drink.selected);
                break;
            case R.id.tv_remind_repeat_sun:
                presenter.setDirty(!drink.dirty);
                break;
        }
        showWeekRepeat();
    }

    /**
     * Redraws all seven labels from the presenter flags. It is called from initEvent, after each
     * day tap and after each full adapter refresh, so it may run when the labels are no longer
     * bound.
     */
    public void showWeekRepeat() {
        DrinkRemindPresenter drink = (DrinkRemindPresenter) presenter;
        setDayChecked(tvMon, drink.ready);
        setDayChecked(tvTue, drink.paused);
        setDayChecked(tvWed, drink.busy);
        setDayChecked(tvThu, drink.synced);
        setDayChecked(tvFri, drink.visible);
        setDayChecked(tvSat, drink.selected);
        setDayChecked(tvSun, drink.dirty);
    }

    public void setDayChecked(TextView textView, boolean checked) {
        // The label fields are null after unbind; a list refresh that reaches showWeekRepeat then
        // returns here without touching any view.
        if (textView == null) {
            return;
        }
        if (checked) {
            textView.setBackgroundResource(R.mipmap.alarm_repeat_bg);
            textView.setTextColor(ResourceUtils.getColor(android.R.color.white));
        } else {
            // Resource id 0 removes the background entirely.
            textView.setBackgroundResource(0);
            textView.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
        }
    }

    private void showSwitchText(boolean isChecked) {
        if (isChecked) {
            tvSwitch.setText(R.string.remind_open);
        } else {
            tvSwitch.setText(R.string.remind_close);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the presenter is updated here; the value reaches the device when DrinkActivity's
        // menu tap reads presenter.checked and sends command 20.
        presenter.setChecked(isChecked);
        showSwitchText(isChecked);
    }

    @Override
    public void setPresenter(RemindView remindView) {
        this.presenter = remindView;
    }
}
