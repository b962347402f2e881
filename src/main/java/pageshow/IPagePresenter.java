package pageshow;

/**
 * Actions of the device page list screen.
 */
public interface IPagePresenter {

    // Builds the page list and shows it.
    void loadData();

    // Called on every resume of the screen.
    void loadPortrait();
}
