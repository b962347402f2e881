/*
 * Passes the remote side's ready notification on to a LiteReadyCallback by calling its onReady;
 * the delegate argument is only checked for null, which throws NullPointerException, and is not
 * passed on.
 */
package app.mapfragment;

import mapremote.ReadyCallbackStub;
import mapremote.RemoteLiteDelegate;

public final class DelegateReadyCallback extends ReadyCallbackStub {
    public final LiteReadyCallback target;

    public DelegateReadyCallback(LiteReadyCallback target) {
        this.target = target;
    }

    @Override
    public final void onDelegateReady(RemoteLiteDelegate delegate) {
        if (delegate == null) {
            throw new NullPointerException("delegate");
        }
        this.target.onReady();
    }
}
