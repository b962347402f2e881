/*
 * Marker interface that ties the IView contract to SportView and adds no methods of its own.
 */
package app.sport;

import com.fentevia.funkeep.inteface.IView;

public interface SportPresenter extends IView<SportView> {


}
