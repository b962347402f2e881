package stencil;

import base.BaseCallback;

/**
 * Declares nothing beyond BaseCallback.
 */
public interface StencilView extends BaseCallback {

}
