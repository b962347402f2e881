/*
 * Receiver interface for the item, error and completion events of a stream.
 */
package rx.core;

public interface Observer<T> {

    void onCompleted();

    void onError(Throwable e);

    void onNext(T t);
}
