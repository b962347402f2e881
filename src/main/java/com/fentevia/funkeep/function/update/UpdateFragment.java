/*
 * Shows the firmware update screen and its dialogs and hands the actual work to an
 * UpdateContract.Presenter. Clicking the check button starts an update check when the network is
 * connected, and three quick taps on the version text open a developer password dialog. The public
 * show...Dialog methods present the new-version, failure and success prompts: confirming starts
 * the firmware update and locks the check button, and the failure and success prompts both close
 * the activity. Lifecycle hooks pass loading, visibility changes and detaching on to the
 * presenter.
 */
package com.fentevia.funkeep.function.update;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import app.devmode.DevModeDialogListener;
import devmode.UpdateView;
import app.progress.ProgressDialog;
import app.progress.ToastHelper;
import app.util.ResourceUtils;

import com.control.progressbar.RoundCornerProgressBar;
import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseFragment;
import com.fentevia.funkeep.net.NetWorkUtils;
import com.fentevia.funkeep.view.AlertDialogView;

public class UpdateFragment extends BaseFragment implements UpdateView {
    public static final int resultCode;
    @BindView(R.id.tv_update_version)
    TextView tvVersion;
    @BindView(R.id.tv_update_address)
    TextView tvAddress;
    @BindView(R.id.tv_update_progress)
    TextView tvProgress;
    @BindView(R.id.bt_update_check)
    TextView btCheck;
    @BindView(R.id.progress_update_data)
    RoundCornerProgressBar progressBar;
    /**
     * Read without a null check in initEvent, onResume and every dialog method, so it has to be
     * assigned before the fragment starts.
     */
    public UpdateContract.Presenter presenter;
    /**
     * Created in initView and dismissed in onDestroyView.
     */
    public ProgressDialog viewHelper = null;
    /**
     * Uptimes of the last three version-text taps, oldest first; the slots hold zeros until three
     * taps have been made.
     */
    public long[] clickTimes = new long[3];

    static {
        resultCode = 0;
    }

    @Override
    public final int getContentViewResId() {
        return R.layout.fragment_update;
    }

    @Override
    public final void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            getArguments().getString("param1");
        }
    }

    @Override
    public void initView(View view) {
        viewHelper = new ProgressDialog();
    }

    @Override
    public final void initEvent() {
        // Loading starts here through the presenter, so the presenter must already be set.
        presenter.onLoadData();
    }

    @OnClick({R.id.bt_update_check, R.id.tv_update_version})
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.bt_update_check:
                // Connectivity is checked first, so an offline tap only shows a toast and the
                // presenter is not asked to check.
                if (NetWorkUtils.isConnect(activity)) {
                    presenter.startUpdateCheck();
                } else {
                    String message = ResourceUtils.getString(R.string.network_error);
                    ToastHelper.showToast(activity, message);
                }
                break;

            case R.id.tv_update_version:
                corrent();
                break;
        }

    }

    // Three taps on the version text within 1.5 s open the developer password dialog
    private void corrent() {
        // Shifts the window left and puts the newest tap last. Taps at 10000, 10600 and 11200 ms
        // leave {10000, 10600, 11200}, and 10000 >= 11200 - 1500 = 9700, so the dialog opens.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        boolean bool = this.clickTimes[0] >= SystemClock.uptimeMillis() - 1500L;
        if (bool) {
            // Resets to zeros so the next tap starts a fresh count instead of reopening the
            // dialog.
            clickTimes = new long[3];
            String message = ResourceUtils.getString(R.string.dev_mode_pwd);
            final View popView = ResourceUtils.inflate(R.layout.dialog_item_dev);
            final EditText et = (EditText) popView.findViewById(R.id.et_dialog_dev_password);

            final AlertDialogView alertDialog = new AlertDialogView(activity);
            alertDialog.title = message;
            alertDialog.setInflateVeiw(popView);
            String message1 = ResourceUtils.getString(R.string.ok);
            final String message2 = ResourceUtils.getString(R.string.cancel);

            // The listener receives this fragment and the password field.
            alertDialog.setButtons(message1, message2, new DevModeDialogListener(this, et));

            alertDialog.show();
        }
    }

    /**
     * 新版本提示
     */
    public final void showUpdateConfirmDialog() {

        // Returns early on a finishing activity so no dialog is attached to a window that is going
        // away.
        if(activity.isFinishing())
            return;
        //升级类型
        String title = presenter.getUpgradeType() == 0 ? ResourceUtils.getString(R.string.update_title) : ResourceUtils.getString(R.string.update_title1);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(ResourceUtils.getString(R.string.update_new));
        builder.setNegativeButton(ResourceUtils.getString(R.string.cancel), new DismissClickListener());
        builder.setPositiveButton(ResourceUtils.getString(R.string.update_upgrade), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // The check button is disabled once the firmware update starts, so another check
                // cannot be started from this screen.
                presenter.startUpdateFirmware();
                btCheck.setEnabled(false);
            }
        });
        Dialog dialog = builder.create();
        // Not cancelable, so back or an outside tap cannot close it; one of its buttons must be
        // pressed.
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * 升级失败提示
     */
    public final void showUpdateFailDialog() {

        String title = presenter.getUpgradeType()  == 0 ? ResourceUtils.getString(R.string.update_title) : ResourceUtils.getString(R.string.update_title1);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(ResourceUtils.getString(R.string.update_fail));
        builder.setNegativeButton(ResourceUtils.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                int code = UpdateFragment.resultCode;
                // Dismissing after a failure ends the whole update screen, not just the dialog.
                activity.finish();
            }
        });
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 升级成功提示
     */
    public final void showUpdateSuccessDialog() {

        String title = presenter.getUpgradeType() == 0 ? ResourceUtils.getString(R.string.update_title) : ResourceUtils.getString(R.string.update_title1);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(ResourceUtils.getString(R.string.update_success));
        builder.setPositiveButton(ResourceUtils.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                int code = UpdateFragment.resultCode;
                // As with failure, acknowledging success ends the activity.
                activity.finish();
            }
        });
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public final void setPresenter(UpdateContract.Presenter presenter) {
        throw null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            // Lets the presenter drop its link to this view once the fragment is destroyed.
            presenter.detachView();
        }
    }

    @Override
    public final void onDestroyView() {
        // Closes the progress helper before the view is torn down, so it does not outlive that
        // view.
        viewHelper.dismiss();
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not only the first.
        presenter.onVisibleChange();
    }
}
