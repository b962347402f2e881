/*
 * Looks up the two pickers, seven day labels and the delete text in the fragment's view and writes
 * them into its fields. It attaches a click listener to each of the eight tappable views and keeps
 * those views so unbind can detach the listeners. All seven day labels share onViewClick, which
 * tells them apart by view id, and the delete text goes to onDeleteClick. A missing id or wrong
 * view type throws during construction. unbind may be called once and clears both the fragment's
 * fields and this object's own.
 */
package com.fentevia.funkeep.function.alarm;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.control.NumberPickerView;
import com.hein.funtest.R;

/**
 * Binds the alarm editor views into AddAlarmFragment and routes the day labels and the delete text
 * to their click methods.
 */
public class AddAlarmFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind is detected.
     */
    public AddAlarmFragment target;

    /**
     * These view fields exist only so unbind can remove the listeners attached here.
     */
    public View viewTvRemindRepeatMon;

    public View viewTvRemindRepeatTue;

    public View viewTvRemindRepeatWed;

    public View viewTvRemindRepeatThu;

    public View viewTvRemindRepeatFri;

    public View viewTvRemindRepeatSat;

    public View viewTvRemindRepeatSun;

    public View viewTvAddAlarmDelete;

    @UiThread
    public AddAlarmFragment_ViewBinding(final AddAlarmFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the picker id is missing or the view is not a
        // NumberPickerView.
        target.pickerHour = Utils.findRequiredViewAsType(source, R.id.picker_add_alarm_hour, "field 'pickerHour'", NumberPickerView.class);
        target.pickerMinute = Utils.findRequiredViewAsType(source, R.id.picker_add_alarm_minute, "field 'pickerMinute'", NumberPickerView.class);
        // The view is fetched untyped first so the same object can be cast into the field and then
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_remind_repeat_mon, "field 'tvMon' and method 'onViewClick'");
        target.tvMon = Utils.castView(view, R.id.tv_remind_repeat_mon, "field 'tvMon'", TextView.class);
        viewTvRemindRepeatMon = view;
        // DebouncingOnClickListener ignores clicks posted in the same frame as one it has already
        // accepted.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Each later day follows the same pattern; the label passes itself as the view, so
        // onViewClick switches on its id.
        view = Utils.findRequiredView(source, R.id.tv_remind_repeat_tue, "field 'tvTue' and method 'onViewClick'");
        target.tvTue = Utils.castView(view, R.id.tv_remind_repeat_tue, "field 'tvTue'", TextView.class);
        viewTvRemindRepeatTue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_remind_repeat_wed, "field 'tvWed' and method 'onViewClick'");
        target.tvWed = Utils.castView(view, R.id.tv_remind_repeat_wed, "field 'tvWed'", TextView.class);
        viewTvRemindRepeatWed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_remind_repeat_thu, "field 'tvThu' and method 'onViewClick'");
        target.tvThu = Utils.castView(view, R.id.tv_remind_repeat_thu, "field 'tvThu'", TextView.class);
        viewTvRemindRepeatThu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_remind_repeat_fri, "field 'tvFri' and method 'onViewClick'");
        target.tvFri = Utils.castView(view, R.id.tv_remind_repeat_fri, "field 'tvFri'", TextView.class);
        viewTvRemindRepeatFri = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_remind_repeat_sat, "field 'tvSat' and method 'onViewClick'");
        target.tvSat = Utils.castView(view, R.id.tv_remind_repeat_sat, "field 'tvSat'", TextView.class);
        viewTvRemindRepeatSat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_remind_repeat_sun, "field 'tvSun' and method 'onViewClick'");
        target.tvSun = Utils.castView(view, R.id.tv_remind_repeat_sun, "field 'tvSun'", TextView.class);
        viewTvRemindRepeatSun = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Only the delete text routes to onDeleteClick.
        view = Utils.findRequiredView(source, R.id.tv_add_alarm_delete, "field 'tvDelete' and method 'onDeleteClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_add_alarm_delete, "field 'tvDelete'", TextView.class);
        viewTvAddAlarmDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAlarmFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to its views.
        target.pickerHour = null;
        target.pickerMinute = null;
        target.tvMon = null;
        target.tvTue = null;
        target.tvWed = null;
        target.tvThu = null;
        target.tvFri = null;
        target.tvSat = null;
        target.tvSun = null;
        target.tvDelete = null;

        // The constructor set all eight view fields or threw, so none is null on the first unbind.
        // Removing each listener stops that view from calling back into the fragment.
        viewTvRemindRepeatMon.setOnClickListener(null);
        viewTvRemindRepeatMon = null;

        viewTvRemindRepeatTue.setOnClickListener(null);
        viewTvRemindRepeatTue = null;

        viewTvRemindRepeatWed.setOnClickListener(null);
        viewTvRemindRepeatWed = null;

        viewTvRemindRepeatThu.setOnClickListener(null);
        viewTvRemindRepeatThu = null;

        viewTvRemindRepeatFri.setOnClickListener(null);
        viewTvRemindRepeatFri = null;

        viewTvRemindRepeatSat.setOnClickListener(null);
        viewTvRemindRepeatSat = null;

        viewTvRemindRepeatSun.setOnClickListener(null);
        viewTvRemindRepeatSun = null;

        // The last view is detached the same way: clear its listener, then null the field.
        viewTvAddAlarmDelete.setOnClickListener(null);
        viewTvAddAlarmDelete = null;
    }
}
