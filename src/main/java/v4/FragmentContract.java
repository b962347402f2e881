package v4;

/**
 * The do-not-disturb screen as its presenter holds it.
 */
public interface FragmentContract {

    void onDataReceived(Object data);
}
