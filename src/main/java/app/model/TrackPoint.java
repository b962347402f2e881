/*
 * Mutable holder pairing a timestamp with integer x and y coordinates.
 */
package app.model;

public final class TrackPoint {
    public long timestamp;
    public int x;
    public int y;
}
