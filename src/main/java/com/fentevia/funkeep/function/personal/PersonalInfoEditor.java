/*
 * Holds and edits the user's name, gender, age, height and weight as the presenter for a
 * PersonalFragment. The constructor registers itself on the fragment, loadData copies the values
 * from AppSettings and builds the picker tables, and each show*Dialog method opens a single-column
 * picker whose confirm listener is given the fragment and that picker. Each table entry is its
 * index plus a fixed offset (age 10, height 100, weight 30), so a stored value and a picker row
 * convert by adding or subtracting that offset. With imperial units only the displayed text is
 * converted, and the stored values stay in the metric table units. Edits live in the public user_*
 * fields; none of these methods writes them back to AppSettings.
 */
package com.fentevia.funkeep.function.personal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;

import app.data.AppSettings;
import app.fragment.BitmapUtil;
import app.fragment.ChannelUtil;
import app.util.ResourceUtils;
import app.util.WeatherUtils;

import com.tool.library.Arith;
import com.control.NumberPickerView;
import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseFragment;
import com.fentevia.funkeep.view.AlertDialogView;

import heartrate.HeartRateLoader;

import mvp.HeightConfirmListener;
import personalinfo.IPersonalPresenter;
import personalinfo.IPersonalView;
import mvp.WeightConfirmListener;

/**
 * @ClassName PersonalInfoEditor
 * @Description 个人信息编辑器
 */
public final class PersonalInfoEditor implements IPersonalPresenter {

  /**
   * Working copy of the profile, filled by loadData and updated by the on*Selected callbacks;
   * after a selection, user_height holds a value from 100 to 220 and user_weight a value from 30
   * to 200.
   */
  public String user_name;
  public int user_gender;
  public int user_age;
  public int user_height;
  public int user_weight;

  /**
   * Starts true, but loadData overwrites it from the profile; it decides both the picker labels
   * and the text written to tvHeight and tvWeight.
   */
  public boolean bleMetricSystem = true; //判断是否是公制单位，默认是公制

  /**
   * 年龄、身高、体重字符串数组的成员数量
   */
  public int weightDataSize;
  public int ageDataSize;
  public int heightDataSize;

  /**
   * 身高、体重、年龄选择器展示的字符串数组
   */
  public String[] ageData;
  public String[] heightData;
  public String[] weightData;

  public final IPersonalView view;
  public final AppSettings profile;

  /**
   * Every cast to PersonalFragment in the methods below relies on view being the fragment passed
   * here.
   */
  public PersonalInfoEditor(PersonalFragment view) {
    // 建立数据提供者与数据显示者间的联系
    this.view = view;
    view.presenter = this;
    profile = AppSettings.getInstance();
  }

  @Override
  public void showWeightDialog() {
    // Maps the stored weight to its picker row, so 65 becomes row 35. A weight outside 30 to 200,
    // for example an unset 0, falls back to row 0, which shows 30.
    int initValue = user_weight - 30;
    if (initValue < 0 || initValue > weightDataSize - 1) {
      initValue = 0;
    }
    String[] data = weightData;
    // Imperial mode builds a separate label array from the metric table, so row indexes still line
    // up with weightData and a confirmed row still maps to a metric value.
    if (!bleMetricSystem) {
      data = new String[weightData.length];
      for (int i = 0; i < data.length; i++) {
        data[i] = "" + WeatherUtils.toPounds(Integer.valueOf(weightData[i]));          //判断单位
      }
    }
    PersonalFragment fragment = (PersonalFragment) view;
    View dialogView = ResourceUtils.inflate(R.layout.dialog_item_prcker);
    NumberPickerView picker = (NumberPickerView) dialogView.findViewById(R.id.picker_dialog_single);
    picker.setFocusable(true);
    picker.setFocusableInTouchMode(true);
    picker.setDisplayedValues(data);
    picker.setValue(initValue);
    AlertDialogView dialog = new AlertDialogView(fragment.activity);
    dialog.title = ResourceUtils.getString(R.string.personal_weight);
    dialog.textColor = ResourceUtils.getColor(R.color.toolbarbg);
    if (bleMetricSystem) {
      dialog.unit = ResourceUtils.getString(R.string.unit_kg);
    } else {
      dialog.unit = ResourceUtils.getString(R.string.unit_lb);
    }
    dialog.textColor = ResourceUtils.getColor(R.color.toolbarbg);
    dialog.setInflateVeiw(dialogView);
    String cancel = ResourceUtils.getString(R.string.cancel);
    dialog.setButtons(ResourceUtils.getString(R.string.ok), cancel, new WeightConfirmListener(fragment, picker));
    dialog.show();
  }

  @Override
  public void onWeightSelected(int selectedIndex) {
    int index = selectedIndex;
    // An index outside the table is treated as row 0 rather than rejected.
    if (selectedIndex < 0 || selectedIndex > weightDataSize - 1) {
      index = 0;
    }
    // Stores the metric table value even in imperial mode; only weightText is converted.
    user_weight = Integer.valueOf(weightData[index]); //真实的体重数据 转换成int

    String weightText;
    if (!bleMetricSystem) {
      String unit_lb = ResourceUtils.getString(R.string.unit_lb);
      weightText = WeatherUtils.toPounds(user_weight) + " " + unit_lb;
    } else {
      String unit_kg = ResourceUtils.getString(R.string.unit_kg);
      weightText = user_weight + "  " + unit_kg;
    }

    ((PersonalFragment) view).tvWeight.setText(weightText); //修改控件信息
  }

  @Override
  public void onAgeSelected(int selectedIndex) {
    int index = selectedIndex;
    if (selectedIndex < 0 || selectedIndex > ageDataSize - 1) {
      index = 0;
    }
    String ageData = this.ageData[index];
    user_age = Integer.valueOf(ageData); //真实的年龄数据 转换成int
    ((PersonalFragment) view).tvAge.setText(ageData); //修改控件信息
  }

  @Override
  public void loadPortrait() {
    // Both the path and the decoded bitmap are checked. BitmapFactory.decodeFile returns null when
    // the file is missing or can't be decoded, and in that case the current image is left
    // unchanged.
    String portraitPath = profile.userPortraitPath;
    if (ChannelUtil.isEmpty(portraitPath)) {
      return;
    }
    Bitmap communityBitmap = BitmapFactory.decodeFile(portraitPath);
    if (ChannelUtil.isEmpty(communityBitmap)) {
      return;
    }
    Bitmap roundBitmap = BitmapUtil.toRoundBitmap(communityBitmap);
    ((PersonalFragment) view).imgPortrait.setImageBitmap(roundBitmap); //修改控件信息
  }

  @Override
  public void loadData() {
    Log.e("a", "onLoadData: 首次加载数据");
    bleMetricSystem = profile.bleMetricSystem; //公制单位还是英制单位
    // These sizes give inclusive ranges of age 10 to 100, height 100 to 220 and weight 30 to 200.
    // The show*Dialog and on*Selected methods index these arrays, so loadData has to run before
    // them.
    ageDataSize = 91;
    heightDataSize = 121;
    weightDataSize = 171;
    ageData = new String[ageDataSize];
    heightData = new String[heightDataSize];
    weightData = new String[weightDataSize];
    // One loop over the largest table fills all three, with bounds checks for the shorter age and
    // height tables.
    for (int i = 0; i < weightData.length; i++) {
      if (i < ageData.length) {
        ageData[i] = "" + (i + 10);
      }
      if (i < heightData.length) {
        heightData[i] = "" + (i + 100);
      }
      weightData[i] = "" + (i + 30);
    }

    //初始化个人信息
    user_name = profile.userName;
    user_gender = profile.userGender;
    user_age = profile.userAge;
    user_height = profile.userHeight;
    user_weight = profile.userWeight;

    // 若出现加载错误，按默认性别显示
    int gender = user_gender;
    // Only 0 and 1 are valid; anything else is shown as 0 (rbMale), but user_gender itself keeps
    // the out-of-range value.
    if (gender < 0 || gender > 1) {
      gender = 0;
    }

    //获取年龄、身高、体重字符串
    String ageText = user_age + "";
    String heightText, weightText;
    if (!bleMetricSystem) {
      String unit_feet = ResourceUtils.getString(R.string.unit_ft);
      String unit_lb = ResourceUtils.getString(R.string.unit_lb);
      // Splits the value from toInches into whole feet and remaining inches. For 70, the integer
      // part of 70/12 is 5 and 70 % 12 is 10, so the text reads 5' 10.0" with the remainder
      // rounded to one decimal.
      double ft = WeatherUtils.toInches(user_height);
      int height_feet = (int) Arith.div(ft, 12, 6);
      double height_inch = Arith.round(ft % 12, 1);
      double weight_lb = WeatherUtils.toPounds(user_weight);
      heightText = height_feet + "' " + height_inch + "\"" + "  " + unit_feet;
      weightText = weight_lb + "  " + unit_lb;
    } else {
      String unit_cm = ResourceUtils.getString(R.string.unit_cm);
      String unit_kg = ResourceUtils.getString(R.string.unit_kg);
      heightText = user_height + " " + unit_cm;
      weightText = user_weight + " " + unit_kg;
    }
    String nameText = user_name;

    ((PersonalFragment) view).edName.setText(nameText); //姓名
    switch (gender) { //性别
      case 0:
        ((PersonalFragment) view).rbMale.setChecked(true);
        break;
      case 1:
        ((PersonalFragment) view).rbFemale.setChecked(true);
        break;
      default:
        break;
    }
    ((PersonalFragment) view).tvAge.setText(ageText);
    ((PersonalFragment) view).tvHeight.setText(heightText);
    ((PersonalFragment) view).tvWeight.setText(weightText);
  }

  @Override
  public void showAgeDialog() {
    // Same row mapping with offset 10: age 25 opens at row 15, and ages outside 10 to 100 open at
    // row 0.
    int initValue = user_age - 10;
    if (initValue < 0 || initValue > ageDataSize - 1) {
      initValue = 0;
    }
    String[] data = ageData;
    BaseFragment fragment = (PersonalFragment) view;
    View dialogView = ResourceUtils.inflate(R.layout.dialog_item_prcker);
    NumberPickerView picker = (NumberPickerView) dialogView.findViewById(R.id.picker_dialog_single);
    picker.setFocusable(true);
    picker.setFocusableInTouchMode(true);
    picker.setDisplayedValues(data);
    picker.setValue(initValue);
    AlertDialogView dialog = new AlertDialogView(fragment.activity);
    dialog.title = ResourceUtils.getString(R.string.personal_age);
    dialog.setInflateVeiw(dialogView);
    String cancel = ResourceUtils.getString(R.string.cancel);
    String ok = ResourceUtils.getString(R.string.ok);
    dialog.textColor = ResourceUtils.getColor(R.color.toolbarbg);
    dialog.setButtons(ok, cancel, new HeartRateLoader(2, fragment, picker));
    dialog.show();
  }

  @Override
  public void showHeightDialog() {
    // Offset 100: a stored height of 175 opens at row 75, and anything outside 100 to 220 opens at
    // row 0.
    int initValue = user_height - 100;
    if (initValue < 0 || initValue > heightDataSize - 1) {
      initValue = 0;
    }
    String[] data = heightData;
    if (!bleMetricSystem) { //如果不是公制，转成inch
      data = new String[heightData.length];
      for (int i = 0; i < data.length; i++) {
        double inch = WeatherUtils.toInches(Integer.valueOf(heightData[i]));
        // Each label uses the same feet-and-inches split as loadData and onHeightSelected, so
        // picker rows and the tvHeight text agree.
        data[i] = (int) (Arith.div(inch, 12, 6)) + "' " + Arith.round(inch % 12, 1) + "\"";
      }
    }
    PersonalFragment fragment = (PersonalFragment) view;
    View dialogView = ResourceUtils.inflate(R.layout.dialog_item_prcker);
    NumberPickerView picker = (NumberPickerView) dialogView.findViewById(R.id.picker_dialog_single);
    picker.setFocusable(true);
    picker.setFocusableInTouchMode(true);
    picker.setDisplayedValues(data);
    picker.setValue(initValue);
    AlertDialogView dialog = new AlertDialogView(fragment.activity);
    dialog.title = ResourceUtils.getString(R.string.personal_height);
    if (bleMetricSystem) {
      dialog.unit = ResourceUtils.getString(R.string.unit_cm);
    } else {
      dialog.unit = ResourceUtils.getString(R.string.unit_ft);
    }
    dialog.setInflateVeiw(dialogView);
    dialog.textColor = ResourceUtils.getColor(R.color.toolbarbg);
    String cancel = ResourceUtils.getString(R.string.cancel);
    dialog.setButtons(ResourceUtils.getString(R.string.ok), cancel, new HeightConfirmListener(fragment, picker));
    dialog.show();
  }

  @Override
  public void onHeightSelected(int selectedIndex) {
    int index = selectedIndex;
    if (selectedIndex < 0 || selectedIndex > heightDataSize - 1) {
      index = 0;
    }
    // Stores the metric table value; in imperial mode only heightText below is converted.
    user_height = Integer.valueOf(heightData[index]);//真实的身高数据

    String heightText;
    if (!bleMetricSystem) {
      String unit_feet = ResourceUtils.getString(R.string.unit_ft);
      double ft = WeatherUtils.toInches(user_height);
      heightText = (int) Arith.div(ft, 12, 6) + "' "
        + Arith.round(ft % 12, 1) + "\"" + "  " + unit_feet;
    } else {
      String unit_cm = ResourceUtils.getString(R.string.unit_cm);
      heightText = user_height + " " + unit_cm;
    }
    ((PersonalFragment) view).tvHeight.setText(heightText); //修改控件信息
  }

  @Override
  public void onGenderSelected(int gender) {
    // Stored as given with no range check, unlike loadData, which clamps gender only for display.
    user_gender = gender;
  }

}
