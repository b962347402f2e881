/*
 * Connects the activity's views by hand in ButterKnife's Unbinder style. Each required view is
 * looked up in the source view, cast into the activity's field and given a debouncing listener
 * that calls the activity's onClick. The back image gets only a listener, with no field. The views
 * are kept here so unbind can detach their listeners and clear the activity's fields, and unbind
 * may run only once.
 */
package com.fentevia.funkeep.function.ovulation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hein.funtest.R;

/**
 * 排卵日设置
 */
public class OvulationSettActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; null after unbind, which is how a second unbind is detected.
     */
    public OvulationSettActivity activity;

    /**
     * Kept only so unbind can remove the listeners set on them.
     */
    public View lastMensesView;
    public View mensesLengthView;
    public View menstrualCycleView;
    public View okView;
    public View backView;

    @UiThread
    public OvulationSettActivity_ViewBinding(OvulationSettActivity activity, View source) {
        this.activity = activity;

        View lastMenses = Utils.findRequiredView(source, R.id.tvLastMenses, "field 'tvLastMenses' and method 'onClick'");
        // castView checks that the view is a TextView before it is stored in the activity's field.
        activity.tvLastMenses = Utils.castView(lastMenses, R.id.tvLastMenses, "field 'tvLastMenses'", TextView.class);
        //2、对需要添加点击事件的view使用Utils.findRequiredvView方法绑定事件，
        //并将findRequiredvView方法生成的View赋值给新定义的View变量，如下
        this.lastMensesView = lastMenses;
        //3、为view变量添加点击事件，并且在该事件中回调到OvulationSettActivity中，如下
        // 点击一次之后屏蔽单击事件，防止多次点击
        lastMenses.setOnClickListener(new LastMensesClickListener(activity));

        View mensesLength = Utils.findRequiredView(source,R.id.tvMensesLength,"field 'tvMensesLength' and method 'onClick'");
        activity.tvMensesLength = Utils.castView(mensesLength, R.id.tvMensesLength, "field 'tvMensesLength'", TextView.class);
        //2、对需要添加点击事件的view使用Utils.findRequiredvView方法绑定事件，
        //并将findRequiredvView方法生成的View赋值给新定义的View变量，如下
        this.mensesLengthView = mensesLength;
        //3、为view变量添加点击事件，并且在该事件中回调到OvulationSettActivity中，如下
        // 点击一次之后屏蔽单击事件，防止多次点击
        mensesLength.setOnClickListener(new MensesLengthClickListener(activity));

        View menstrualCycle = Utils.findRequiredView(source,R.id.tvMenstrualCycle,"field 'tvMenstrualCycle' and method 'onClick'");
        activity.tvMenstrualCycle = Utils.castView(menstrualCycle, R.id.tvMenstrualCycle, "field 'tvMenstrualCycle'", TextView.class);
        //2、对需要添加点击事件的view使用Utils.findRequiredvView方法绑定事件，
        //并将findRequiredvView方法生成的View赋值给新定义的View变量，如下
        this.menstrualCycleView = menstrualCycle;
        //3、为view变量添加点击事件，并且在该事件中回调到OvulationSettActivity中，如下
        // 点击一次之后屏蔽单击事件，防止多次点击
        menstrualCycle.setOnClickListener(new MenstrualCycleClickListener(activity));

        View tvOK = Utils.findRequiredView(source,R.id.tvOK,"field 'tvOK' and method 'onClick'");
        activity.tvOK = Utils.castView(tvOK, R.id.tvOK, "field 'tvOK'", TextView.class);
        //2、对需要添加点击事件的view使用Utils.findRequiredvView方法绑定事件，
        //并将findRequiredvView方法生成的View赋值给新定义的View变量，如下
        this.okView = tvOK;
        //3、为view变量添加点击事件，并且在该事件中回调到OvulationSettActivity中，如下
        // 点击一次之后屏蔽单击事件，防止多次点击
        tvOK.setOnClickListener(new OkClickListener(activity));

        //2、对需要添加点击事件的view使用Utils.findRequiredvView方法绑定事件，
        //并将findRequiredvView方法生成的View赋值给新定义的View变量，如下
        this.backView = Utils.findRequiredView(source,R.id.imgBlack,"method 'onClick'");
        //3、为view变量添加点击事件，并且在该事件中回调到OvulationSettActivity中，如下
        // 点击一次之后屏蔽单击事件，防止多次点击
        backView.setOnClickListener(new BackClickListener(activity));
    }

    @Override
    @CallSuper
    public final void unbind() {
        // Clears activity first so any later call throws, then nulls the four TextView fields and
        // detaches all five listeners so the views stop calling into the activity.
        OvulationSettActivity target = this.activity;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.tvLastMenses = null;
            target.tvMensesLength = null;
            target.tvMenstrualCycle = null;
            target.tvOK = null;
            // Relies on the constructor having completed, since these views are dereferenced
            // without null checks.
            this.lastMensesView.setOnClickListener(null);
            this.lastMensesView = null;
            this.mensesLengthView.setOnClickListener(null);
            this.mensesLengthView = null;
            this.menstrualCycleView.setOnClickListener(null);
            this.menstrualCycleView = null;
            this.okView.setOnClickListener(null);
            this.okView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
        }
    }

}
