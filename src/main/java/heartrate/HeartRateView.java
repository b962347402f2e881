package heartrate;

import base.BaseCallback;

/**
 * Screen callbacks for the heart-rate page, driven by its presenter.
 */
public interface HeartRateView extends BaseCallback
{
    void showProgress();

    void hideProgress();

    void showHeartRate(int avgRate);

    void showEmpty();

}
