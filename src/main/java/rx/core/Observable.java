/*
 * A minimal reactive stream: an Observable wraps an OnSubscribe action that is invoked once for
 * each subscriber. lift maps each item to an inner Observable through MapOperator and flattens the
 * inners by chaining the shared MergeOperator. It takes a ScalarOperator route when the receiver's
 * class is exactly ScalarObservable. subscribe calls onStart, runs the source and routes a thrown
 * error to the subscriber's onError.
 */
package rx.core;

import functions.Action1;
import functions.Func1;
import hooks.HookRegistry;
import hooks.SchedulerHook;
import operators.MapOperator;
import operators.MergeOperator;
import operators.OperatorChain;
import support.EventRegistrar;
import util.ScalarObservable;
import util.ScalarOperator;

public class Observable<T> {
    public interface OnSubscribe<T> extends Action1<Subscriber<? super T>> {
    }

    public interface Operator<R, T> extends Func1<Subscriber<? super R>, Subscriber<? super T>> {
    }

    public final OnSubscribe<T> onSubscribe;

    public static final SchedulerHook schedulerHook = HookRegistry.instance.getSchedulerHook();

    /**
     * Wraps the source without further work; the only extra step is touching the static hook.
     */
    public static <T> Observable<T> create(OnSubscribe<T> source) {
        schedulerHook.getClass();
        return new Observable(source);
    }

    public Observable(OnSubscribe<T> operator) {
        this.onSubscribe = operator;
    }

    // Maps every item to an observable and merges the results.
    public final <R> Observable<R> lift(Func1<? super T, ? extends Observable<? extends R>> func) {
        // An exact class match is required, so subclasses of ScalarObservable take the
        // map-and-merge path.
        if (this.getClass() == ScalarObservable.class) {
            ScalarObservable<T> scalar = (ScalarObservable<T>) this;
            return create(new ScalarOperator(scalar, func));
        }
        MapOperator mapOperator = new MapOperator<>(func);
        // The mapped stream emits Observables, one for each source item, which the merge step
        // below flattens into a single stream of R.
        OperatorChain mapped = new OperatorChain<>(onSubscribe, mapOperator);
        Observable observables = new Observable<>(mapped);
        Observable result;
        if (observables.getClass() == ScalarObservable.class) {
            ScalarObservable scalar = (ScalarObservable) observables;
            EventRegistrar identity = new EventRegistrar();
            result = create(new ScalarOperator(scalar, identity));
        } else {
            // A single shared MergeOperator instance from its holder is reused by every lift.
            MergeOperator merge = MergeOperator.Holder.INSTANCE;
            result = new Observable<>(new OperatorChain<>(mapped, merge));
        }
        return result;
    }

    public final void subscribe(Subscriber subscriber) {
        try {
            // new Subscriber created and being subscribed with so 'onStart' it
            subscriber.onStart();
            Observable.schedulerHook.getClass();
            // onStart runs before the source, so a subscriber can set requests or state before any
            // item arrives.
            onSubscribe.call(subscriber);
        } catch (Throwable e) {
            // The failure is checked with throwIfFatal before it is delivered to onError.
            EventRegistrar.throwIfFatal(e);
            try {
                Observable.schedulerHook.getClass();
                subscriber.onError(e);
            } catch (Throwable e2) {
                EventRegistrar.throwIfFatal(e2);
                // If onError itself throws, both failures become one RuntimeException whose
                // message names the first and whose cause is the second.
                RuntimeException error = new RuntimeException(
                        "Error occurred attempting to subscribe [" + e.getMessage()
                                + "] and then again while trying to pass to onError.", e2);
                Observable.schedulerHook.getClass();
                throw error;
            }
        }
    }
}
