/*
 * Connects MineFragment's fields to views in its inflated layout and sends clicks on eighteen of
 * those views to its onViewClick method. The constructor looks up each view by resource id and
 * casts it into the matching target field. It keeps the clickable views in this object's View
 * fields and attaches a debouncing listener to each one, which forwards the clicked view. unbind
 * reverses all of this by clearing the target's fields and detaching every listener. It may run
 * only once per binding, because a second call finds target already null and throws.
 */
package com.fentevia.funkeep.function.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hein.funtest.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set to the bound fragment by the constructor and cleared by unbind; a null value is how
     * unbind detects a repeated call.
     */
    public MineFragment target;

    /**
     * Each View field below holds a clickable view so that unbind can remove its listener. They
     * are kept here rather than read back from the fragment because some of them, such as the
     * feedback, problem and settings rows, have no fragment field at all.
     */
    public View portraitView;

    public View userInfoView;

    public View dormantView;

    public View timeView;

    public View metricView;

    public View firmwareView;

    public View uiView;

    public View restoreView;

    public View aboutView;

    public View weChatView;

    public View qrCodeView;

    public View raiseHandView;

    public View googleFitView;

    public View testView;

    public View nightView;

    public View feedbackView;

    public View problemView;

    public View settingsView;

    /**
     * Must run on the UI thread, with source being the fragment's inflated layout. Every lookup is
     * a required one, so a layout that lacks any of these ids fails with an exception here instead
     * of leaving a null field for later code to trip over.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // The quoted text in each lookup only names the field or method for the error message
        // raised when the id is missing or the view has the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_main_title, "field 'titleName'", TextView.class);
        // For a view that is both a field and a click source, the view is found once as a plain
        // View and then cast into the field, so one lookup serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.img_mine_portrait, "field 'imgPortrait' and method 'onViewClick'");
        target.imgPortrait = Utils.castView(view, R.id.img_mine_portrait, "field 'imgPortrait'", ImageView.class);
        portraitView = view;
        // Each listener captures the final target parameter rather than this.target, so it still
        // reaches the fragment after unbind nulls this.target. That is why unbind must also detach
        // every listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor calls the same method with the clicked view,
                // so the fragment has to tell the sources apart from that view.
                target.onViewClick(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_name, "field 'tvName'", TextView.class);
        target.imgGender = Utils.findRequiredViewAsType(source, R.id.img_mine_gender, "field 'imgGender'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_mine_user_info, "field 'tvUserInfo' and method 'onViewClick'");
        target.tvUserInfo = Utils.castView(view, R.id.tv_mine_user_info, "field 'tvUserInfo'", TextView.class);
        userInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // llGoogleFit is bound as a field only and gets no listener; the separate btGooglefit
        // button further down is the click source.
        target.llGoogleFit = Utils.findRequiredViewAsType(source, R.id.ll_mine_googlefit, "field 'llGoogleFit'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_mine_dormant, "field 'llDormant' and method 'onViewClick'");
        target.llDormant = Utils.castView(view, R.id.ll_mine_dormant, "field 'llDormant'", LinearLayout.class);
        dormantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_time, "field 'llTime' and method 'onViewClick'");
        target.llTime = Utils.castView(view, R.id.ll_mine_time, "field 'llTime'", LinearLayout.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_metric, "field 'llMetric' and method 'onViewClick'");
        target.llMetric = Utils.castView(view, R.id.ll_mine_metric, "field 'llMetric'", LinearLayout.class);
        metricView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_firmware, "field 'llFirmware' and method 'onViewClick'");
        target.llFirmware = Utils.castView(view, R.id.ll_mine_firmware, "field 'llFirmware'", LinearLayout.class);
        firmwareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_ui, "field 'llUI' and method 'onViewClick'");
        target.llUI = Utils.castView(view, R.id.ll_mine_ui, "field 'llUI'", LinearLayout.class);
        uiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_restore, "field 'llRestore' and method 'onViewClick'");
        target.llRestore = Utils.castView(view, R.id.ll_mine_restore, "field 'llRestore'", LinearLayout.class);
        restoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_about, "field 'llAbout' and method 'onViewClick'");
        target.llAbout = Utils.castView(view, R.id.ll_mine_about, "field 'llAbout'", LinearLayout.class);
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_wechat, "field 'llWeChat' and method 'onViewClick'");
        target.llWeChat = Utils.castView(view, R.id.ll_mine_wechat, "field 'llWeChat'", LinearLayout.class);
        weChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_qrcode, "field 'llMineQRCode' and method 'onViewClick'");
        target.llMineQRCode = Utils.castView(view, R.id.ll_mine_qrcode, "field 'llMineQRCode'", LinearLayout.class);
        qrCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // These text views only display values and get no listener, so unbind clears their fields
        // but has no View field to reset for them.
        target.tvDormant = Utils.findRequiredViewAsType(source, R.id.tv_mine_dormant, "field 'tvDormant'", TextView.class);
        target.tvTimeMode = Utils.findRequiredViewAsType(source, R.id.tv_mine_time_mode, "field 'tvTimeMode'", TextView.class);
        target.tvMetricMode = Utils.findRequiredViewAsType(source, R.id.tv_mine_metric_mode, "field 'tvMetricMode'", TextView.class);
        target.tvFirmware = Utils.findRequiredViewAsType(source, R.id.tv_mine_firmware, "field 'tvFirmware'", TextView.class);
        target.tvUI = Utils.findRequiredViewAsType(source, R.id.tv_mine_ui, "field 'tvUI'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_mine_raise_hand, "field 'btRaiseHand' and method 'onViewClick'");
        target.btRaiseHand = Utils.castView(view, R.id.bt_mine_raise_hand, "field 'btRaiseHand'", Button.class);
        raiseHandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_mine_googlefit, "field 'btGooglefit' and method 'onViewClick'");
        target.btGooglefit = Utils.castView(view, R.id.bt_mine_googlefit, "field 'btGooglefit'", Button.class);
        googleFitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_test, "field 'llTest' and method 'onViewClick'");
        target.llTest = Utils.castView(view, R.id.ll_test, "field 'llTest'", LinearLayout.class);
        testView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_mine_night, "field 'bt_mine_night' and method 'onViewClick'");
        target.bt_mine_night = Utils.castView(view, R.id.bt_mine_night, "field 'bt_mine_night'", Button.class);
        nightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The feedback, problem and settings rows exist only as click sources. No fragment field
        // receives them, so only their View fields and listeners are touched in unbind.
        view = Utils.findRequiredView(source, R.id.ll_mine_feedback, "method 'onViewClick'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_problem, "method 'onViewClick'");
        problemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_sett, "method 'onViewClick'");
        settingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public final void unbind() {
        // Copies target into a local and nulls the field before clearing anything else. A second
        // unbind, even one made after an exception partway through the first, therefore throws
        // instead of running again.
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound view field on the fragment so it stops referring to views of a layout
        // being torn down; fragment code that reads these fields afterwards sees null.
        target.toolbar = null;
        target.titleName = null;
        target.imgPortrait = null;
        target.tvName = null;
        target.imgGender = null;
        target.tvUserInfo = null;
        target.llGoogleFit = null;
        target.llDormant = null;
        target.llTime = null;
        target.llMetric = null;
        target.llFirmware = null;
        target.llUI = null;
        target.llRestore = null;
        target.llAbout = null;
        target.llWeChat = null;
        target.llMineQRCode = null;
        target.tvDormant = null;
        target.tvTimeMode = null;
        target.tvMetricMode = null;
        target.tvFirmware = null;
        target.tvUI = null;
        target.btRaiseHand = null;
        target.btGooglefit = null;
        target.llTest = null;
        target.bt_mine_night = null;

        // Each View field is nulled together with removing its listener. The anonymous listeners
        // hold the fragment, so a view left with its listener would keep the fragment reachable
        // and still send clicks into it. These calls do not check for null because the constructor
        // either set every View field or threw.
        portraitView.setOnClickListener(null);
        portraitView = null;
        userInfoView.setOnClickListener(null);
        userInfoView = null;
        dormantView.setOnClickListener(null);
        dormantView = null;
        timeView.setOnClickListener(null);
        timeView = null;
        metricView.setOnClickListener(null);
        metricView = null;
        firmwareView.setOnClickListener(null);
        firmwareView = null;
        uiView.setOnClickListener(null);
        uiView = null;
        restoreView.setOnClickListener(null);
        restoreView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        weChatView.setOnClickListener(null);
        weChatView = null;
        qrCodeView.setOnClickListener(null);
        qrCodeView = null;
        raiseHandView.setOnClickListener(null);
        raiseHandView = null;
        googleFitView.setOnClickListener(null);
        googleFitView = null;
        testView.setOnClickListener(null);
        testView = null;
        nightView.setOnClickListener(null);
        nightView = null;
        // The three rows bound without a fragment field need only this listener and field cleanup.
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        problemView.setOnClickListener(null);
        problemView = null;
        settingsView.setOnClickListener(null);
        settingsView = null;
    }
}
