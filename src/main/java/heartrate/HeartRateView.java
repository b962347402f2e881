/*
 * Callbacks for showing loading progress, an average heart rate or an empty state.
 */
package heartrate;

import com.fentevia.funkeep.inteface.IPresenter;

public interface HeartRateView extends IPresenter
{
    void showProgress();

    void hideProgress();

    void showHeartRate(int avgRate);

    void showEmpty();

}
