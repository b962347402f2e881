/*
 * Parameterizes IView with SleepDetailsListener and declares no members of its own.
 */
package app.sleep.contract;

import com.fentevia.funkeep.inteface.IView;

public interface SleepDetailsCallbackSet  extends IView<SleepDetailsListener> {
}
