/*
 * Links a view that shows home and more module lists with a presenter that sets or clears a module
 * type in the home set.
 */
package com.fentevia.funkeep.function.module;

import com.fentevia.funkeep.bean.ItemModule;
import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

import java.util.List;

public interface ModuleContract {
    interface View extends IView<Presenter>{
        void showListValue(List<ItemModule> homeList, List<ItemModule> moreList);
    }
    interface Presenter extends IPresenter{
        void setHomeModule(int mType, boolean isSelected);
    }
}
