// Stand-in for Play services' com.google.android.gms.dynamic.LifecycleDelegate: receives the lifecycle
// calls of a view or fragment backed by Play services.
package com.google.android.gms.dynamic;

import android.os.Bundle;

public interface LifecycleDelegate {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onLowMemory();

    void onSaveInstanceState(Bundle outState);
}
