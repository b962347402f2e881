// Stand-in for Play services' com.google.android.gms.dynamic.DeferredLifecycleHelper: queues lifecycle
// calls until the delegate exists, then runs them on it.
package com.google.android.gms.dynamic;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.LinkedList;

public abstract class DeferredLifecycleHelper<T extends LifecycleDelegate> {
    /** States of the queued actions. */
    public static final int STATE_CREATED = 1;
    public static final int STATE_VIEW_CREATED = 2;
    public static final int STATE_STARTED = 4;
    public static final int STATE_RESUMED = 5;

    public T delegate;
    public Bundle savedState;
    private final LinkedList<Action> pendingActions = new LinkedList<>();

    /** A lifecycle call waiting for the delegate. */
    public interface Action {
        int getState();

        void run(LifecycleDelegate delegate);
    }

    /** onCreate(savedInstanceState) on the delegate. */
    public static final class CreateAction implements Action {
        private final Bundle savedInstanceState;

        public CreateAction(DeferredLifecycleHelper<?> helper, Bundle savedInstanceState) {
            this.savedInstanceState = savedInstanceState;
        }

        @Override
        public int getState() {
            return STATE_CREATED;
        }

        @Override
        public void run(LifecycleDelegate delegate) {
            delegate.onCreate(savedInstanceState);
        }
    }

    /** onResume() on the delegate. */
    public static final class ResumeAction implements Action {
        public ResumeAction(DeferredLifecycleHelper<?> helper) {
        }

        @Override
        public int getState() {
            return STATE_RESUMED;
        }

        @Override
        public void run(LifecycleDelegate delegate) {
            delegate.onResume();
        }
    }

    /** Creates the delegate and hands it to listener; may leave it null when the service is missing. */
    protected abstract void createDelegate(OnDelegateCreatedListener<T> listener);

    /** Runs action on the delegate, creating the delegate first if there is none yet. */
    public final void runOnceCreated(Bundle savedInstanceState, Action action) {
        if (delegate != null) {
            action.run(delegate);
            return;
        }
        pendingActions.add(action);
        if (savedInstanceState != null) {
            if (savedState == null) {
                savedState = (Bundle) savedInstanceState.clone();
            } else {
                savedState.putAll(savedInstanceState);
            }
        }
        createDelegate(created -> {
            delegate = created;
            while (!pendingActions.isEmpty()) {
                pendingActions.removeFirst().run(delegate);
            }
            savedState = null;
        });
    }

    /** Drops the queued actions whose state is at or after state (used when going back down). */
    public final void popDeferredState(int state) {
        while (!pendingActions.isEmpty() && pendingActions.getLast().getState() >= state) {
            pendingActions.removeLast();
        }
    }

    public static void showUnavailableMessage(FrameLayout layout) {
        TextView message = new TextView(layout.getContext());
        message.setText("This app won't run without Google Play services, which are missing from your phone.");
        message.setGravity(Gravity.CENTER);
        layout.addView(message);
    }
}
