package app.bribevia;

import com.fentevia.funkeep.inteface.IView;

/**
 * Presenter contract bound to BribeViaCallback.
 */
public interface BribeViaContractHolder extends IView<BribeViaCallback> {
}
