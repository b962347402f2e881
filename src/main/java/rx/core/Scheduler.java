/*
 * Base scheduler type holding the abstract Worker and a drift tolerance. The tolerance defaults to
 * 15 minutes and can be overridden through the rx.scheduler.drift-tolerance system property, read
 * in minutes.
 */
package rx.core;

import functions.Action0;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {


    public static abstract class Worker implements Subscription {

        public abstract Subscription schedule(Action0 action, long clockTime, TimeUnit clockUnit);
    }

    public static final long DRIFT_TOLERANCE_NANOS =
            TimeUnit.MINUTES.toNanos(Long.getLong("rx.scheduler.drift-tolerance", 15));
}
