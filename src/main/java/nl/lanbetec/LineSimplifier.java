package nl.lanbetec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Simplifies input line strings using the Douglas-Peucker algorithm, repeatedly dividing the area in
 * recursion.
 * 
 */
public abstract class LineSimplifier {

    /**
     * Simplify a line.
     *
     * @param line
     *            List of points on the line.
     * @param epsilon
     *            Maximum distance of a dropped point from the simplified line.
     * @param resultIndices
     *            List that receives the indices of the kept points (may be null).
     * @return A list of points on the simplified line.
     */
    public static List simplify(List line, double epsilon, List resultIndices) {
        if (line == null) {
            return Collections.emptyList();
        }
        // Fewer than three points are returned as the same list object, not a copy, and
        // resultIndices is left untouched.
        if (line.size() < 3) {
            return line;
        }
        int last = line.size() - 1; // last index, to be used for indices

        // contains the simplification result (point indices in input line)
        if (resultIndices == null) {
            // A caller-supplied list receives Integer indices and is sorted in place. Any entries
            // already in it are treated as indices too.
            resultIndices = new LinkedList();
        }
        // keep the end points
        resultIndices.add(0);
        resultIndices.add(last);

        while (true) {
            // Steps the end back past trailing points that coincide with the first, as in a closed
            // loop, because a zero-length base would make perpendicularDistance divide by zero.
            // The original last index is already in resultIndices, so the closing point is still
            // output.
            if (Math.abs(((LocationFix) line.get(0)).getX() - ((LocationFix) line.get(last)).getX()) < 0.0000001
                    && Math.abs(((LocationFix) line.get(0)).getY() - ((LocationFix) line.get(last)).getY()) < 0.0000001) {
                if (last > 0) {
                    last = last - 1;
                    continue;
                }
            }
            break;
        }
        // Every point equals the first, so the result is the first point twice.
        if (last == 0) { // all points at the same place
            ArrayList result = new ArrayList(2);
            result.add(line.get(0));
            result.add(line.get(last));
            return result;
        }
        if (last < line.size() - 1) {
            resultIndices.add(last);
        }
        simplifyRange(line, 0, last, epsilon, resultIndices);
        ArrayList result = new ArrayList(resultIndices.size());

        // sort the indices to keep the original order in output points
        Collections.sort(resultIndices);

        Iterator i = resultIndices.iterator();
        while (i.hasNext()) {
            result.add(line.get(((Integer) i.next()).intValue()));
        }
        return result;
    }

    // Simplify the part between two indices into one line segment
    // recursively.
    // Recursion terminates on two adjacent points.
    private static void simplifyRange(List line, int startIndex, int endIndex, double epsilon,
            List resultIndices) {
        double maxValue = 0;
        int maxIndex = 0;
        LocationFix start = (LocationFix) line.get(startIndex);
        LocationFix end = (LocationFix) line.get(endIndex);
        double d;
        // The loop includes startIndex, whose distance is 0, so a range of two adjacent points
        // finds nothing above epsilon and ends the recursion.
        for (int i = startIndex; i < endIndex; i++) { // Find the point with the maximum distance on the line segment
            // Example: ends (0,0) and (4,0) with point (2,3) give a triangle area of 6 and a base
            // of 4, so the distance is 2 * 6 / 4 = 3.
            d = perpendicularDistance(start, end, (LocationFix) line.get(i));
            if (d > maxValue) {
                maxIndex = i;
                maxValue = d;
            }
        }
        // Points within epsilon of the chord are dropped. Otherwise the farthest point is kept and
        // both halves are split again.
        if (maxValue > epsilon && maxIndex != 0) {
            resultIndices.add(maxIndex);
            simplifyRange(line, startIndex, maxIndex, epsilon, resultIndices);
            simplifyRange(line, maxIndex, endIndex, epsilon, resultIndices);
        }
    }

    /*
     * Calculates the perpendicular distance of a point from a line.
     */
    private static double perpendicularDistance(LocationFix l1, LocationFix l2, LocationFix point) {
        // area of a triangle
        double area = Math.abs(.5 * (l1.getX() * l2.getY() + l2.getX()
                * point.getY() + point.getX() * l1.getY() - l2.getX()
                * l1.getY() - l2.getY() * point.getX() - l1.getX() * point.getY()));
        // distance between points
        double distanceBetweenPointsSquared =
                Math.hypot(l1.getX() - l2.getX(), l1.getY() - l2.getY());
        // area of parallelogram = base.height
        return 2 * area / distanceBetweenPointsSquared; // height
    }
}
