/*
 * View type bound to a TempDetailView presenter, adding no members.
 */
package app.temp;

import com.fentevia.funkeep.inteface.IView;

public interface TempViewRef extends IView<TempDetailView> {

}
