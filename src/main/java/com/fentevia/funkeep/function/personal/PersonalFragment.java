/*
 * Shows the user's profile fields and turns taps on them into presenter calls or screen changes.
 * The presenter loads data in initEvent and the portrait on every resume. The gender group and the
 * age, height and weight rows report to the presenter, while the portrait row opens
 * PortraitActivity. The name field stays unfocusable until its row is tapped; PersonalActivity
 * reads edName when saving and resets its focus on outside touches. onActivityResult answers
 * request 1 by launching a crop of the returned image into a new timestamped JPEG under the app's
 * Photo folder.
 */
package com.fentevia.funkeep.function.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseFragment;
import com.fentevia.funkeep.function.portrait.PortraitActivity;
import com.fentevia.funkeep.main.App;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import personalinfo.IPersonalPresenter;
import personalinfo.IPersonalView;

import app.fragment.FileUtil;
import app.fragment.ShowKeyboardTask;

public class PersonalFragment extends BaseFragment implements IPersonalView, RadioGroup.OnCheckedChangeListener
{

    /**
     * 功能菜单控制器
     */
    public IPersonalPresenter presenter;
    /**
     * 个性头像
     */
    @BindView(R.id.img_personal_portrait)
    ImageView imgPortrait;
    /**
     * 个性头像
     */
    @BindView(R.id.ll_personal_portrait)
    LinearLayout llPortrait;
    /**
     * 名称
     */
    @BindView(R.id.ll_personal_name)
    LinearLayout llName;
    /**
     * 性别 - 男
     */
    @BindView(R.id.rb_personal_male)
    RadioButton rbMale;
    /**
     * 性别 - 女
     */
    @BindView(R.id.rb_personal_female)
    RadioButton rbFemale;
    /**
     * 性别 - 组
     */
    @BindView(R.id.rg_personal_gender)
    RadioGroup rgGender;
    /**
     * 年龄
     */
    @BindView(R.id.ll_personal_age)
    LinearLayout llAge;
    /**
     * 身高
     */
    @BindView(R.id.ll_personal_height)
    LinearLayout llHeight;
    /**
     * 体重
     */
    @BindView(R.id.ll_personal_weight)
    LinearLayout llWeight;
    @BindView(R.id.ed_personal_name)
    EditText edName;
    /**
     * 年龄
     */
    @BindView(R.id.tv_personal_age)
    TextView tvAge;
    /**
     * 身高
     */
    @BindView(R.id.tv_personal_height)
    TextView tvHeight;
    /**
     * 体重
     */
    @BindView(R.id.tv_personal_weight)
    TextView tvWeight;

    /**
     * onActivityResult skips request code 0, and inside that check only request 1 is acted on.
     */
    public static final int DEFAULT_RESULT = 0;

    @Override
    public final int getContentViewResId()
    {
        return R.layout.fragment_personal;
    }

    @Override
    public final void init(Bundle savedInstanceState)
    {
        if(getArguments() != null)
        {
            String param1 = getArguments().getString("param1");
        }
    }

    @Override
    public void initView(View view)
    {
        // Clearing both flags means a tap neither focuses the field nor opens the keyboard until
        // onViewClick sets them back.
        edName.setFocusable(false);
        edName.setFocusableInTouchMode(false);// 屏蔽软键盘
        edName.addTextChangedListener(new EmptyTextWatcher());
    }

    @Override
    public final void initEvent()
    {
        presenter.loadData();
        // Attached after loadData returns, the listener only sees check changes made after that
        // call.
        rgGender.setOnCheckedChangeListener(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Only requestCode and the returned data pick the branch; resultCode is not read, and
        // request 2 from the crop below falls through to super.
        if(requestCode != DEFAULT_RESULT)
        {
            if(requestCode == 1)
            {
                if(intent != null)
                {
                    Uri data = intent.getData();
                    if(data != null)
                    {
                        // 创建存放图片的文件夹
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                        // The yyyyMMddHHmmss stamp becomes the file name, so the output is the
                        // Photo folder path plus 14 digits plus ".JPEG".
                        String format = simpleDateFormat.format(new Date());

                        Context context = App.context;
                        int defaultValue = FileUtil.DEFAULT_VALUE;
                        File externalFilesDir = context.getExternalFilesDir("");
                        // The trailing slash lets the file name be appended directly a few lines
                        // below.
                        String path = new File(externalFilesDir, "/Photo/").getPath() + "/";
                        File dir;
                        // The folder is created when the path is empty, missing or not a
                        // directory; dir only gets a value when the path is non-empty.
                        boolean dirExists = !TextUtils.isEmpty(path) && (dir = new File(path)).exists() && dir.isDirectory();
                        if(!dirExists)
                        {
                            FileUtil.createSdDir(path);
                        }
                        path = path + format + ".JPEG";
                        Uri imageUri = Uri.fromFile(new File(path));
                        /*调用系统剪切*/
                        Intent intent_crop = new Intent("com.android.camera.action.CROP");
                        /*判断系统是否是7.0*/
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        {
                            // The read grant lets the crop activity open the picked content URI on
                            // Android 7.0 and later.
                            intent_crop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        // The picked image is the crop input, while imageUri, a file URI under the
                        // Photo folder, is where the output is written.
                        intent_crop.setDataAndType(data, "image/*");
                        intent_crop.putExtra("crop", "true");
                        // The crop is square at 480 by 480 pixels, and return-data false asks for
                        // the image in the output file rather than in the result intent.
                        intent_crop.putExtra("aspectX", 1);
                        intent_crop.putExtra("aspectY", 1);
                        intent_crop.putExtra("outputX", 480);
                        intent_crop.putExtra("outputY", 480);

                        intent_crop.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        intent_crop.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                        intent_crop.putExtra("noFaceDetection", true);
                        intent_crop.putExtra("return-data", false);
                        startActivityForResult(intent_crop, 2);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checked)
    {
        // The female button maps to 1 and every other checked id to 0, including -1 when the group
        // is cleared.
        presenter.onGenderSelected(checked == R.id.rb_personal_female ? 1 : 0);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // This runs on every resume, so returning from PortraitActivity reloads the portrait.
        presenter.loadPortrait();
    }

    @Override
    public final void onMessage(Object message)
    {
        // No message is meant for this screen; it is ignored.
    }

    @OnClick({R.id.ll_personal_portrait, R.id.ll_personal_name, R.id.ed_personal_name, R.id.ll_personal_age, R.id.ll_personal_height, R.id.ll_personal_weight})
    public void onViewClick(View v)
    {
        switch(v.getId())
        {
            case R.id.ll_personal_portrait:

                Intent intent = new Intent(activity, PortraitActivity.class);
                startActivity(intent);

                break;

            case R.id.ed_personal_name:
            case R.id.ll_personal_name:
                // Focus is re-enabled before requestFocus because an unfocusable view cannot take
                // focus.
                edName.setFocusable(true);
                edName.setFocusableInTouchMode(true);
                edName.requestFocus();

                // 延时显示键盘
                edName.postDelayed(new ShowKeyboardTask(edName), 500L);

                break;

            case R.id.ll_personal_age:

                // The age, height and weight dialogs are owned by the presenter, and this fragment
                // only forwards the tap.
                presenter.showAgeDialog();

                break;

            case R.id.ll_personal_height:

                presenter.showHeightDialog();

                break;

            case R.id.ll_personal_weight:

                presenter.showWeightDialog();

                break;
        }
    }

}
