/*
 * Marker interface that extends IPresenter and adds no members of its own.
 */
package app.maps.callback;

import com.fentevia.funkeep.inteface.IPresenter;

public interface MapCallback  extends IPresenter {
}
