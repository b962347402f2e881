/*
 * Parameterizes IView with MapCallback and declares no members of its own.
 */
package app.maps.callback;

import com.fentevia.funkeep.inteface.IView;

public interface MapCallbackSet extends IView<MapCallback> {
}
