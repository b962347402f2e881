/*
 * For one TLS socket, picks the first spec at or after nextSpecIndex whose a(sslSocket) returns
 * true, and configures the socket from it. A match moves nextSpecIndex past that spec, so a
 * repeated call resumes with the next one. isTlsFallbackSupported records whether a later spec
 * also accepts the socket, and isFallback, read here, adds TLS_FALLBACK_SCSV when the socket
 * supports it.
 */
package app.net;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.net.ssl.SSLSocket;

import o8.h_2;
import o8.j;

public final class ConnectionSpecSelector {
    /** The modes to attempt, in order of most-preferred to least-preferred. */
    public final List<j> connectionSpecs;

    /** The index of the next connection spec to try in {@link List#subList(int, int)} format. */
    public int nextSpecIndex;

    /** Whether this attempt is a fallback; if so, TLS_FALLBACK_SCSV is added when the socket supports it. */
    public boolean isFallback;
    /** Whether a later spec in the list also fits the socket. */
    public boolean isTlsFallbackSupported;


    public ConnectionSpecSelector( List<j> connectionSpecs) {
        this.nextSpecIndex = 0;
        this.connectionSpecs = connectionSpecs;
    }

    public final j selectConnectionSpec(SSLSocket sslSocket)
            throws UnknownServiceException {

        j modes = null;
        // The scan starts at nextSpecIndex. Example: with specs [A, B, C], index 0 and only B
        // accepting the socket, B is chosen and nextSpecIndex becomes 2.
        int i = nextSpecIndex;
        int size = this.connectionSpecs.size();
        while (true) {
            if (i >= size) {
                break;
            }
            j connectionSpec = connectionSpecs.get(i);
            if (connectionSpec.a(sslSocket)) {
                modes = connectionSpec;
                this.nextSpecIndex = i + 1;
                break;
            }
            i++;
        }

        if (modes != null) {
            boolean supportsFallback = false;
            // Only the specs after the chosen one are checked. In the example above this is true
            // only if C accepts the socket.
            for (int index = nextSpecIndex; index < this.connectionSpecs.size(); index++) {
                if (this.connectionSpecs.get(index).a(sslSocket)) {
                    supportsFallback = true;
                    break;
                }
            }
            this.isTlsFallbackSupported = supportsFallback;
            p8.a_2 platform = p8.a_2.a;
            boolean modes_fallback = isFallback;
            platform.getClass();
            String[] cipherSuites = modes.c_3;

            // A null suite list in the spec keeps the socket's current enabled suites; otherwise
            // p8.c.p combines them with the spec's list using comparator h_2.b.
            String[] enabledCipherSuites = (cipherSuites != null ? p8.c.p(h_2.b,
                        sslSocket.getEnabledCipherSuites(), cipherSuites) : sslSocket.getEnabledCipherSuites());


            String[] tlsVersions = modes.d;
            String[] enabledProtocols = (tlsVersions != null
                        ? p8.c.p(p8.c.o, sslSocket.getEnabledProtocols(), tlsVersions) : sslSocket.getEnabledProtocols());

            String[] supportedCipherSuites = sslSocket.getSupportedCipherSuites();
            Comparator<String> comparator = h_2.b;
            byte[] utilBytes = p8.c.a;
            // A linear search of the supported suites for TLS_FALLBACK_SCSV using h_2.b; scsvIndex
            // ends as -1 when it is absent.
            int length = supportedCipherSuites.length;
            int scsvIndex = 0;
            while (true) {
                if (scsvIndex >= length) {
                    scsvIndex = -1;
                    break;
                } else if (comparator.compare(supportedCipherSuites[scsvIndex], "TLS_FALLBACK_SCSV") == 0) {
                    break;
                } else {
                    scsvIndex++;
                }
            }
            // The fallback suite is appended after all enabled suites, and only when this attempt
            // is a fallback and the socket supports it.
            if (modes_fallback && scsvIndex != -1) {
                String fallbackSuite = supportedCipherSuites[scsvIndex];
                String[] withFallback = new String[(enabledCipherSuites.length + 1)];
                System.arraycopy(enabledCipherSuites, 0, withFallback, 0, enabledCipherSuites.length);
                withFallback[withFallback.length - 1] = fallbackSuite;
                enabledCipherSuites = withFallback;
            }
            // The applied spec is derived from the chosen one with the computed suites and
            // protocols. Each list is pushed to the socket only when it is non-null.
            j.a_2 builder = new j.a_2(modes);
            builder.a(enabledCipherSuites);
            builder.c(enabledProtocols);
            j applied = new j(builder);
            String[] protocols = applied.d;
            if (protocols != null) {
                sslSocket.setEnabledProtocols(protocols);
            }
            String[] suites = applied.c_3;
            if (suites != null) {
                sslSocket.setEnabledCipherSuites(suites);
            }
            // Returns the spec as found in the list, not the derived one.
            return modes;
        } else {
            // Reached when no spec from nextSpecIndex onward accepts the socket, including when
            // the index is already past the end; nextSpecIndex is left unchanged.
            throw new UnknownServiceException("Unable to find acceptable protocols. isFallback=" + this.isFallback + ", modes=" + this.connectionSpecs + ", supported protocols=" + Arrays.toString(sslSocket.getEnabledProtocols()));
        }
    }
}
