package track;

import base.BasePresenter;

/**
 * Presenter for the track screen, bound to a TrackView.
 */
public interface TrackPresenter extends BasePresenter<TrackView>
{
}
