/*
 * Manages which of six home modules are shown, keeping one bit per module type in homeModuleMask
 * and saving it to settings and preferences. onLoadData copies the mask and the device function
 * config from settings. It then builds two lists for the fragment: the added modules, and the
 * unadded ones the device supports. setModuleEnabled flips one bit, saves it and rebuilds the
 * lists.
 */
package app.home.module;

import android.util.Log;

import app.data.AppSettings;
import app.fragment.SharedPrefsUtil;
import com.fentevia.funkeep.bean.ItemModule;
import com.fentevia.funkeep.function.module.ModuleFragment;
import com.fentevia.funkeep.main.App;

import java.util.ArrayList;

/**
 * 板块显示管理
 */
public final class ModulePresenter implements ModuleListener {
    public int functionConfig;
    public int homeModuleMask;
    public final ModuleObserver fragment;
    public final AppSettings settings;

    public ModulePresenter(ModuleFragment view) {
        this.fragment = view;
        // The constructor registers itself as the fragment's presenter.
        view.presenter = this;
        settings = AppSettings.getInstance();
    }

    @Override
    public void onVisibleChange() {
    }

    @Override
    public void onLoadData() {
        homeModuleMask = settings.homeModule;
        functionConfig = settings.bleFunctionConfig;
        refreshListData();
    }

    @Override
    public void setModuleEnabled(int type, boolean enabled) {
        if (enabled) {
            homeModuleMask = homeModuleMask | (1 << type);
        } else {
            // Example: mask 63 with type 2 disabled gives 63 & ~4 = 59.
            homeModuleMask = homeModuleMask & ~(1 << type);
        }
        settings.homeModule = homeModuleMask;
        SharedPrefsUtil.putInt(App.instance, homeModuleMask, "home_module");
        refreshListData();
    }

    public final void refreshListData() {
        Log.e("c", "setListData: homeModule = " + homeModuleMask);
        ArrayList<ItemModule> added = new ArrayList<ItemModule>();
        ArrayList<ItemModule> notAdd = new ArrayList<ItemModule>();
        for (int j = 0; j <= 5; j++) {
            boolean add = ((homeModuleMask >> j) & 1) != 0;
            ItemModule module = new ItemModule();
            module.setAdded(add);
            module.setType(j);
            // Added types always go to the first list. Unadded types 0, 1, 2, 4 and 5 are offered
            // only when config bits 0, 1, 2, 13 and 19 are set. Type 3 has no check, so with
            // config 0 it is the only unadded type offered.
            if (add) {
                added.add(module);
            } else {
                //判断支持功能
                if (!((j == 0 && (functionConfig & 1) == 0)
                        || (j == 1 && ((functionConfig >> 1) & 1) == 0)
                        || (j == 2 && ((functionConfig >> 2) & 1) == 0)
                        || (j == 4 && ((functionConfig >> 13) & 1) == 0)
                        || (j == 5 && ((functionConfig >> 19) & 1) == 0))) {
                    notAdd.add(module);
                }
            }
        }

        ModuleFragment view = (ModuleFragment)fragment;
        view.adapterIn.setData(added);
        view.adapterNotIn.setData(notAdd);
    }
}
