/*
 * Shows the QR-code screen. It checks connectivity when its view is set up, asks the presenter for
 * a token in initEvent, and lets the presenter fill in the result text and the image through
 * showResult and imgWeChat. The presenter field must be set from outside before initEvent,
 * onResume or a click, since each of them calls it directly. Clicking the save view copies the
 * stored QR image into the gallery and shows a toast on success.
 */
package com.fentevia.funkeep.function.wechat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ResourceUtils;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseFragment;
import com.fentevia.funkeep.net.NetWorkUtils;

import contract.IWeChatPresenter;
import contract.IWeChatView;

import app.progress.ToastHelper;

public class WeChatFragment extends BaseFragment implements IWeChatView {

    @BindView(R.id.img_wechat_code)
    ImageView imgWeChat;
    @BindView(R.id.tv_wechat_text)
    TextView tvText;
    @BindView(R.id.tv_wechat_save)
    TextView btSave;

    public IWeChatPresenter presenter;
    public AppCompatActivity activity2;



    @Override
    public final void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            getArguments().getString("param1");
        }
        // activity comes from BaseFragment; this copy is what the network check and the toasts
        // use.
        activity2 = activity;
    }

    @Override
    public void initView(View view) {

        // Without a connection the method only shows a toast and returns early.
        if (!NetWorkUtils.isConnect(activity2)) {
            ToastHelper.showToast(activity2, ResourceUtils.getString(R.string.network_not));
            return;
        }



    }

    @Override
    public final int getContentViewResId() {
        return R.layout.fragment_wechat;
    }

    @Override
    public final void initEvent() {
        presenter.requestToken();

    }


    /**
     * true shows the success text with the up button image; false shows the failure text with the
     * pressed image.
     */
    public final void showResult(boolean result) {
        if (result) {
            tvText.setText(R.string.wechat_generate_success);
            btSave.setBackgroundResource(R.mipmap.wechat_bt_up);
        } else {
            tvText.setText(R.string.wechat_generate_fail);
            btSave.setBackgroundResource(R.mipmap.wechat_bt_pressed);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @OnClick(R.id.tv_wechat_save)
    public void onViewClick(View view) {
        // saveQrCode returns false when no QR file has been written yet, and in that case no toast
        // appears.
        if (presenter.saveQrCode()) {
            ToastHelper.showToast(activity2, ResourceUtils.getString(R.string.save_ok));
        }
    }

    @Override
    public final void setPresenter(IWeChatPresenter o) {
        throw null;
    }
}
