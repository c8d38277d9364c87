/*
 * Turns a JSON shape object into a path. It reads a closed flag plus vertex, in-tangent and
 * out-tangent lists, then builds one curve segment for each consecutive pair of vertices. Each
 * control point is a vertex plus a tangent offset, and a closing segment back to the first vertex
 * is added when the shape is closed.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads shape path data (vertices and tangents) from a JSON reader.
 */
public final class ShapeDataParser implements ValueInterpolator {

    public static final ShapeDataParser instance = new ShapeDataParser();

    /**
     * Key order sets the indexes that selectName returns below: c is 0, v is 1, i is 2 and o is 3.
     */
    public static final DatabaseHolder KEYS = DatabaseHolder.of("c", "v", "i", "o");

    @Override
    public final Object evaluate(JsonTokenReader reader, float scale) {
        // The points object may be wrapped in an array: token 1 opens an array, token 2 closes one.
        boolean isArray = reader.peek() == 1;
        if (isArray) {
            reader.beginArray();
        }

        boolean closed = false;
        List<PointF> pointsArray = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(KEYS)) {
                case 0:
                    closed = reader.nextBoolean();
                    break;
                case 1:
                    pointsArray = PointListReader.readPoints(reader, scale);
                    break;
                case 2:
                    inTangents = PointListReader.readPoints(reader, scale);
                    break;
                case 3:
                    outTangents = PointListReader.readPoints(reader, scale);
                    break;
                default:
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        if (reader.peek() == 2) {
            reader.endArray();
        }

        // All three lists are required. If any is missing, an error is reported and null is
        // returned.
        if (pointsArray == null || inTangents == null || outTangents == null) {
            ErrorHelper.fail("Shape data was missing information.");
            return null;
        }

        // No vertices yields an open path at the origin with no segments, even when the closed
        // flag was set.
        if (pointsArray.isEmpty()) {
            return new PathShape(new PointF(), false, Collections.emptyList());
        }
        int length = pointsArray.size();
        PointF initialPoint = pointsArray.get(0);
        List<CurveSegment> pathPoints = new ArrayList<>(length);
        // Segment i runs from vertex i-1 to vertex i, so 3 vertices give 2 segments here, and a
        // third if the shape is closed. Both tangent lists must be at least as long as the points
        // list, or get throws.
        for (int i = 1; i < length; i++) {
            PointF vertex = pointsArray.get(i);
            PointF previousVertex = pointsArray.get(i - 1);
            // The first control point is the previous vertex plus its out-tangent, and the second
            // is this vertex plus its in-tangent. For example, vertex (10,0) with in-tangent
            // (-2,1) gives (8,1).
            PointF cp1 = PointMath.add(previousVertex, outTangents.get(i - 1));
            PointF cp2 = PointMath.add(vertex, inTangents.get(i));
            pathPoints.add(new CurveSegment(cp1, cp2, vertex));
        }
        // The closing segment runs from the last vertex back to the first, using the last
        // out-tangent and the first in-tangent. With a single vertex, it is a segment from that
        // vertex to itself.
        if (closed) {
            PointF vertex = pointsArray.get(0);
            PointF previousVertex = pointsArray.get(length - 1);
            PointF cp1 = PointMath.add(previousVertex, outTangents.get(length - 1));
            PointF cp2 = PointMath.add(vertex, inTangents.get(0));
            pathPoints.add(new CurveSegment(cp1, cp2, vertex));
        }

        return new PathShape(initialPoint, closed, pathPoints);
    }
}
