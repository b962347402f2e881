/*
 * Shows the dial edit preview image and two buttons. The select button opens a gallery picker that
 * crops to the dial size from AppSettings. The reset button restores the default icon and tells
 * the DialView presenter to reset. A picked image returns through onActivityResult, where the
 * string from o1_2.h goes to presenter.showText. initEvent and onResume call presenter without a
 * null check, and dismissProgressAndFinish closes the progress dialog built in initView together
 * with the activity.
 */
package com.fentevia.funkeep.function.dial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ResourceUtils;

import com.amap.api.col.offline.o1_2;
import com.control.mndialoglibrary.MProgressBarDialog;
import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseFragment;
import com.fentevia.funkeep.main.App;

import dial.view.DialView;
import dial.view.DialViewPresenter;
import picker.ImagePickerUtils;
import app.data.AppSettings;
import source.PickMode;

public class DialEditFragment extends BaseFragment implements DialViewPresenter {

    @BindView(R.id.tv_dial_select_image)
    TextView tvSelect;
    @BindView(R.id.tv_dial_rest_image)
    TextView tvRest;
    @BindView(R.id.img_dial_icon)
    ImageView imgIcon;

    public DialView presenter;

    public MProgressBarDialog progressDialog;

    /**
     * These defaults hold until the select button copies the current dial size from AppSettings.
     */
    public int dialWidth = 240;
    public int dialHeight = 240;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dial_edit;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
        }

    }

    @Override
    public void initView(View view) {
        MProgressBarDialog.Builder builder = new MProgressBarDialog.Builder(activity);
        builder.textColor = ResourceUtils.getColor(R.color.colorWhite);
        progressDialog = new MProgressBarDialog(activity, builder);

    }

    @Override
    public void initEvent() {
        presenter.onLoadData();
    }


    @OnClick({R.id.tv_dial_select_image, R.id.tv_dial_rest_image})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dial_select_image:
                // The crop size follows the device's dial size and is read fresh on each tap.
                dialWidth = AppSettings.getInstance().dialWidth;
                dialHeight = AppSettings.getInstance().dialHeight;
                ImagePickerUtils.ImagePickerBuilder pickerBuilder = new ImagePickerUtils.ImagePickerBuilder(this);
                pickerBuilder.cropX = dialWidth;
                pickerBuilder.cropY = dialHeight;
                pickerBuilder.crop = true;
                pickerBuilder.mode = PickMode.GALLERY;
                pickerBuilder.mimeTypes = new String[]{"image/png", "image/jpg", "image/jpeg"};
                pickerBuilder.maxWidth = 512;
                pickerBuilder.maxHeight = 512;
                // Request code 102 is one of the three codes that onActivityResult accepts.
                pickerBuilder.start(102);
                break;
            case R.id.tv_dial_rest_image:
                // Puts the bundled default icon back in the preview and restyles the reset button,
                // then tells the presenter to reset.
                imgIcon.setImageResource(R.mipmap.dial_icon);
                tvRest.setBackgroundResource(R.mipmap.dial_bt2);
                tvRest.setTextColor(ResourceUtils.getColor(R.color.textValue));
                presenter.onReset();
                break;
        }
    }

    @Override
    public void setPresenter(DialView o) {
        throw null;
    }

    /**
     * Closes the progress dialog, if shown, and finishes the activity.
     */
    public void dismissProgressAndFinish() {
        //取消进度条并退出
        Dialog mProgressBar = progressDialog.dialog;
        // If the dialog was never created or is already hidden, nothing happens, so finish only
        // runs while progress is showing.
        boolean b = mProgressBar != null ? mProgressBar.isShowing() : false;
        if (b) {
            progressDialog.dismiss();
            activity.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results read data. Requests 101 to 103 are handled alike, and any other request
        // code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            Uri imgUri = data.getData();
            switch (requestCode) {
                case 101:
                case 102:
                case 103:
                    String path = o1_2.h(App.instance, imgUri);
                    presenter.showText(path);
                    break;
            }

        } else if (resultCode == 64) {
            // 64 is the image picker's error result
            Toast.makeText(getActivity(), ImagePickerUtils.getError(data), Toast.LENGTH_SHORT).show();
        } else {
            // Any other result code, a normal cancel included, shows this toast.
            Toast.makeText(getActivity(), "Task Cancelled", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the presenter refresh each time the screen comes back to the foreground.
        presenter.onVisibleChange();
    }

}
