/*
 * Base fragment that fixes the creation sequence. onAttach keeps the host as an AppCompatActivity,
 * and onCreateView inflates getContentViewResId(), binds views with ButterKnife, then calls init,
 * initView and initEvent in that order before returning the view. The unbinder created in
 * onCreateView is released in onDestroyView.
 */
package com.fentevia.funkeep.base;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    public View view;
    public AppCompatActivity activity;
    public Unbinder unbinder;

    public abstract int getContentViewResId();

    public abstract void initView(View view);

    public abstract void init(Bundle savedInstanceState);

    public abstract void initEvent();

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not an AppCompatActivity. activity is set here,
        // before onCreateView uses it.
        this.activity = (AppCompatActivity) context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(getContentViewResId(), container, false);
        unbinder = ButterKnife.bind(this, view);//只是绑定获取控件，不写也可

        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

        /** 初始化数据及Bundle数据 */
        init(savedInstanceState);
        /** 初始化View */
        initView(view);
        /** 初始化Event */
        initEvent();


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds each time the view is destroyed; onCreateView binds again when the view is
        // recreated.
        unbinder.unbind();
    }

    /**
     * 5.置空
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }
}
