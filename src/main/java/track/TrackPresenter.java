/*
 * Marker interface binding IView to TrackView, adding no members.
 */
package track;

import com.fentevia.funkeep.inteface.IView;

public interface TrackPresenter extends IView<TrackView>
{
}
