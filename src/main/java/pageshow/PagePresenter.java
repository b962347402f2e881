package pageshow;

import android.text.TextUtils;
import android.util.SparseArray;

import com.fentevia.funkeep.bean.DevicePageShow;
import com.fentevia.funkeep.function.page.PageFragment;
import com.hein.funtest.R;

import java.util.ArrayList;
import java.util.List;

import app.data.AppSettings;
import app.util.ResourceUtils;

/**
 * Builds the list of watch pages: every page in the stored order, checked when the watch shows it.
 */
public final class PagePresenter implements IPagePresenter {
    public final IPageView view;
    public final AppSettings config;
    // 可见页面列表, read by PageActivity when saving
    public List<DevicePageShow> pageShowList = new ArrayList<>();

    public PagePresenter(PageFragment fragment) {
        this.view = fragment;
        fragment.presenter = this;
        this.config = AppSettings.getInstance();
    }

    @Override
    public void loadData() {
        pageShowList = new ArrayList<>();
        // 所有项目, in the order the watch keeps them
        String supportSerial = config.functionSerial1;
        // With no stored order the list stays empty.
        if (TextUtils.isEmpty(supportSerial)) {
            return;
        }
        SparseArray<DevicePageShow> pages = new SparseArray<>();
        String[] pageNames = ResourceUtils.getStringArray(R.array.page_show_arr);
        String[] orders = supportSerial.split("-");
        for (String itemOrder : orders) {
            if (TextUtils.isEmpty(itemOrder)) {
                continue;
            }
            // Page types are 1-based into page_show_arr; a type outside it gets an empty name.
            int type = Integer.valueOf(itemOrder);
            DevicePageShow page = new DevicePageShow();
            page.setType(type);
            page.setEanble(false);
            page.setPageName(type >= 1 && type <= pageNames.length ? pageNames[type - 1] : "");
            pages.put(type, page);
        }
        // 设备当前显示的页面
        String enabled = config.functionSerial;
        for (String itemEnable : enabled.split("-")) {
            if (TextUtils.isEmpty(itemEnable)) {
                continue;
            }
            pages.get(Integer.valueOf(itemEnable)).setEanble(true);
        }
        for (String itemOrder : orders) {
            if (!TextUtils.isEmpty(itemOrder)) {
                pageShowList.add(pages.get(Integer.valueOf(itemOrder)));
            }
        }
        ((PageFragment) view).adapter.setData(pageShowList);
    }

    @Override
    public void loadPortrait() {
        // Nothing to refresh on resume: the list changes only through this screen's toggles.
    }
}
