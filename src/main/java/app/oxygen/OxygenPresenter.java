/*
 * Marker interface that ties the IView contract to OxygenView and adds no methods of its own.
 */
package app.oxygen;

import com.fentevia.funkeep.inteface.IView;

public interface OxygenPresenter extends IView<OxygenView> {


}
