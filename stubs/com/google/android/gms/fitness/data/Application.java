// Stand-in for Play services' com.google.android.gms.fitness.data.Application: the app that made a
// data source, named by its package.
package com.google.android.gms.fitness.data;

public final class Application {
    public static final Application GOOGLE_PLAY_SERVICES = new Application("com.google.android.gms");

    private final String packageName;

    public Application(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Application && packageName.equals(((Application) o).packageName);
    }

    @Override
    public int hashCode() {
        return packageName.hashCode();
    }
}
