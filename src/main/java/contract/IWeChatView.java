package contract;

import com.fentevia.funkeep.inteface.IView;

/**
 * View side of the WeChat sports screen (WeChatFragment). WeChatPresenter reaches the fragment by
 * casting, so nothing is declared beyond IView.
 */
public interface IWeChatView extends IView<IWeChatPresenter> {
}
