package contract;

/**
 * Actions of the WeChat sports screen, implemented by WeChatPresenter and called by WeChatFragment.
 */
public interface IWeChatPresenter {

    // First load: fetches the access token, then the device QR code.
    void requestToken();

    void onResume();

    // Saves the shown QR code image; false when it could not be saved.
    boolean saveQrCode();
}
