/*
 * Lazy-loading fragment driven by setUserVisibleHint. lazyLoad runs once, the first time the
 * fragment both has a view and is visible to the user, whichever of onViewCreated or
 * setUserVisibleHint sees that state first. It also reports visibility changes through
 * onVisibilityChanged: userVisible prevents repeated hide calls, and visibleFlag lets visibility
 * be reported again after a pause and resume.
 */
package com.fentevia.funkeep.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 懒加载Fragment
 */

public abstract class LazyLoadFragment extends Fragment {

    /**
     * True until lazyLoad has run; onDestroy sets it back to true.
     */
    public boolean firstLoad=true;
    public boolean reuseView=true;
    public View rootView;
    /**
     * Cleared in onPause. While it is false, onResume reports the fragment as visible again if
     * userVisible is still set.
     */
    public boolean visibleFlag=true;
    public boolean userVisible;

    public void onVisibilityChanged(boolean visible){}//自定义监听Fragment是否可见
    /**
     * 加载数据
     */
    public void lazyLoad() {

    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        firstLoad=true;
        reuseView=true;
        userVisible = false;
    }



    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Only the first view is recorded in rootView. If the hint is already true when the view
        // appears, setUserVisibleHint ran too early and returned while rootView was null, so
        // loading happens here instead.
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint()) {
                if (firstLoad) {
                    lazyLoad();
                    firstLoad = false;
                }
                onVisibilityChanged(true);
                userVisible = true;
            }
        }
        // With reuseView true, the recorded rootView is passed on instead of the new view.
        super.onViewCreated(reuseView?rootView:view, savedInstanceState);
    }
    @Override
    public final  void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView == null) {
            return;
        }
        if (firstLoad && isVisibleToUser) {
            lazyLoad();
            firstLoad = false;
        }
        if (isVisibleToUser) {
            userVisible = true;
            visibleFlag = true;
            onVisibilityChanged(true);
        } else if (userVisible) {
            userVisible = false;
            onVisibilityChanged(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (userVisible && !visibleFlag) {
            onVisibilityChanged(true);
        }
    }
    @Override
    public final void onPause() {
        super.onPause();
        visibleFlag=false;
    }
}
