// Stand-in for Play services' internal History API implementation, of which the history client's
// static initializer creates one instance. The stand-in history service needs no state here.
package com.google.android.gms.internal.fitness;

public final class HistoryApiImpl {
    public HistoryApiImpl() {
    }
}
