/*
 * Base subscriber that joins Observer and Subscription with request bookkeeping. Requests made
 * before a Producer arrives are summed in requested, and setProducer forwards that total. If
 * nothing was requested and a parent exists, setProducer hands the producer up to the parent
 * instead. With shareSubscriptions and a non-null parent, the parent's Subscriptions are reused,
 * so unsubscribing either one affects both.
 */
package rx.core;

import util.Subscriptions;

public abstract class Subscriber<T> implements Observer<T>, Subscription {

    /**
     * Long.MIN_VALUE marks that request has not yet been called; requested is compared against it.
     */
    public static final Long NOT_SET = Long.MIN_VALUE;

    public final Subscriber<?> parent;

    public final Subscriptions subscriptions;

    public long requested = NOT_SET;

    public Producer producer;

    public Subscriber() {
        this(null, false);
    }

    public Subscriber(Subscriber<?> parent, boolean shareSubscriptions) {
        this.parent = parent;
        // Sharing applies only when a parent is given; otherwise each subscriber owns a fresh
        // Subscriptions.
        this.subscriptions = shareSubscriptions && parent != null ? parent.subscriptions : new Subscriptions();
    }

    @Override
    public final boolean isUnsubscribed() {
        return subscriptions.unsubscribed;
    }

    @Override
    public final void unsubscribe() {
        subscriptions.unsubscribe();
    }

    public void onStart() {
    }

    public final void request(long n) {
        if (n < 0) {
            throw new IllegalArgumentException("number requested cannot be negative: " + n);
        }

        // if producer is set then we will request from it
        // otherwise we increase the requested count by n
        Producer producerToRequestFrom;
        // The lock makes the check of producer and the update of requested atomic against a
        // concurrent setProducer.
        synchronized (this) {
            if (producer != null) {
                producerToRequestFrom = producer;
            } else {
                if (requested == NOT_SET) {
                    requested = n;
                } else {
                    requested += n;
                    // An overflowing sum wraps negative and is capped at Long.MAX_VALUE; for
                    // example, MAX_VALUE − 1 plus 5 becomes MAX_VALUE.
                    if (requested < 0) {

                        requested = Long.MAX_VALUE;
                    }
                }
                return;
            }
        }
        // The call runs outside the lock, so the producer can emit without holding this
        // subscriber's monitor.
        producerToRequestFrom.request(n);
    }

    public void setProducer(Producer producer) {
        long toRequest;
        boolean passToSubscriber = false;
        synchronized (this) {
            toRequest = requested;
            this.producer = producer;
            // Delegation to the parent happens only when this subscriber never requested anything;
            // any earlier request keeps the producer here.
            if (parent != null && toRequest == NOT_SET) {
                passToSubscriber = true;
            }
        }
        // do this outside of lock
        if (passToSubscriber) {
            parent.setProducer(this.producer);
        } else {
            // we execute the request with whatever has been requested (or Long.MAX_VALUE)
            if (toRequest == NOT_SET) {
                // With no request made and no parent to defer to, the subscriber asks for
                // everything.
                this.producer.request(Long.MAX_VALUE);
            } else {
                this.producer.request(toRequest);
            }
        }
    }
}
