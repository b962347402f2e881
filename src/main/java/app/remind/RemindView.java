/*
 * Presenter contract implemented by DrinkRemindPresenter: state-flag setters plus position-based
 * row update, time-picker display and time application.
 */
package app.remind;

import com.fentevia.data.bean.Remind;

import com.fentevia.funkeep.inteface.IPresenter;

public interface RemindView extends IPresenter {
    void setChecked(boolean b);

    void setBusy(boolean b);

    void setReady(boolean b);

    void setPaused(boolean b);

    void setVisible(boolean b);

    void setSynced(boolean b);

    void setSelected(boolean b);

    void setDirty(boolean b);

    void updateRemind(int position, Remind remind);

    void showTimePicker(int pos);

    /**
     * type_h and type_m are picker indexes rather than clock values.
     */
    void applyRemindTime(int type_h, int type_m, int pos);

}
