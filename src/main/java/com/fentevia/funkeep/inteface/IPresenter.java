package com.fentevia.funkeep.inteface;

/**
 * Two entry points: one for each visibility change and one for the initial load.
 */
public interface IPresenter {
    /**
     * 切换fragment 之后显示刷新数据 OnResume调用
     */
    void onVisibleChange();

    /**
     * 显示界面 同步数据 BaseFragment
     */
    void onLoadData();
}
