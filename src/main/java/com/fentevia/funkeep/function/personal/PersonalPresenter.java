/*
 * Runs the personal-profile screen: it reads name, gender, age, height and weight from
 * PreferencesHelper, builds string arrays for the age, height and weight pickers, and pushes
 * formatted text to the view in metric or imperial units. The picker dialogs report a selected
 * index, and the update methods map that index back to a stored value in centimetres or kilograms.
 * onLoadData must run before the picker and update methods, because it fills the arrays and
 * lengths they index into. save() takes the name from the view and rejects it if the local word
 * filter matches. Otherwise it stores every value, sends the user info to a connected BLE device
 * and closes the view. A second path, toGetBDToken, getBDToken, then stringCheck, checks the name
 * against a remote service before calling saveInfo.
 */
package com.fentevia.funkeep.function.personal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fentevia.funkeep.R;
import com.fentevia.funkeep.data.PreferencesHelper;
import com.fentevia.funkeep.net.ApiRetrofit;
import com.fentevia.funkeep.net.bean.BDStringEntity;
import com.fentevia.funkeep.net.bean.BDTokenEntity;
import com.fentevia.funkeep.utils.SensitiveWordFilter;
import app.util.ResourceUtils;
import com.fentevia.funkeep.utils.Utils;
import com.fentevia.library.bean.UserReturn;
import com.fentevia.library.sdk.BTCommandManager;
import com.fentevia.library.utils.TLog;
import com.tool.library.Arith;
import app.fragment.BitmapUtil;
import com.tool.library.UtilTools;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Height and weight are always held in centimetres and kilograms; the imperial setting only
 * changes the text that is built for display.
 */
public class PersonalPresenter implements PersonalContract.Presenter {
    private static final String TAG = PersonalPresenter.class.getSimpleName();
    /**
     * These lower bounds tie each picker entry to its value: entry i means MIN + i, so the
     * selected index for a stored value is value - MIN.
     */
    private final int AGE_MIN = 10;
    private final int HEIGHT_MIN = 100;
    private final int WEIGHT_MIN = 30;


    private PersonalContract.View mView;
    private PreferencesHelper preferencesHelper;

    /**
     * Defaults to true and is overwritten from preferences on each onLoadData, so picker and
     * display formatting before that call assume metric.
     */
    private boolean metric = true;

    private String[] pickerAgeValue;
    private String[] pickerHeightValue;
    private String[] pickerWeightValue;

    /**
     * Filled by initData: ages 10 to 100 give 91 entries, heights 100 to 220 give 121, and weights
     * 30 to 200 give 171.
     */
    private int ageLength, heightLength, weightLength;

    private int gender;
    private int age, height, weight;
    private String name;


    /**
     * Registers itself on the view right away, so the view can call back into the presenter once
     * construction finishes.
     */
    PersonalPresenter(PersonalContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);

        preferencesHelper = PreferencesHelper.getInstance();
    }

    @Override
    public void onLoadData() {
        Log.e(TAG, "onLoadData: 首次加载数据");
        metric = preferencesHelper.isMetricSystem();
        //初始化选择器数据
        initData();
        //初始化UI
        initView();

        //头像的获取在可见性改变的时候
    }


    /**
     * 初始化选择器的数据
     */
    private void initData() {
        //求出选择器的长度
        ageLength = 100 - AGE_MIN + 1;
        heightLength = 220 - HEIGHT_MIN + 1;
        weightLength = 200 - WEIGHT_MIN + 1;

        pickerAgeValue = new String[ageLength];
        pickerHeightValue = new String[heightLength];
        pickerWeightValue = new String[weightLength];

        // One pass over the longest array (171 weights) fills all three, and the guards skip the
        // shorter ones. For example, at i = 95 no age is written, height gets "195" and weight
        // gets "125".
        for (int i = 0; i < pickerWeightValue.length; i++) {
            //选器的年龄10~100
            if (i < pickerAgeValue.length) {
                pickerAgeValue[i] = "" + (AGE_MIN + i);
            }
            //选器的身高100~220
            if (i < pickerHeightValue.length) {
                pickerHeightValue[i] = "" + (HEIGHT_MIN + i);
            }
            //选器的体重30~200
            pickerWeightValue[i] = "" + (WEIGHT_MIN + i);
        }
    }

    /**
     * 初始化UI界面
     */
    private void initView() {
        name = preferencesHelper.getUsrName();
        this.gender = preferencesHelper.getGender();
        age = preferencesHelper.getAge();
        height = preferencesHelper.getHeight();
        weight = preferencesHelper.getWeight();

        //范围检查，仅用于显示
        int gender = this.gender;
        if (gender < 0 || gender > 1) {
            gender = 0;
        }
        String tvAgeText = "" + age;
        String tvHeightText;
        String tvWeightText;

        if (metric) {
            String heightUnit = ResourceUtils.getString(R.string.unit_cm);
            String weightUnit = ResourceUtils.getString(R.string.unit_kg);

            tvHeightText = height + " " + heightUnit;
            tvWeightText = weight + " " + weightUnit;
        } else {
            String heightUnit = ResourceUtils.getString(R.string.unit_ft);
            String weightUnit = ResourceUtils.getString(R.string.unit_lb);
            // With 66.93 inches for 170 cm, the feet are (int)(66.93 / 12) = 5 and the remainder
            // 6.93 rounds to 6.9, which shows as 5' 6.9".
            double inch = Utils.cm2in(height);
            int ft = (int) Arith.div(inch, 12);
            double i = Arith.round(inch % 12, 1);

            double pounds = Utils.kg2lb(weight);

            tvHeightText = ft + "' " + i + "\"  " + heightUnit;
            tvWeightText = pounds + "  " + weightUnit;
        }
        mView.showTvName(name);
        mView.showGender(gender);
        mView.showTvAge(tvAgeText);
        mView.showTvHeight(tvHeightText);
        mView.showTvWeight(tvWeightText);
    }

    @Override
    public void onVisibleChange() {
        //读取头像信息
        getPortraitInfo();
    }

    /**
     * 获取图像信息
     */
    private void getPortraitInfo() {
        String portraitPath = preferencesHelper.getPortraitPath();
        // With no stored path the view keeps its current portrait; nothing is cleared.
        if (UtilTools.isNullOrEmpty(portraitPath)) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(portraitPath);
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, so
        // a stale path shows no portrait instead of failing.
        if (UtilTools.isNullOrEmpty(bitmap)) {
            return;
        }
        //处理为圆形图片
        Bitmap bitmap1 = BitmapUtil.toRoundBitmap(bitmap);

        mView.showPortrait(bitmap1);
    }

    @Override
    public void setPickerAgeValue() {
        // Age 35 selects index 25. A stored age outside 10 to 100, such as an unset 0, falls back
        // to index 0, the "10" entry.
        int selectPosition = age - AGE_MIN;
        if (selectPosition < 0 || selectPosition > ageLength - 1) {
            selectPosition = 0;
        }
        mView.showAgeDialog(pickerAgeValue, selectPosition);
    }

    @Override
    public void setPickerHeightValue() {
        int selectPosition = height - HEIGHT_MIN;
        if (selectPosition < 0 || selectPosition > heightLength - 1) {
            selectPosition = 0;
        }
        String[] pickerHeightValue1;
        if (metric) {
            // Metric reuses the cached array. Imperial builds a new array of the same length each
            // time, so index i still stands for HEIGHT_MIN + i centimetres.
            pickerHeightValue1=pickerHeightValue;
        } else {
            //数据处理
            pickerHeightValue1=new String[pickerHeightValue.length];
            for (int i = 0; i <pickerHeightValue1.length ; i++) {
                double inch = Utils.cm2in(Integer.valueOf(pickerHeightValue[i]));
                int ft = (int) Arith.div(inch, 12);
                double i1 = Arith.round(inch % 12, 1);

                String s=ft + "' " + i1 + "\"";
                pickerHeightValue1[i]=s;
            }

        }

        // The metric flag goes along so the view can label the dialog's units.
        mView.showHeightDialog(pickerHeightValue1, selectPosition, metric);
    }

    @Override
    public void setPickerWeightValue() {

        int selectPosition = weight - WEIGHT_MIN;
        if (selectPosition < 0 || selectPosition > weightLength - 1) {
            selectPosition = 0;
        }
        String[] pickerWeightValue1;
        if (metric) {
            pickerWeightValue1=pickerWeightValue;
        } else {
            //数据处理
            pickerWeightValue1=new String[pickerWeightValue.length];
            for (int i = 0; i <pickerWeightValue1.length ; i++) {
                // Each entry shows the pound value of the kilogram at the same index, so the index
                // that comes back still maps through pickerWeightValue.
                pickerWeightValue1[i]=""+Utils.kg2lb(Integer.valueOf(pickerWeightValue[i]));
            }
        }
        mView.showWeightDialog(pickerWeightValue1, selectPosition, metric);
    }

    @Override
    public void updateGender(int selectPosition) {
        // No range check here: the index from the view is stored directly as the gender code and
        // saved as is.
        gender = selectPosition;
    }

    @Override
    public void updateAge(int selectPosition) {
        //范围检查
        if (selectPosition < 0 || selectPosition > ageLength - 1) {
            selectPosition = 0;
        }
        String ageText = pickerAgeValue[selectPosition];

        age = Integer.valueOf(ageText);
        mView.showTvAge(ageText);
    }

    @Override
    public void updateHeight(int selectPosition) {
        //范围检查
        if (selectPosition < 0 || selectPosition > heightLength - 1) {
            selectPosition = 0;
        }
        // The value is read from the centimetre array whatever unit is shown, so an imperial
        // user's choice is still stored in centimetres.
        height = Integer.valueOf(pickerHeightValue[selectPosition]);
        String tvHeightText = "";
        if (metric) {
            String heightUnit = ResourceUtils.getString(R.string.unit_cm);
            tvHeightText = height + " " + heightUnit;
        } else {
            String heightUnit = ResourceUtils.getString(R.string.unit_ft);

            double inch = Utils.cm2in(height);
            int ft = (int) Arith.div(inch, 12);
            double i = Arith.round(inch % 12, 1);
            tvHeightText = ft + "' " + i + "\"  " + heightUnit;
        }
        mView.showTvHeight(tvHeightText);
    }

    @Override
    public void updateWeight(int selectPosition) {
        //范围检查
        if (selectPosition < 0 || selectPosition > weightLength - 1) {
            selectPosition = 0;
        }
        // Likewise stored in kilograms from the metric array, even when pounds are displayed.
        weight = Integer.valueOf(pickerWeightValue[selectPosition]);
        String tvWeightText = "";
        if (metric) {
            String weightUnit = ResourceUtils.getString(R.string.unit_kg);

            tvWeightText = weight + "  " + weightUnit;
        } else {
            String weightUnit = ResourceUtils.getString(R.string.unit_lb);
            double pounds = Utils.kg2lb(weight);
            tvWeightText = pounds + " " + weightUnit;
        }

        mView.showTvWeight(tvWeightText);
    }

    /**
     * 保存信息
     */
    @Override
    public boolean save() {
        //仅处理名字的合法性进行过滤 其他的不做处理
        preferencesHelper.getUsrName();
        // The name comes from the input field, not preferences; a null from the view becomes an
        // empty string before filtering.
        name = mView.getName();// 取出输入框里的内容

        if (name == null) {
            name = "";
        }

        TLog.error("name==" + name);//输入的昵称

        //本地过滤
        SensitiveWordFilter filter = new SensitiveWordFilter();

        //判断敏感字库中是否包含
        boolean type = SensitiveWordFilter.isContainSensitiveWord(name);
        //替换掉
        String s = filter.replaceSensitiveWords("草你妈呢, 的撒的报复你草", '*', SensitiveWordFilter.MinMatchType);

        TLog.error("type==" + type + "==" + s);

        // When the filter matches, nothing is stored and the view stays open so the name can be
        // edited; save() reports true in both branches.
        if (type) {
            mView.showToast("昵称存在敏感字符，请修改后保存");
            return true;
        }

        //直接保存
        saveInfo();
        return true;
    }

    /**
     * A null or empty cached token means a new one is fetched first, and that fetch then runs the
     * check itself. A cached token goes straight to the check.
     */
    private void toGetBDToken() {
        //获取本地token
        String bdToken = preferencesHelper.getBDToken();
        if (bdToken == null) {
            bdToken = "";
        }
        if (bdToken.equals("")) {
            //获取
            getBDToken();
        } else {
            //检查
            stringCheck(bdToken);
        }
    }

    private void stringCheck(String bdToken) {
        // Sends the token and the current name on an IO thread. The observer runs on the main
        // thread, so it may call the view and saveInfo directly.
        ApiRetrofit.getInstance().getBDAcToken().user_defined(bdToken, name)
                .subscribeOn(Schedulers.io())
                //回到主线程去更新UI
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {

                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String ss = responseBody.string();
                            // Escaped characters in the reply are turned back into text before
                            // Gson parses it.
                            String s = decodeUnicode(ss);
                            Log.e("TAG", "update--" + s);
                            //转换实体类
                            try {
                                Gson gson = new Gson();
                                BDStringEntity response = gson.fromJson(s, BDStringEntity.class);

                                if (null != response) {
                                    int errorCode = response.getError_code();
                                    // 0：成功；110/111：token失效或过期，重新获取
                                    if (errorCode == 0) {

                                        int conclusionType = response.getConclusionType();
                                        // 1：合规
                                        if (conclusionType == 1) {
                                            saveInfo();
                                        } else {
                                            mView.showToast("昵称存在敏感字符，请修改后保存");
                                            return;
                                        }
                                    } else if (errorCode == 110 || errorCode == 111) {
                                        // getBDToken stores the new token and calls stringCheck
                                        // again, so the same name is checked once more with the
                                        // new token.
                                        getBDToken();
                                    } else {
                                        mView.showToast("昵称存在敏感字符，请修改后保存");
                                        return;
                                    }


                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                Log.e("TAG", "eee" + e.getMessage());
                                mView.showToast("返回数据解析失败");
                                return;
                            }
                            Log.e("TAG", "user_defined--" + s);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("TAG", "e--" + e.getMessage());
                            mView.showToast("返回数据解析失败");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TAG", "onErrorupdate--" + e.getMessage());
                        // The subscription is disposed on error and on completion, so the observer
                        // is not kept after the single response.
                        if (disposable != null) {
                            if (!disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }
                        mView.showToast("请求失败-" + e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                        if (disposable != null) {
                            if (!disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }

                    }
                });
    }

    /**
     * 保存并且关闭activity
     */
    private void saveInfo() {
        preferencesHelper.setUsrName(name);
        preferencesHelper.setGender(gender);
        preferencesHelper.setAge(age);
        preferencesHelper.setHeight(height);
        preferencesHelper.setWeight(weight);
        //发指令
        sendCommand();
    }

    /***
     * 获取百度token
     */
    private void getBDToken() {
        // Requests an access token with the client_credentials grant, using the key pair passed
        // here.
        ApiRetrofit.getInstance().getBDAcToken()
                .getAccess_token("client_credentials", "YOUR_API_KEY", "YOUR_SECRET_KEY")
                .subscribeOn(Schedulers.io())
                //回到主线程去更新UI
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {

                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String ss = responseBody.string();
                            String s = decodeUnicode(ss);

                            //转换实体类
                            try {
                                Gson gson = new Gson();
                                BDTokenEntity response = gson.fromJson(s, BDTokenEntity.class);
                                if (null != response) {
                                    String token = response.getAccess_token();
                                    // The token is stored so later calls to toGetBDToken skip this
                                    // request until the service reports it invalid.
                                    preferencesHelper.setBDToken(token);

                                    stringCheck(token);
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            Log.e("TAG", "getAccess_token--" + s);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("TAG", "e--" + e.getMessage());

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TAG", "onErrorupdate--" + e.getMessage());
                        if (disposable != null) {
                            if (!disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (disposable != null) {
                            if (!disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }

                    }
                });

    }

    /**
     * 发送指令
     */
    private void sendCommand() {
        // Step size comes from preferences because this screen does not edit it; the other fields
        // are the values being saved.
        UserReturn userReturn = new UserReturn();
        userReturn.setSex(gender);
        userReturn.setAge(age);
        userReturn.setStepSize(preferencesHelper.getStepSize());
        userReturn.setHeight(height);
        userReturn.setWeight(weight);
        //判断是否是连接状态
        if (Utils.isConnectBle()) {
            BTCommandManager.getInstance().command_a2d_setUserInfo(userReturn);
        }
        mView.destory();

    }


    //解码百度返回数据中的unicode转义
    public String decodeUnicode(String theString) {
        theString = StringEscapeUtils.unescapeJava(theString);
        if (theString.indexOf("\\u") == -1) {
            return theString;
        }
        StringBuffer unicode = new StringBuffer();
        for (int i = 0; i > -1; ) {
            /**
             * indexOf(value,fromIndex):从fromIndex位置开始搜索子字符串value的位置，并返回位置
             * 如果没找到，则返回-1
             * */
            int index = theString.indexOf("\\u", i + 2);
            String temp = null;
            if (index == -1) {
                temp = theString.substring(i + 2, theString.length());
            } else {
                temp = theString.substring(i + 2, index);
            }
            Character c = new Character((char) Integer.parseInt(temp, 16));
            unicode.append(c.toString());
            i = index;
        }
        return unicode.toString();
    }
}
