// Stand-in for Play services' com.google.android.gms.common.api.internal.BaseImplementation: a call
// that a GoogleApiClient runs.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

public final class BaseImplementation {
    private BaseImplementation() {
    }

    public abstract static class ApiMethodImpl<R extends Result> extends PendingResult<R> {
        protected final GoogleApiClient client;

        protected ApiMethodImpl(GoogleApiClient client) {
            this.client = client;
        }

        /** Runs the call and sets its result. */
        protected abstract void doExecute(GoogleApiClient client);

        public final void run() {
            doExecute(client);
        }
    }
}
