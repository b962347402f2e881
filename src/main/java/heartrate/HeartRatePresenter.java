package heartrate;

import base.BasePresenter;

/**
 * Presenter for the heart-rate page, bound to a HeartRateView.
 */
public interface HeartRatePresenter extends BasePresenter<HeartRateView>
{
}
