/*
 * Adds no members to IPresenter; StencilPresenter implements it.
 */
package stencil;

import com.fentevia.funkeep.inteface.IPresenter;

public interface StencilView extends IPresenter {

}
