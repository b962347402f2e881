package dial.view;

import mvp.BasePresenter;

/**
 * Binds a presenter to DialView and declares nothing beyond BasePresenter.
 */
public interface DialViewPresenter extends BasePresenter<DialView> {
}
