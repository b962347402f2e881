/*
 * Immutable pair of a value and an int index; the constructor takes the index first.
 */
package app.util.holder;

public final class IndexedValue<T> {

    public final T value;
    public final int index;

    public IndexedValue(int index, T value) {
        this.index = index;
        this.value = value;
    }
}
