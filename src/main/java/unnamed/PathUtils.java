/*
 * Rebuilds an android.graphics.Path from a list of path segments and holds two small integer
 * mappers. applyPathCommands clears the holder's path but keeps its even-odd or winding fill. It
 * then walks the segments in order while tracking three points: the pen position, the start of the
 * current subpath, and the last control point. Elliptical arc segments are converted by
 * arcToCubics into cubic Bezier curves on the same path. isValidFlag and fromCameraError are
 * separate integer checks and share no state with the path code.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public abstract class PathUtils {
    // Appends an elliptical arc from (x0, y0) to (x1, y1) to the holder's path as cubic Bezier segments.
    public static final void arcToCubics(PathHolder holder, double x0, double y0, double x1, double y1,
            double radiusX, double radiusY, double rotationDegrees, boolean isMoreThanHalf, boolean isPositiveArc) {
        // Converts degrees to radians; for example, 90 becomes π/2.
        double theta = rotationDegrees / 180.0 * 3.141592653589793;
        double cosTheta = Math.cos(theta);
        double sinTheta = Math.sin(theta);
        // Rotates both end points by minus the ellipse rotation and divides by the radii. In this
        // frame the ellipse becomes a unit circle, so the centre can be found with circle
        // geometry.
        double x0p = (y0 * sinTheta + x0 * cosTheta) / radiusX;
        double y0p = (y0 * cosTheta + -x0 * sinTheta) / radiusY;
        double x1p = (y1 * sinTheta + x1 * cosTheta) / radiusX;
        double y1p = (y1 * cosTheta + -x1 * sinTheta) / radiusY;
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double xm = (x0p + x1p) / 2.0;
        double ym = (y0p + y1p) / 2.0;
        // When both end points map to the same point, the arc is empty and nothing is added to the
        // path.
        double distanceSquared = dy * dy + dx * dx;
        if (distanceSquared != 0.0) {
            // For a unit circle, the centre lies sqrt(1 - d²/4) from the chord midpoint. This
            // value is that distance squared divided by d². It goes negative when the chord d is
            // longer than 2, the diameter.
            double discriminant = 1.0 / distanceSquared - 0.25;
            if (discriminant < 0.0) {
                // The radii are too small to reach both end points: scale them up and retry.
                double adjust = (float) (Math.sqrt(distanceSquared) / 1.99999);
                arcToCubics(holder, x0, y0, x1, y1, radiusX * adjust, radiusY * adjust, rotationDegrees,
                        isMoreThanHalf, isPositiveArc);
                return;
            }
            double scale = Math.sqrt(discriminant);
            double scaledDx = dx * scale;
            double scaledDy = scale * dy;
            double centerXp;
            double centerYp;
            // (-dy, dx) is perpendicular to the chord. The two flags together choose which side of
            // the chord the centre lies on.
            if (isMoreThanHalf == isPositiveArc) {
                centerXp = xm - scaledDy;
                centerYp = ym + scaledDx;
            } else {
                centerXp = xm + scaledDy;
                centerYp = ym - scaledDx;
            }
            double startAngle = Math.atan2(y0p - centerYp, x0p - centerXp);
            double sweep = Math.atan2(y1p - centerYp, x1p - centerXp) - startAngle;
            // Forces the sweep sign to match isPositiveArc by adding or subtracting 2π. For
            // example, a sweep of -π/2 on a positive arc becomes 3π/2.
            if (isPositiveArc != sweep >= 0.0) {
                if (sweep > 0.0) {
                    sweep -= 6.283185307179586;
                } else {
                    sweep += 6.283185307179586;
                }
            }
            // Undoes the earlier mapping: scales the centre back by the radii, then rotates it by
            // theta into the caller's coordinates.
            double scaledCenterX = centerXp * radiusX;
            double scaledCenterY = centerYp * radiusY;
            double centerX = scaledCenterX * cosTheta - scaledCenterY * sinTheta;
            double centerY = scaledCenterY * cosTheta + scaledCenterX * sinTheta;
            // Splits the sweep into pieces of at most π/4 each. A sweep of 3π/2 gives 6 segments,
            // and a zero sweep gives none, so the loop is skipped.
            int segments = (int) Math.ceil(Math.abs(sweep * 4.0 / 3.141592653589793));
            double cosRotation = Math.cos(theta);
            double sinRotation = Math.sin(theta);
            double cosStart = Math.cos(startAngle);
            double sinStart = Math.sin(startAngle);
            double negativeRadiusX = -radiusX;
            double negativeRadiusXCos = negativeRadiusX * cosRotation;
            double radiusYSin = radiusY * sinRotation;
            double negativeRadiusXSin = negativeRadiusX * sinRotation;
            double radiusYCos = radiusY * cosRotation;
            double step = sweep / segments;
            // Derivative of the rotated ellipse point with respect to the angle, taken at the
            // start angle. The first control point lies along this direction.
            double derivativeX = negativeRadiusXCos * sinStart - radiusYSin * cosStart;
            int index = 0;
            double derivativeY = cosStart * radiusYCos + sinStart * negativeRadiusXSin;
            double angle = startAngle;
            while (index < segments) {
                double nextAngle = angle + step;
                double sinNext = Math.sin(nextAngle);
                double cosNext = Math.cos(nextAngle);
                // End point of this piece on the ellipse, at nextAngle, in the caller's
                // coordinates.
                double endX = radiusX * cosRotation * cosNext + centerX - radiusYSin * sinNext;
                double endY = radiusYCos * sinNext + (radiusX * sinRotation * cosNext + centerY);
                double endDerivativeX = negativeRadiusXCos * sinNext - radiusYSin * cosNext;
                double endDerivativeY = cosNext * radiusYCos + sinNext * negativeRadiusXSin;
                double delta = nextAngle - angle;
                double tan = Math.tan(delta / 2.0);
                double sinDelta = Math.sin(delta);
                // Sets how far the control points lie along each tangent so the cubic stays close
                // to the arc. For a 90° piece, tan = 1, sqrt(7) - 1 ≈ 1.6458, and sin = 1, so
                // alpha ≈ 0.5486.
                double alpha = (Math.sqrt(tan * 3.0 * tan + 4.0) - 1.0) * sinDelta / 3.0;
                // The control points are the start plus alpha times the start derivative and the
                // end minus alpha times the end derivative. All values are narrowed to float for
                // Path.
                holder.path.cubicTo((float) (derivativeX * alpha + x0), (float) (derivativeY * alpha + y0),
                        (float) (endX - alpha * endDerivativeX), (float) (endY - alpha * endDerivativeY),
                        (float) endX, (float) endY);
                // The x0 and y0 parameters are reused as the running start point, and the end
                // derivative becomes the next start derivative, so the pieces join smoothly.
                x0 = endX;
                index++;
                angle = nextAngle;
                derivativeY = endDerivativeY;
                derivativeX = endDerivativeX;
                y0 = endY;
            }
        }
    }

    /**
     * Returns true only for 1, 2, 4 and 6; every other value, including 0 and 3, gives false.
     */
    public static boolean isValidFlag(int i) {
        return i == 6 || i == 1 || i == 2 || i == 4;
    }

    /**
     * Traced mapping: 0→6, 1→2, 2→1, 3→5, 4→3, 5→6, 6→2, 7 and 8→6, 9→4, 10→7, and 11 to 13→6. Any
     * other value, including negatives, is passed with the message prefix to l.a, and the method
     * returns null.
     */
    public static CameraErrorType fromCameraError(int error) {
        int type = 6;
        if (error != 0) {
            int candidate = 1;
            if (error != 1) {
                if (error != 2) {
                    candidate = 5;
                    if (error != 3) {
                        if (error == 4) {
                            type = 3;
                        } else if (error != 5) {
                            if (error == 6) {
                                type = 2;
                            } else {
                                candidate = 7;
                                if (error != 7 && error != 8) {
                                    if (error == 9) {
                                        type = 4;
                                    } else if (error != 10) {
                                        if (error != 11 && error != 12 && error != 13) {
                                            io.sentry.android.replay.capture.l.a(CameraFailure.describe(error),
                                                    "Unexpected CameraError: ");
                                            return null;
                                        }
                                    } else {
                                        type = candidate;
                                    }
                                }
                            }
                        }
                    } else {
                        type = candidate;
                    }
                } else {
                    type = candidate;
                }
            } else {
                type = 2;
            }
        }
        return new CameraErrorType(type);
    }

    /**
     * Segments are applied strictly in list order, because relative and reflective segments depend
     * on the state left by the one before them.
     */
    public static final void applyPathCommands(List list, PathHolder holder) {
        Path current = holder.path;
        Path path = holder.path;
        // The fill type is read before rewind clears the path. Even-odd is kept, and every other
        // type, including the inverse types, is set to WINDING.
        Path.FillType fillType = current.getFillType();
        Path.FillType evenOdd = Path.FillType.EVEN_ODD;
        boolean isEvenOdd = fillType == evenOdd;
        path.rewind();
        path.setFillType(!isEvenOdd ? Path.FillType.WINDING : evenOdd);
        PathSegment previous;
        // previous is seeded so that it is non-null for the first segment. For an empty list the
        // loop never runs, and the path is left empty.
        if (list.isEmpty()) {
            previous = PathClose.INSTANCE;
        } else {
            previous = (PathSegment) list.get(0);
        }
        int size = list.size();
        int index = 0;
        // ctrl is the last control point in absolute coordinates, used for reflection. current is
        // the pen position. segment is the start of the subpath, used by close.
        float ctrlX = 0.0f;
        float ctrlY = 0.0f;
        float currentX = 0.0f;
        float currentY = 0.0f;
        float segmentX = 0.0f;
        float segmentY = 0.0f;
        while (index < size) {
            PathSegment segment = (PathSegment) list.get(index);
            // Closing returns the pen to the subpath start, and the control point is reset to it
            // as well.
            if (segment instanceof PathClose) {
                path.close();
                ctrlX = segmentX;
                currentX = ctrlX;
                ctrlY = segmentY;
                currentY = ctrlY;
            } else if (segment instanceof RelativeMoveTo) {
                RelativeMoveTo relativeMoveTo = (RelativeMoveTo) segment;
                float dx = relativeMoveTo.dx;
                currentX += dx;
                float dy = relativeMoveTo.dy;
                currentY += dy;
                path.rMoveTo(dx, dy);
                segmentX = currentX;
                segmentY = currentY;
            } else if (segment instanceof MoveTo) {
                MoveTo moveTo = (MoveTo) segment;
                currentX = moveTo.x;
                currentY = moveTo.y;
                path.moveTo(currentX, currentY);
                segmentY = currentY;
                segmentX = currentX;
            } else if (segment instanceof RelativeLineTo) {
                RelativeLineTo relativeLineTo = (RelativeLineTo) segment;
                float dy = relativeLineTo.dy;
                float dx = relativeLineTo.dx;
                path.rLineTo(dx, dy);
                currentX += dx;
                currentY += dy;
            } else if (segment instanceof LineTo) {
                LineTo lineTo = (LineTo) segment;
                currentY = lineTo.y;
                currentX = lineTo.x;
                path.lineTo(currentX, currentY);
            } else if (segment instanceof RelativeHorizontalLineTo) {
                float dx = ((RelativeHorizontalLineTo) segment).dx;
                path.rLineTo(dx, 0.0f);
                currentX += dx;
            } else if (segment instanceof HorizontalLineTo) {
                currentX = ((HorizontalLineTo) segment).x;
                path.lineTo(currentX, currentY);
            } else if (segment instanceof RelativeVerticalLineTo) {
                float dy = ((RelativeVerticalLineTo) segment).dy;
                path.rLineTo(0.0f, dy);
                currentY += dy;
            } else if (segment instanceof VerticalLineTo) {
                currentY = ((VerticalLineTo) segment).y;
                path.lineTo(currentX, currentY);
            } else if (segment instanceof RelativeCurveTo) {
                RelativeCurveTo relativeCurveTo = (RelativeCurveTo) segment;
                path.rCubicTo(relativeCurveTo.dx1, relativeCurveTo.dy1, relativeCurveTo.dx2, relativeCurveTo.dy2,
                        relativeCurveTo.dx3, relativeCurveTo.dy3);
                // The control point is made absolute before current moves, because the relative
                // offsets are measured from the old pen position.
                ctrlX = relativeCurveTo.dx2 + currentX;
                ctrlY = relativeCurveTo.dy2 + currentY;
                currentX += relativeCurveTo.dx3;
                currentY += relativeCurveTo.dy3;
            } else if (segment instanceof CurveTo) {
                CurveTo curveTo = (CurveTo) segment;
                path.cubicTo(curveTo.x1, curveTo.y1, curveTo.x2, curveTo.y2, curveTo.x3, curveTo.y3);
                ctrlX = curveTo.x2;
                ctrlY = curveTo.y2;
                currentX = curveTo.x3;
                currentY = curveTo.y3;
            } else if (segment instanceof RelativeReflectiveCurveTo) {
                float reflectedY;
                float reflectedX;
                // Mirrors the previous second control point about the pen position, as an offset
                // from it. For example, with current (10,10) and ctrl (8,6), the offset is (2,4).
                // If the previous segment was not a curve, the first control point equals the pen
                // position.
                if (previous.isCurve) {
                    reflectedY = currentY - ctrlY;
                    reflectedX = currentX - ctrlX;
                } else {
                    reflectedX = 0.0f;
                    reflectedY = 0.0f;
                }
                RelativeReflectiveCurveTo relativeReflectiveCurveTo = (RelativeReflectiveCurveTo) segment;
                path.rCubicTo(reflectedX, reflectedY, relativeReflectiveCurveTo.dx2, relativeReflectiveCurveTo.dy2,
                        relativeReflectiveCurveTo.dx3, relativeReflectiveCurveTo.dy3);
                ctrlX = relativeReflectiveCurveTo.dx2 + currentX;
                ctrlY = relativeReflectiveCurveTo.dy2 + currentY;
                currentX += relativeReflectiveCurveTo.dx3;
                currentY += relativeReflectiveCurveTo.dy3;
            } else if (segment instanceof ReflectiveCurveTo) {
                if (previous.isCurve) {
                    // current is reused to hold the absolute mirrored control point. For example,
                    // with current (10,10) and ctrl (8,6), it becomes (12,14). It is set to the
                    // real end point after the cubicTo call.
                    currentX = currentX * 2.0f - ctrlX;
                    currentY = 2.0f * currentY - ctrlY;
                }
                ReflectiveCurveTo reflectiveCurveTo = (ReflectiveCurveTo) segment;
                path.cubicTo(currentX, currentY, reflectiveCurveTo.x2, reflectiveCurveTo.y2, reflectiveCurveTo.x3,
                        reflectiveCurveTo.y3);
                ctrlX = reflectiveCurveTo.x2;
                ctrlY = reflectiveCurveTo.y2;
                currentX = reflectiveCurveTo.x3;
                currentY = reflectiveCurveTo.y3;
            } else if (segment instanceof RelativeQuadToData) {
                RelativeQuadToData relativeQuadToData = (RelativeQuadToData) segment;
                float dy2 = relativeQuadToData.dy2;
                float dx2 = relativeQuadToData.dx2;
                float dy1 = relativeQuadToData.dy1;
                float dx1 = relativeQuadToData.dx1;
                path.rQuadTo(dx1, dy1, dx2, dy2);
                ctrlX = dx1 + currentX;
                ctrlY = dy1 + currentY;
                currentX += dx2;
                currentY += dy2;
            } else if (segment instanceof QuadTo) {
                QuadTo quadTo = (QuadTo) segment;
                currentY = quadTo.y;
                currentX = quadTo.x;
                ctrlY = quadTo.y1;
                ctrlX = quadTo.x1;
                path.quadTo(ctrlX, ctrlY, currentX, currentY);
            } else if (segment instanceof RelativeReflectiveQuadTo) {
                float reflectedX;
                float reflectedY;
                // Quadratic reflection checks isQuad rather than isCurve, so only a preceding
                // quadratic segment produces a mirrored control point.
                if (previous.isQuad) {
                    reflectedX = currentX - ctrlX;
                    reflectedY = currentY - ctrlY;
                } else {
                    reflectedX = 0.0f;
                    reflectedY = 0.0f;
                }
                RelativeReflectiveQuadTo relativeReflectiveQuadTo = (RelativeReflectiveQuadTo) segment;
                float dy = relativeReflectiveQuadTo.dy;
                float dx = relativeReflectiveQuadTo.dx;
                path.rQuadTo(reflectedX, reflectedY, dx, dy);
                // The mirrored point is stored as absolute, so a following smooth quadratic can
                // mirror it again.
                ctrlX = reflectedX + currentX;
                ctrlY = reflectedY + currentY;
                currentX += dx;
                currentY += dy;
            } else if (segment instanceof ReflectiveQuadTo) {
                if (previous.isQuad) {
                    currentX = currentX * 2.0f - ctrlX;
                    currentY = 2.0f * currentY - ctrlY;
                }
                ReflectiveQuadTo reflectiveQuadTo = (ReflectiveQuadTo) segment;
                float y = reflectiveQuadTo.y;
                float x = reflectiveQuadTo.x;
                path.quadTo(currentX, currentY, x, y);
                // The control point just used becomes ctrl before current moves on to the end
                // point.
                ctrlY = currentY;
                currentY = y;
                ctrlX = currentX;
                currentX = x;
            } else if (segment instanceof RelativeArcTo) {
                RelativeArcTo relativeArcTo = (RelativeArcTo) segment;
                // For arcs, ctrl is reused to hold the absolute end point. The arc has no control
                // point to reflect.
                ctrlX = relativeArcTo.dx + currentX;
                ctrlY = relativeArcTo.dy + currentY;
                arcToCubics(holder, currentX, currentY, ctrlX, ctrlY, relativeArcTo.horizontalEllipseRadius,
                        relativeArcTo.verticalEllipseRadius, relativeArcTo.theta, relativeArcTo.isMoreThanHalf,
                        relativeArcTo.isPositiveArc);
                currentX = ctrlX;
                currentY = ctrlY;
            } else {
                // An unknown segment type is reported and the method stops. Segments already
                // applied stay in the path, and the rest are skipped.
                if (!(segment instanceof ArcTo)) {
                    ErrorReporter.reportUnknownSegment();
                    return;
                }
                ArcTo arcTo = (ArcTo) segment;
                ctrlY = arcTo.arcStartY;
                ctrlX = arcTo.arcStartX;
                arcToCubics(holder, currentX, currentY, ctrlX, ctrlY, arcTo.horizontalEllipseRadius,
                        arcTo.verticalEllipseRadius, arcTo.theta, arcTo.isMoreThanHalf, arcTo.isPositiveArc);
                currentY = ctrlY;
                currentX = ctrlX;
            }
            index++;
            previous = segment;
        }
    }
}
