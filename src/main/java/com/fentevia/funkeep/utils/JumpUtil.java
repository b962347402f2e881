/*
 * Static helpers that open app screens with explicit Intents and attach the extras each target
 * needs. They call startActivity directly on the given Context and add no FLAG_ACTIVITY_NEW_TASK,
 * so callers should pass an Activity context, since Android throws when a non-Activity context
 * starts an activity without that flag.
 */
package com.fentevia.funkeep.utils;

import android.content.Context;
import android.content.Intent;

import com.fentevia.funkeep.countrypick.PickActivity;
import com.fentevia.funkeep.function.minesett.PermissionSettingActivity;
import com.fentevia.funkeep.function.ovulation.OvulationActivity;
import com.fentevia.funkeep.function.ovulation.OvulationSettActivity;
import com.fentevia.funkeep.function.qrcode.QRCodeActivity;
import com.fentevia.funkeep.function.track.TrackActivity;
import com.fentevia.funkeep.main.MainActivity;
import com.fentevia.funkeep.start.HeightActivity;
import com.fentevia.funkeep.start.SexActivity;
import com.fentevia.funkeep.start.WeightActivity;
import com.fentevia.funkeep.start.YearActivity;

/**
 * 页面跳转帮助类
 */
public class JumpUtil {

//    主页
    public static void startMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

//    领取福利
    public static void startReceiptQRCodeActivity(Context context) {
        Intent intent = new Intent(context, QRCodeActivity.class);
        context.startActivity(intent);
    }

    // 跳转到轨迹页面
    public static void startTrackActivity(Context context, int pos) {
        // pos goes out under the key type, and renaming the key needs the same change where the
        // extra is read.
        Intent intent = new Intent(context, TrackActivity.class).putExtra("type", pos);
        context.startActivity(intent);
    }

    // 跳转到排卵详情
    public static void startOvulationActivity(Context context) {
        Intent intent = new Intent(context, OvulationActivity.class);
        context.startActivity(intent);
    }

    // 跳转到排卵经期设置
    public static void startOvulationSettActivity(Context context) {
        // first is always set to 1 here, so every launch through this helper carries it.
        Intent intent = new Intent(context, OvulationSettActivity.class).putExtra("first", 1);
        context.startActivity(intent);
    }

    public static void startPermissionSettingActivity(Context context) {
        Intent intent = new Intent(context, PermissionSettingActivity.class);
        context.startActivity(intent);
    }
//------------------ start
    public static void startSexActivity(Context context){
        Intent intent = new Intent(context, SexActivity.class);
        context.startActivity(intent);
    }
    public static void startYearActivity(Context context, int sex){
        // Extras build up across the profile screens: Year gets sex, Height gets age and sex, and
        // Weight gets height, age and sex.
        context.startActivity(new Intent(context, YearActivity.class).putExtra("sex", sex));
    }
    public static void startWeightActivity(Context context, int height, int age, int sex){
        // All three are put as int extras, so they must be read as ints with these key names.
        context.startActivity(new Intent(context, WeightActivity.class)
                .putExtra("height", height).putExtra("age", age).putExtra("sex", sex));
    }
    public static void startHeightActivity(Context context, int age, int sex){
        context.startActivity(new Intent(context, HeightActivity.class)
                .putExtra("age", age).putExtra("sex", sex));
    }

    public static void startPickActivity(Context context){
        // Unlike the profile helpers above, this one carries no extras.
        context.startActivity(new Intent(context, PickActivity.class));
    }
//------------------- end
}
