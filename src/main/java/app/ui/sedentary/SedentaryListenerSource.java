/*
 * View contract for the sedentary screen, typed by IView to SedentaryListener; it adds no members.
 */
package app.ui.sedentary;

import com.fentevia.funkeep.inteface.IView;

public interface SedentaryListenerSource extends IView<SedentaryListener> {

}
