package personalinfo;

/**
 * The profile screen as its presenter holds it.
 */
public interface IPersonalView {

    void onMessage(Object message);
}
