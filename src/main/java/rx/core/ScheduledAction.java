/*
 * A periodic action that reschedules itself on its worker after each run while the subscription
 * holder stays subscribed. The next run time is startOffset plus count times the period, so delays
 * don't add up across runs. If the clock moved beyond the drift tolerance, the schedule is
 * re-anchored to the current time. Each new pending run is stored in the holder, so unsubscribing
 * it cancels future runs.
 */
package rx.core;

import functions.Action0;
import schedulers.WorkerScheduler;
import subscriptions.SubscriptionHolder;
import util.RepeatedAction;

import java.util.concurrent.TimeUnit;

public final class ScheduledAction implements Action0 {

    public final Action0 action;
    public final SubscriptionHolder subscription;
    public final long period;
    public final Scheduler.Worker worker;
    public long lastNanos;
    public long count;
    public long startOffset;

    public ScheduledAction(WorkerScheduler.SchedulerWorker worker, long lastNanos, long startOffset, SubscriptionHolder subscription, RepeatedAction action, long period) {
        this.worker = worker;
        this.subscription = subscription;
        this.action = action;
        this.period = period;
        this.lastNanos = lastNanos;
        this.startOffset = startOffset;
    }

    @Override
    public void call() {
        // After unsubscribe the action neither runs nor reschedules, which ends the cycle.
        if (!subscription.isUnsubscribed()) {
            action.call();

            // calculate even executions
            Subscription sub;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Scheduler.Worker worker = this.worker;
            worker.getClass();
            long now = unit.toNanos(System.currentTimeMillis());
            // The clock is trusted when it has not gone back more than the tolerance and has not
            // jumped ahead past one period plus the tolerance.
            if (Scheduler.DRIFT_TOLERANCE_NANOS + now >= lastNanos
                    && now < lastNanos + period + Scheduler.DRIFT_TOLERANCE_NANOS) {
                // For example, with a 1 s period, startOffset S and count 3, count becomes 4 and
                // the target is S + 4 s, so the delay is that target minus now.
                long c1 = startOffset + (++count * period);
                sub = worker.schedule(this, c1 - now, TimeUnit.NANOSECONDS);
            } else {
                // step back
                long c1 = period + now;
                long c2 = ++count * period;
                // After re-anchoring, startOffset + count × period equals now + period, matching
                // this run. Later targets therefore keep one-period spacing from the current time.
                startOffset = c1 - c2;

                sub = worker.schedule(this, period, TimeUnit.NANOSECONDS);
            }

            // save last call time
            this.lastNanos = now;

            // re-subscribe
            subscription.set(sub);
        }
    }
}
