// Stand-in for Play services' com.google.android.gms.dynamic.IObjectWrapper: an object handed across
// the (here in-process) Play services boundary.
package com.google.android.gms.dynamic;

public interface IObjectWrapper {
}
