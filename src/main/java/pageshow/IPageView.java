package pageshow;

/**
 * The device page list screen as its presenter holds it.
 */
public interface IPageView {

    void onMessage(Object message);
}
