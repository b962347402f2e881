/*
 * Turns a home-module bit mask from PreferencesHelper into a home list and a more list for the
 * view. onLoadData reads the mask and the function config, then calls setListData. setHomeModule
 * flips one bit, saves the mask and rebuilds both lists, so it relies on onLoadData having run
 * first.
 */
package com.fentevia.funkeep.function.module;

import android.util.Log;

import com.fentevia.funkeep.bean.ItemModule;
import com.fentevia.funkeep.data.PreferencesHelper;

import java.util.ArrayList;

public class ModulePresenter implements ModuleContract.Presenter {
    private final static String TAG = ModulePresenter.class.getSimpleName();
    private PreferencesHelper preferencesHelper;
    private ModuleContract.View mView;
    /**
     * Bit i set means module type i is on the home list.
     */
    private int homeModule;
    private int functionConfig;

    public ModulePresenter(ModuleContract.View view) {
        mView = view;
        mView.setPresenter(this);

        preferencesHelper = PreferencesHelper.getInstance();
    }

    @Override
    public void onVisibleChange() {

    }

    @Override
    public void onLoadData() {
        homeModule = preferencesHelper.getHomeModule();
        functionConfig = preferencesHelper.getFunctionConfig();

        setListData();
    }

    private void setListData() {
        Log.e(TAG, "setListData: homeModule = " + homeModule );
        ArrayList<ItemModule> homeList = new ArrayList<>();
        ArrayList<ItemModule> moreList = new ArrayList<>();

        // E.g. homeModule 5 (binary 101) puts types 0 and 2 on the home list, and the other types
        // become candidates for the more list.
        for(int i=0; i<=5; i++){
            boolean isAdded = 0 != (homeModule >> i & 1);
            ItemModule itemModule = new ItemModule();
            itemModule.setAdded(isAdded);
            itemModule.setType(i);
            if(isAdded){
                homeList.add(itemModule);
            } else {
                // 根据硬件功能开关决定是否添加到未添加列表
                boolean isPulseOpen = 0 != (functionConfig & 1);
                boolean isBloodOpen = 0 != (functionConfig >> 1 & 1);
                boolean isBloodStatisticsOpen = 0 != (functionConfig >> 2 & 1);
                boolean isContinuousBloodOpen = 0 != (functionConfig >> 13 & 1);
                boolean isAlertOpen = 0 != (functionConfig >> 19 & 1);

                // An unadded type is left out of both lists when its config bit is clear (type 0
                // bit 0, type 1 bit 1, type 2 bit 2, type 4 bit 13, type 5 bit 19); type 3 has no
                // check.
                if((i == 0 && !isPulseOpen) ||
                   (i == 1 && !isBloodOpen) ||
                   (i == 2 && !isBloodStatisticsOpen) ||
                   (i == 4 && !isContinuousBloodOpen) ||
                   (i == 5 && !isAlertOpen) ) {
                } else {
                    moreList.add(itemModule);
                }
            }
        }

        mView.showListValue(homeList, moreList);
    }

    @Override
    public void setHomeModule(int mType, boolean isSelected) {
        // 设置或清除该模块对应的位
        if(isSelected) {
            homeModule |= 1 << mType;
        } else {
            // Clears only bit mType; for mType 3 the mask is ~8.
            homeModule &= ~(1 << mType);
        }
        preferencesHelper.setHomeModule(homeModule);
        setListData();
    }
}
