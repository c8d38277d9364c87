/*
 * Adds a start point and one straight line to the given path, both scaled by the product of the
 * two arguments.
 */
package unnamed;

public final class ArcPathBuilder extends PathBuilderBase {
   @Override
   public final void addArcToPath(PathWriter path, float centerX, float centerY) {
      float radius = centerY * centerX;
      path.startAt(0.0F, radius, 180.0F, 90.0F);
      // sin 90° is 1 and sin 0 is 0, so the line ends at (radius, 0); for example, 2 and 3 give
      // (6, 0).
      double cosY = Math.sin(Math.toRadians(90.0));
      double vsin = Math.toRadians(0.0);
      path.lineTo((float) ((double) radius * cosY), (float) ((double) radius * Math.sin(vsin)));
   }
}
