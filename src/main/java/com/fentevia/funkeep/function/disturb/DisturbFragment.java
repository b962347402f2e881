/*
 * Shows the do-not-disturb switch, the start and end rows and the icon, and hands user actions to
 * the presenter that DisturbPresenter assigns into it. initEvent registers on the event bus,
 * listens to the toggle and asks the presenter to sync. After that, onResume and each RemindEvent
 * make the presenter reload the Remind and repaint these views. A tap on the start or end row
 * records which end is being edited and opens the time picker. The toggle writes the enable flag
 * and swaps the icon and label, and the bus registration is dropped in onStop.
 */
package com.fentevia.funkeep.function.disturb;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseFragment;
import com.fentevia.funkeep.bean.RemindEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import v4.FragmentContract;
import v4.RemindPresenter;

public class DisturbFragment extends BaseFragment implements FragmentContract, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.tb_disturb_switch)
    ToggleButton tbSwitch;
    @BindView(R.id.ll_disturb_start)
    LinearLayout llStart;
    @BindView(R.id.ll_disturb_end)
    LinearLayout llEnd;
    @BindView(R.id.tv_disturb_switch)
    TextView tvSwitch;
    @BindView(R.id.tv_disturb_start)
    TextView tvStart;
    @BindView(R.id.tv_disturb_end)
    TextView tvEnd;
    @BindView(R.id.iv_disturb)
    ImageView ivDisturb;

    public View rootView;
    /**
     * The presenter reads this for the picker dialog's title; it is true until the end row is
     * tapped.
     */
    public boolean startSelected = true;
    /**
     * Assigned by the DisturbPresenter constructor, not by this class; every handler here
     * dereferences it.
     */
    public RemindPresenter presenter;

    /**
     * 当前Fragment渲染的视图View
     */
    @Override
    public int getContentViewResId() {
        return R.layout.fragment_disturb;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            getArguments().getString("param1");
        }
    }

    /**
     * 初始化View控件
     */
    @Override
    public void initView(View view) {
        rootView = view;
    }

    @Override
    public void initEvent() {
        // The check keeps a repeated initEvent from registering the same subscriber twice, which
        // the bus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The listener is attached before syncRemind, so when loaded data calls setChecked with a
        // changed state, onCheckedChanged also runs and writes the flag into the presenter's
        // Remind.
        tbSwitch.setOnCheckedChangeListener(this);

        presenter.syncRemind();
    }

    @OnClick({R.id.ll_disturb_start, R.id.ll_disturb_end})
    public void onViewClick(View view) {
        // Each branch sets startSelected before opening the dialog, because the presenter reads
        // that field to choose the dialog title.
        switch (view.getId()) {
            case R.id.ll_disturb_start:
                startSelected = true;
                presenter.showTimePickDialog(startSelected);
                break;
            case R.id.ll_disturb_end:
                startSelected = false;
                presenter.showTimePickDialog(startSelected);
                break;
        }
    }

    @Override
    public void onDataReceived(Object data) {
        throw null;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The flag goes into the presenter's current Remind first, which is the object the
        // activity stores and sends when saving.
        if (buttonView.getId() == R.id.tb_disturb_switch) {
            presenter.setEnable(isChecked);

            if (isChecked) {
                ivDisturb.setImageResource(R.mipmap.alarm_disturb_icon);
                tvSwitch.setText(R.string.remind_open);
            } else {
                ivDisturb.setImageResource(R.mipmap.alarm_nodisturb_icon);
                tvSwitch.setText(R.string.remind_close);
            }
        }
    }

    /**
     * Events arrive on a background thread, so the refresh, which updates views, is posted to the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void receiveEventMessage(RemindEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.refresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every return to the screen, so the switch, icon and times match the loaded
        // Remind.
        presenter.refresh();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Pairs with the check in initEvent, so unregister runs only while this fragment is
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
