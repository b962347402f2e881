package app.maps.callback;

import base.BaseCallback;

/**
 * Declares no members beyond those of BaseCallback.
 */
public interface MapCallback  extends BaseCallback {
}
