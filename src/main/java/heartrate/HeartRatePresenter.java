/*
 * Marker interface binding IView to HeartRateView, adding no members.
 */
package heartrate;

import com.fentevia.funkeep.inteface.IView;

public interface HeartRatePresenter extends IView<HeartRateView>
{
}
