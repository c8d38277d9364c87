/*
 * Copies the part of a measured path between two distances into the path of a PathHolder, starting
 * with a move to the segment's start; a null destination is reported through ExceptionThrower
 * instead.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class PathMeasureWrapper {

    public final PathMeasure measure;

    public PathMeasureWrapper(PathMeasure pathMeasure) {
        super();
        this.measure = pathMeasure;
    }

    public final void extractSegment(float startD, float stopD, PathHolder destination) {
        if(destination != null) {
            this.measure.getSegment(startD, stopD, destination.path, true);
            return;
        }

        ExceptionThrower.raise("Unable to obtain android.graphics.Path");
    }
}
