/*
 * A screen that shows phone-specific steps for setting permissions. initView picks the
 * instructions from the device manufacturer, and onClick handles four controls wired by the
 * ButterKnife binding. The settings icon opens a bottom menu where the user can pick another
 * brand; each choice rewrites tvPhone and tvPhoneSettContent. Skip records that the first launch
 * is done and moves to the main screen, next opens the system app settings, and back closes the
 * screen.
 */
package com.fentevia.funkeep.function.minesett;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ResourceUtils;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.main.MainActivity;
import app.fragment.SharedPrefsUtil;

public class PermissionSettingActivity extends BaseActivity {
    @BindView(R.id.tvSkip)
    TextView tvSkip;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvPhoneSettContent)
    TextView tvPhoneSettContent;

    /**
     * This is read once, when the activity is created, and then used as both the displayed label
     * and the key for the instructions.
     */
    public final String manufacturer = Build.MANUFACTURER;

    @Override
    public final int getContentViewResId() {
        return R.layout.activity_permission_setting;
    }

    /**
     * Left empty: this screen asks for no runtime permission and sets up no toolbar, state or
     * extra events.
     */
    @Override
    public final void getPermission() {

    }

    @Override
    public final void initToolbar() {

    }

    @Override
    public final void initView() {
        // The skip link stays visible only while the first-launch flag is still set.
        if (!preferencesHelper.isFirst)
            tvSkip.setVisibility(View.GONE);
        tvPhone.setText(manufacturer);
        // Matching ignores case, so "Xiaomi" and "XIAOMI" both select the Mi text. A brand not
        // listed here, such as "Google", falls through to the generic text while tvPhone still
        // shows the raw name.
        if ("xiaomi".equalsIgnoreCase(manufacturer)) {
            tvPhoneSettContent.setText(ResourceUtils.c(R.string.permission_sett_means_content_mi));
        } else if ("huawei".equalsIgnoreCase(manufacturer)) {
            tvPhoneSettContent.setText(ResourceUtils.c(R.string.permission_sett_means_content_huawei));
        } else if ("oppo".equalsIgnoreCase(manufacturer)) {
            tvPhoneSettContent.setText(ResourceUtils.c(R.string.permission_sett_means_content_oppo));
        } else if ("vivo".equalsIgnoreCase(manufacturer)) {
            tvPhoneSettContent.setText(ResourceUtils.c(R.string.permission_sett_means_content_vivo));
        } else if ("samsung".equalsIgnoreCase(manufacturer)) {
            tvPhoneSettContent.setText(ResourceUtils.c(R.string.permission_sett_means_content_samsung));
        } else {
            tvPhoneSettContent.setText(ResourceUtils.c(R.string.permission_sett_means_content_other));
        }
    }

    @Override
    public final void init(Bundle savedInstanceState) {

    }

    @Override
    public final void initEvent() {

    }

    @OnClick({R.id.tvSkip, R.id.imgSetting, R.id.tvNext, R.id.imgBack})
    public void onClick(View v) {
        switch (v.getId()) {
            // Skip clears the first-launch flag both in memory and in shared preferences under
            // "IsFirst". finish() then removes this screen so back does not return to it.
            case R.id.tvSkip:
                startActivity(new Intent(this, MainActivity.class));
                preferencesHelper.isFirst = false;
                SharedPrefsUtil.putBoolean(App.context, "IsFirst", false);
                finish();
                break;
            case R.id.imgSetting: {
                // A new dialog is built on every click of the icon; none is kept between clicks.
                final Dialog mMenuDialog = new Dialog(this, R.style.DialogTheme);
                View inflate = View.inflate(this, R.layout.popup_permission_sett, null);
                mMenuDialog.setContentView(inflate);

                Window dialogWindow = mMenuDialog.getWindow();
                // The window is pinned to the bottom at full width and content height, so it
                // slides up as a sheet using the menu animation style.
                dialogWindow.setGravity(Gravity.BOTTOM);

                dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
                dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                mMenuDialog.show();

                // Each lookup needs popup_permission_sett to contain that id. A missing id returns
                // null, and the setOnClickListener call below it then throws.
                TextView tvMi = (TextView) mMenuDialog.findViewById(R.id.tvMi);
                TextView tvHua = (TextView) mMenuDialog.findViewById(R.id.tvHua);
                TextView tvOPPO = (TextView) mMenuDialog.findViewById(R.id.tvOPPO);
                TextView tvVIVO = (TextView) mMenuDialog.findViewById(R.id.tvVIVO);
                TextView tvSamsung = (TextView) mMenuDialog.findViewById(R.id.tvSamsung);
                TextView tvOther = (TextView) mMenuDialog.findViewById(R.id.tvOther);

                // Each brand option shows that brand's popup label, not the manufacturer string,
                // sets the matching instructions, and closes the menu.
                tvMi.setOnClickListener(view -> {
                    //小米
                    tvPhone.setText(ResourceUtils.c(R.string.popup_permission_xiaomi));
                    tvPhoneSettContent.setText(ResourceUtils.c(R.string.permission_sett_means_content_mi));

                    mMenuDialog.dismiss();
                });
                tvHua.setOnClickListener(view -> {
                    //华为
                    tvPhone.setText(ResourceUtils.c(R.string.popup_permission_huawei));
                    tvPhoneSettContent.setText(ResourceUtils.c(R.string.permission_sett_means_content_huawei));
                    mMenuDialog.dismiss();
                });
                tvOPPO.setOnClickListener(view -> {
                    tvPhone.setText(ResourceUtils.c(R.string.popup_permission_oppo));
                    tvPhoneSettContent.setText(ResourceUtils.c(R.string.permission_sett_means_content_oppo));
                    mMenuDialog.dismiss();
                });
                tvVIVO.setOnClickListener(view -> {
                    tvPhone.setText(ResourceUtils.c(R.string.popup_permission_vivo));
                    tvPhoneSettContent.setText(ResourceUtils.c(R.string.permission_sett_means_content_vivo));
                    mMenuDialog.dismiss();
                });
                tvSamsung.setOnClickListener(view -> {
                    tvPhone.setText(ResourceUtils.c(R.string.popup_permission_samsung));
                    tvPhoneSettContent.setText(ResourceUtils.c(R.string.permission_sett_means_content_samsung));
                    mMenuDialog.dismiss();
                });
                tvOther.setOnClickListener(view -> {
                    tvPhone.setText(ResourceUtils.c(R.string.popup_permission_other));
                    tvPhoneSettContent.setText(ResourceUtils.c(R.string.permission_sett_means_content_other));
                    mMenuDialog.dismiss();
                });
                break;
            }
            case R.id.imgBack:
                // Unlike skip, back leaves the first-launch flag untouched.
                finish();
                break;
            case R.id.tvNext: {
                // This screen is not finished, so leaving the system app list returns the user
                // here.
                startActivity(new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
                break;
            }
        }
    }

    /**
     * The Huawei option of the phone menu: label and instructions set together, then the menu
     * closes.
     */
    public static void setHuaweiPhoneInfo(PermissionSettingActivity activity, Dialog dialog) {
        activity.tvPhone.setText(ResourceUtils.c(R.string.popup_permission_huawei));
        activity.tvPhoneSettContent.setText(ResourceUtils.c(R.string.permission_sett_means_content_huawei));
        dialog.dismiss();
    }

    /**
     * The Xiaomi option of the phone menu, as the tvMi click in onViewClick.
     */
    public static void setXiaomiPhoneInfo(PermissionSettingActivity activity, Dialog dialog) {
        activity.tvPhone.setText(ResourceUtils.c(R.string.popup_permission_xiaomi));
        activity.tvPhoneSettContent.setText(ResourceUtils.c(R.string.permission_sett_means_content_mi));
        dialog.dismiss();
    }
}
