package app.health.query;

import com.fentevia.funkeep.inteface.IView;

/**
 * Receives ready-formatted text: a distance and a unit label.
 */
public interface SportMainView extends IView<SportMainPresenter> {

    void showDistance(String distance);

    void showUnit(String metric);
}
