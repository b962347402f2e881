/*
 * Cancellable handle: unsubscribe cancels, and isUnsubscribed reports whether that has happened.
 */
package rx.core;

public interface Subscription {

    boolean isUnsubscribed();

    void unsubscribe();
}
