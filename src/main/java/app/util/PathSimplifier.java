package app.util;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * PathSimplifier - Utility class for smoothing and simplifying GPS tracking paths
 * <p>
 * This class provides methods for processing raw GPS coordinate paths to create
 * smoother, more visually appealing trajectories by removing noise and unnecessary points.
 */
public final class PathSimplifier {

    // Kalman filter state variables
    public double startLng;
    /**
     * Filter state persists across calls. smoothPath reseeds it, but direct calls to
     * interpolatePoint continue from the noise left by earlier ones.
     */
    public double endLng;
    public double startLat;
    public double endLat;
    public double varLng;  // Longitude variance
    public double varLat;  // Latitude variance
    public double smoothLng;  // Smoothed longitude
    public double smoothLat;  // Smoothed latitude
    public double noiseLat;  // Latitude noise
    public double noiseLng;  // Longitude noise
    public double stepLng;  // Combined longitude error
    public double stepLat;  // Combined latitude error

    /**
     * Calculates the shortest distance from a point to a line segment
     *
     * @param point        The point to calculate distance from
     * @param segmentStart The start point of the line segment
     * @param segmentEnd   The end point of the line segment
     * @return The shortest distance in meters
     */
    public static double distanceToSegment(LatLng point, LatLng segmentStart, LatLng segmentEnd) {
        // Point coordinates
        double px = point.longitude;
        double py = point.latitude;

        // Segment endpoints
        double x0 = segmentStart.longitude;
        double y0 = segmentStart.latitude;
        double x1 = segmentEnd.longitude;
        double y1 = segmentEnd.latitude;

        // Vector components
        double dx = x1 - x0;
        double dy = y1 - y0;

        // Calculate projection of point onto line
        double projection = (px - x0) * dx + (py - y0) * dy;
        double segmentLengthSqr = dx * dx + dy * dy;
        double param = projection / segmentLengthSqr;

        // Closest point on segment
        double closestX;
        double closestY;

        // Coincident endpoints divide by zero above, leaving param NaN or infinite, so they must
        // be routed to the start point here.
        if (param < 0 || (x0 == x1 && y0 == y1)) {
            // Closest point is segment start
            closestX = x0;
            closestY = y0;
        } else if (param > 1) {
            // Closest point is segment end
            closestX = x1;
            closestY = y1;
        } else {
            // Closest point is on segment
            closestX = x0 + param * dx;
            closestY = y0 + param * dy;
        }

        // Return distance from point to segment
        return AMapUtils.calculateLineDistance(point, new LatLng(closestY, closestX));
    }

    /**
     * Applies Kalman filtering to smooth a path of GPS coordinates
     *
     * @param rawPath List of raw GPS coordinates
     * @return Smoothed path with noise removed
     */
    public synchronized ArrayList<LatLng> smoothPath(List<LatLng> rawPath) {
        ArrayList<LatLng> smoothedPath = new ArrayList<>();

        // Return empty list if insufficient points
        if (rawPath == null || rawPath.size() <= 2) {
            return smoothedPath;
        }

        // Initialize Kalman filter parameters
        varLng = 0.001;
        varLat = 0.001;
        noiseLng = 5.698402909980532E-4;
        noiseLat = 5.698402909980532E-4;

        // Start with first point
        LatLng previousPoint = rawPath.get(0);
        smoothedPath.add(previousPoint);

        // Process remaining points
        for (int i = 1; i < rawPath.size(); i++) {
            LatLng currentPoint = rawPath.get(i);
            // Filters against the previous smoothed point, not the previous raw point, so the lag
            // carries along the path.
            LatLng smoothedPoint = interpolatePoint(previousPoint, currentPoint);

            // Null only when a point is null. Such points are dropped and previousPoint stays
            // unchanged.
            if (smoothedPoint != null) {
                smoothedPath.add(smoothedPoint);
                previousPoint = smoothedPoint;
            }
        }

        return smoothedPath;
    }

    /**
     * Applies Kalman filtering to interpolate between two GPS points
     *
     * @param startPoint Starting GPS coordinate
     * @param endPoint   Ending GPS coordinate
     * @return Interpolated point or null if input is invalid
     */
    public LatLng interpolatePoint(LatLng startPoint, LatLng endPoint) {
        // Reinitialize filter if variance becomes zero
        if (varLng == 0.0 || varLat == 0.0) {
            varLng = 0.001;
            varLat = 0.001;
            noiseLng = 5.698402909980532E-4;
            noiseLat = 5.698402909980532E-4;
        }

        LatLng result = null;

        if (startPoint != null && endPoint != null) {
            LatLng currentPoint = endPoint;

            // Apply Kalman filter 3 times
            for (int i = 0; i < 3; i++) {
                // Initialize current estimate
                double currentLng = currentPoint.longitude;
                double currentLat = currentPoint.latitude;

                // Set filter boundaries
                startLng = startPoint.longitude;
                endLng = currentLng;
                startLat = startPoint.latitude;
                endLat = currentLat;

                // Longitude filtering
                stepLng = Math.sqrt(noiseLng * noiseLng + varLng * varLng) + 0.0;
                double longitudeRange = stepLng * stepLng;
                double lngWeight = Math.sqrt(longitudeRange / (varLng * varLng + longitudeRange)) + 0.0;
                smoothLng = ((endLng - startLng) * lngWeight) + startLng;
                // The noise written here feeds the next pass and, through the fields, the next
                // point.
                noiseLng = Math.sqrt((1.0 - lngWeight) * stepLng * stepLng);

                // Latitude filtering
                stepLat = Math.sqrt(noiseLat * noiseLat + varLat * varLat) + 0.0;
                double latitudeRange = stepLat * stepLat;
                double latWeight = Math.sqrt(latitudeRange / (varLat * varLat + latitudeRange)) + 0.0;
                smoothLat = ((endLat - startLat) * latWeight) + startLat;
                noiseLat = Math.sqrt((1.0 - latWeight) * stepLat * stepLat);

                // Update current estimate
                currentPoint = new LatLng(smoothLat, smoothLng);
                result = currentPoint;
            }
        }

        return result;
    }

    /**
     * Removes outlying points: an inner point is kept only if it lies
     * less than 10 meters from the segment between its neighbours
     *
     * @param inputPath List of GPS coordinates to filter
     * @return Filtered list of coordinates
     */
    public synchronized List<LatLng> filterNearPoints(ArrayList<LatLng> inputPath) {
        // Null and paths of up to two points come back unchanged, as the same object.
        if (inputPath != null && inputPath.size() > 2) {
            ArrayList<LatLng> filteredPath = new ArrayList<>();

            for (int i = 0; i < inputPath.size(); i++) {
                // Get last point in filtered path
                LatLng lastPoint = (filteredPath.size() == 0)
                                   ? null
                                   : filteredPath.get(filteredPath.size() - 1);

                // Get current point
                LatLng currentPoint = inputPath.get(i);

                // Always add if last point or no previous point
                if (lastPoint == null || i == inputPath.size() - 1) {
                    filteredPath.add(currentPoint);
                } else {
                    // Calculate distance to the segment towards the next point
                    LatLng nextPoint = inputPath.get(i + 1);
                    double distance = distanceToSegment(currentPoint, lastPoint, nextPoint);

                    // Add if distance is below threshold
                    if (distance < 10.f) {
                        filteredPath.add(currentPoint);
                    }
                }
            }

            return filteredPath;
        }

        return inputPath;
    }

    /**
     * Removes redundant points: an inner point is kept only if it lies
     * more than 1 meter from the segment between its neighbours
     *
     * @param inputPath List of GPS coordinates to filter
     * @return Filtered list of coordinates
     */
    public synchronized List<LatLng> filterFarPoints(ArrayList<LatLng> inputPath) {
        // Requires a non-null path; two or fewer points come back as the same list.
        if (inputPath.size() > 2) {
            ArrayList<LatLng> filteredPath = new ArrayList<>();

            for (int i = 0; i < inputPath.size(); i++) {
                // Get last point in filtered path
                LatLng lastPoint = (filteredPath.size() == 0)
                                   ? null
                                   : filteredPath.get(filteredPath.size() - 1);

                // Get current point
                LatLng currentPoint = inputPath.get(i);

                // Always add if last point or no previous point
                if (lastPoint == null || i == inputPath.size() - 1) {
                    filteredPath.add(currentPoint);
                } else {
                    // Calculate distance to the segment towards the next point
                    LatLng nextPoint = inputPath.get(i + 1);
                    double distance = distanceToSegment(currentPoint, lastPoint, nextPoint);

                    // Add if distance exceeds threshold
                    if (distance > 1.f) {
                        filteredPath.add(currentPoint);
                    }
                }
            }

            return filteredPath;
        }

        return inputPath;
    }
}
