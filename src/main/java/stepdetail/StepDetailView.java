package stepdetail;

import com.fentevia.funkeep.inteface.IView;

/**
 * The step detail screen as the presenter holds it.
 */
public interface StepDetailView extends IView<Object> {
}
