// Stand-in for Play services' internal History API update call: with a signed-in account the
// in-process fitness service accepts the update (Fitness keeps it); without one it answers
// SIGN_IN_REQUIRED.
package com.google.android.gms.internal.fitness;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.request.DataUpdateRequest;

public final class UpdateDataCall extends BaseImplementation.ApiMethodImpl<Status> {
    private final DataUpdateRequest request;

    public UpdateDataCall(GoogleApiClient client, DataUpdateRequest request) {
        super(client);
        this.request = request;
    }

    @Override
    protected void doExecute(GoogleApiClient client) {
        Object options = client.getGoogleApi().getApiOptions();
        boolean signedIn = options instanceof Api.ApiOptions.HasGoogleSignInAccountOptions
                && ((Api.ApiOptions.HasGoogleSignInAccountOptions) options).getGoogleSignInAccount() != null;
        if (!signedIn) {
            setResult(new Status(Status.SIGN_IN_REQUIRED, "SIGN_IN_REQUIRED"));
            return;
        }
        Fitness.keepHistoryUpdate(request);
        setResult(Status.RESULT_SUCCESS);
    }
}
