/*
 * Shows one toggle per notification source and passes each change to the presenter as a bit
 * position plus on or off. The presenter then rewrites its flag word, sends it, and redraws every
 * toggle from it. The "all" toggle instead writes all 18 bits at once, each set to the inverse of
 * allSelected. A LoadingView banner shows "saving" on each change, and HideLoadingTask hides it
 * about one second later from a background thread.
 */
package com.fentevia.funkeep.function.notify;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseFragment;
import com.fentevia.funkeep.view.LoadingView;

import contract.NotifyView;

/**
 * 通知设置
 */
public class NotifyFragment extends BaseFragment implements NotifyView, CompoundButton.OnCheckedChangeListener {

    /**
     * Each of these 18 toggles stands for one bit of the presenter's flag word: bits 0 to 13 in
     * field order, then kakao 15, snapchat 16, gmail 17 and other 31. Bit 14 has no toggle.
     */
    @BindView(R.id.tb_notify_call)
    ToggleButton tbCall;
    @BindView(R.id.tb_notify_sms)
    ToggleButton tbSms;
    @BindView(R.id.tb_notify_qq)
    ToggleButton tbQQ;
    @BindView(R.id.tb_notify_wechat)
    ToggleButton tbWechat;
    @BindView(R.id.tb_notify_facebook)
    ToggleButton tbFacebook;
    @BindView(R.id.tb_notify_twitter)
    ToggleButton tbTwitter;
    @BindView(R.id.tb_notify_whatsapp)
    ToggleButton tbWhatsapp;
    @BindView(R.id.tb_notify_instagram)
    ToggleButton tbInstagram;
    @BindView(R.id.tb_notify_linkedin)
    ToggleButton tbLinkedin;
    @BindView(R.id.tb_notify_messenger)
    ToggleButton tbMessenger;
    @BindView(R.id.tb_notify_skype)
    ToggleButton tbSkype;
    @BindView(R.id.tb_notify_line)
    ToggleButton tbLine;
    @BindView(R.id.tb_notify_alipay)
    ToggleButton tbAlipay;
    @BindView(R.id.tb_notify_taobao)
    ToggleButton tbTaobao;
    @BindView(R.id.tb_notify_kakao)
    ToggleButton tbKakao;
    @BindView(R.id.tb_notify_snapchat)
    ToggleButton tbSnapchat;
    @BindView(R.id.tb_notify_gmail)
    ToggleButton tbGmail;
    @BindView(R.id.tb_notify_other)
    ToggleButton tbOther;
    /**
     * Checked only when all 18 bits are set. It is driven by a click listener rather than a
     * checked-change listener.
     */
    @BindView(R.id.tb_notify_all)
    ToggleButton tbAll;
    @BindView(R.id.loadingview)
    LoadingView loadingView;
    /**
     * The presenter shows or hides these rows according to the device protocol version.
     */
    @BindView(R.id.ll_notify_snapchat)
    LinearLayout llSnapchat;
    @BindView(R.id.ll_notify_gmail)
    LinearLayout llGmail;
    @BindView(R.id.ll_notify_other)
    LinearLayout llOther;

    /**
     * Assigned by the NotifyPresenter constructor, not by setPresenter.
     */
    public NotifyContract.Presenter presenter;
    /**
     * Written by the presenter on each redraw; it is true only when all 18 mapped bits are set.
     */
    public boolean allSelected;
    public static final int defaultValue = 0;

    // 记录是否初次进入，是，则不显示切换通知时“保存…”文案
    public boolean initializing = true;

    @Override
    public final int getContentViewResId() {
        return R.layout.fragment_notify;
    }

    @Override
    public final void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            getArguments().getString("param1");
        }
    }

    /**
     * Once these listeners are attached, the presenter's setChecked calls during a redraw also
     * reach onCheckedChanged whenever a toggle's state changes. The resulting update writes a bit
     * that already matches, so the flags stay the same.
     */
    @Override
    public void initView(View view) {

        // 注册监听事件
        tbCall.setOnCheckedChangeListener(this);
        tbSms.setOnCheckedChangeListener(this);
        tbQQ.setOnCheckedChangeListener(this);
        tbWechat.setOnCheckedChangeListener(this);
        tbFacebook.setOnCheckedChangeListener(this);
        tbTwitter.setOnCheckedChangeListener(this);
        tbWhatsapp.setOnCheckedChangeListener(this);
        tbInstagram.setOnCheckedChangeListener(this);
        tbLinkedin.setOnCheckedChangeListener(this);
        tbMessenger.setOnCheckedChangeListener(this);
        tbSkype.setOnCheckedChangeListener(this);
        tbLine.setOnCheckedChangeListener(this);
        tbAlipay.setOnCheckedChangeListener(this);
        tbTaobao.setOnCheckedChangeListener(this);
        tbKakao.setOnCheckedChangeListener(this);
        tbSnapchat.setOnCheckedChangeListener(this);
        tbGmail.setOnCheckedChangeListener(this);
        tbOther.setOnCheckedChangeListener(this);

        tbAll.setOnClickListener(view1 -> {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.statusView.setVisibility(View.GONE);
            loadingView.progressView.setVisibility(View.VISIBLE);
            loadingView.setText(R.string.saving);
            // While initializing, the banner is shown but no bits are written.
            if (!initializing) {
                // If all 18 toggles were on, allSelected is true, so enabled is false and every
                // bit is cleared. If any toggle was off, every bit is set.
                boolean enabled = !allSelected;
                // Each of these calls saves and redraws on its own, so the flags are sent once per
                // bit.
                presenter.updataNitificationList(0, enabled);
                presenter.updataNitificationList(1, enabled);
                presenter.updataNitificationList(2, enabled);
                presenter.updataNitificationList(3, enabled);
                presenter.updataNitificationList(4, enabled);
                presenter.updataNitificationList(5, enabled);
                presenter.updataNitificationList(6, enabled);
                presenter.updataNitificationList(7, enabled);
                presenter.updataNitificationList(8, enabled);
                presenter.updataNitificationList(9, enabled);
                presenter.updataNitificationList(10, enabled);
                presenter.updataNitificationList(11, enabled);
                presenter.updataNitificationList(12, enabled);
                presenter.updataNitificationList(13, enabled);
                presenter.updataNitificationList(15, enabled);
                presenter.updataNitificationList(16, enabled);
                presenter.updataNitificationList(17, enabled);
                presenter.updataNitificationList(31, enabled);
                presenter.getNitificationList();
                // Each click starts a new thread, so several quick clicks each run their own
                // one-second hide.
                new Thread(new HideLoadingTask(this)).start();
            }
        });
    }

    /**
     * Loads the stored flags and draws the toggles. The presenter field must already be set by
     * this point, so the NotifyPresenter has to be constructed first.
     */
    @Override
    public final void initEvent() {
        presenter.onLoadData();
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        int stateFlag;
        // Only the banner depends on initializing; the bit below is written in either case.
        if (!initializing) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.statusView.setVisibility(View.GONE);
            loadingView.progressView.setVisibility(View.VISIBLE);
            loadingView.setText(R.string.saving);
        }
        // Maps the toggle's id to its bit position, the same positions the presenter reads back
        // when redrawing.
        switch (compoundButton.getId()) {
            case R.id.tb_notify_call:
                stateFlag = 0;
                break;
            case R.id.tb_notify_sms:
                stateFlag = 1;
                break;
            case R.id.tb_notify_qq:
                stateFlag = 2;
                break;
            case R.id.tb_notify_wechat:
                stateFlag = 3;
                break;
            case R.id.tb_notify_facebook:
                stateFlag = 4;
                break;
            case R.id.tb_notify_twitter:
                stateFlag = 5;
                break;
            case R.id.tb_notify_whatsapp:
                stateFlag = 6;
                break;
            case R.id.tb_notify_instagram:
                stateFlag = 7;
                break;
            case R.id.tb_notify_linkedin:
                stateFlag = 8;
                break;
            case R.id.tb_notify_messenger:
                stateFlag = 9;
                break;
            case R.id.tb_notify_skype:
                stateFlag = 10;
                break;
            case R.id.tb_notify_line:
                stateFlag = 11;
                break;
            case R.id.tb_notify_alipay:
                stateFlag = 12;
                break;
            case R.id.tb_notify_taobao:
                stateFlag = 13;
                break;
            case R.id.tb_notify_kakao:
                stateFlag = 15;
                break;
            case R.id.tb_notify_snapchat:
                stateFlag = 16;
                break;
            case R.id.tb_notify_gmail:
                stateFlag = 17;
                break;
            case R.id.tb_notify_other:
                stateFlag = 31;
                break;
            // An unknown id writes bit 0, which is the call switch's bit.
            default:
                // 未定义
                stateFlag = 0;
                break;
        }
        // b is the toggle's new state, so a toggle turned on sets its bit and one turned off
        // clears it.
        presenter.updataNitificationList(stateFlag, b);
        new Thread(new HideLoadingTask(this)).start();
    }

    @Override
    public final void setPresenter(NotifyContract.Presenter o) {
        throw null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        presenter.onVisibleChange();
    }
}
