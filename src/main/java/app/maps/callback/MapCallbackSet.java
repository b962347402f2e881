package app.maps.callback;

import base.BasePresenter;

/**
 * Presenter type bound to MapCallback; it declares no members of its own.
 */
public interface MapCallbackSet extends BasePresenter<MapCallback> {
}
