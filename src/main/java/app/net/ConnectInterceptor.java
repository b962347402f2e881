/*
 * Builds a codec from the chain's stream allocation and stores it on that allocation while holding
 * its d monitor. It then passes the request, the allocation, the codec and allocation.b() on to
 * chain.b.
 */
package app.net;

import java.io.IOException;

import o8.a0_2;
import o8.e0_2;
import o8.u_2;
import o8.x_2;

public final class ConnectInterceptor implements u_2 {
    public final x_2 client;

    public ConnectInterceptor(x_2 client) {
        this.client = client;
    }

    @Override
    public final e0_2 a(s8.f_2 chain) {
        a0_2 request = chain.f;
        r8.f_2 streamAllocation = chain.b;

        // Extra health checks are requested for every request method except GET.
        boolean doExtensiveHealthChecks = !request.b_3.equals("GET");
        boolean connectionRetryEnabled = client.u;

        s8.c httpCodec;
        try {
            httpCodec = streamAllocation.e( chain.i, chain.j,
                    chain.k, connectionRetryEnabled, doExtensiveHealthChecks)
                    .h( client, chain, streamAllocation);
            synchronized (streamAllocation.d) {
                streamAllocation.n = httpCodec;
            }
        } catch (IOException e) {
            // An IOException is rethrown wrapped in r8.d_2, because a() declares no checked
            // exceptions.
            throw new r8.d_2(e);
        }

        return chain.b(request, streamAllocation, httpCodec, streamAllocation.b());
    }
}
