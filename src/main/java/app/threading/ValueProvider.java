/*
 * Single-method interface that supplies an int value on demand.
 */
package app.threading;

public interface ValueProvider {
    int getValue();
}
