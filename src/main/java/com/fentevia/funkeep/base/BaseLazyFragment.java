/*
 * Base for lazily loaded fragments that inflate their layout once and hand the same view back on
 * later onCreateView calls. The first call binds views and runs init, initView and initEvent;
 * later calls only detach the cached view from its old parent. Data loading goes through lazyInit,
 * which LazyLoadFragment triggers through lazyLoad the first time the fragment is visible to the
 * user. onDestroy drops the cached view, so the next creation inflates a new one.
 */
package com.fentevia.funkeep.base;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 懒加载Fragment
 */

public abstract class BaseLazyFragment extends LazyLoadFragment {

    public View view;
    public AppCompatActivity activity;
    public Unbinder unbinder;

    public abstract int getContentViewResId();

    public abstract void initView(View view);

    public abstract void init(Bundle savedInstanceState);

    public abstract void initEvent();

    /**
     * Called only from lazyLoad, so LazyLoadFragment decides when it runs.
     */
    public abstract void lazyInit();

    @Override
    public final void lazyLoad() {
        lazyInit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view outlives onDestroyView, so binding and the init hooks run once per inflation, not
        // once per onCreateView.
        if (view == null) {
            view = inflater.inflate(getContentViewResId(), container, false);
            unbinder = ButterKnife.bind(this, view);
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            /** 初始化数据 */
            init(savedInstanceState);
            /** 初始化View */
            initView(view);
            /** 初始化Event */
            initEvent();
        } else {
            //缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) view.getParent();//删除后重添加
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the host is not an AppCompatActivity. onCreateView relies on activity
        // being set here.
        this.activity = (AppCompatActivity) context;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Clearing view makes the next onCreateView inflate again and rerun the init hooks.
        view = null;
        super.onDestroy();
    }

    /**
     * Empty type; FragmentResultListener stores its holder under this type.
     */
    public interface FragmentHolder {}
}
