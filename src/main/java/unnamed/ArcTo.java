/*
 * An immutable path segment carrying seven arc parameters: two ellipse radii, an angle theta, two
 * boolean flags and a start point. equals, hashCode and toString all cover these seven fields in
 * declaration order, so two ArcTo values with the same parameters are interchangeable as map or
 * set keys.
 */
package unnamed;

public final class ArcTo extends PathSegment {
   public final float horizontalEllipseRadius;
   public final float verticalEllipseRadius;
   public final float theta;
   public final boolean isMoreThanHalf;
   public final boolean isPositiveArc;
   public final float arcStartX;
   public final float arcStartY;

   public ArcTo(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartX, float arcStartY) {
      // The same value 3 goes to PathSegment for every ArcTo, whatever its parameters.
      super(3);
      this.horizontalEllipseRadius = horizontalEllipseRadius;
      this.verticalEllipseRadius = verticalEllipseRadius;
      this.theta = theta;
      this.isMoreThanHalf = isMoreThanHalf;
      this.isPositiveArc = isPositiveArc;
      this.arcStartX = arcStartX;
      this.arcStartY = arcStartY;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ArcTo)) {
         return false;
      } else {
         ArcTo arc = (ArcTo)other;
         // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as different from -0.0f,
         // which keeps equals consistent with the Float.hashCode calls in hashCode.
         if (Float.compare(this.horizontalEllipseRadius, arc.horizontalEllipseRadius) != 0) {
            return false;
         } else if (Float.compare(this.verticalEllipseRadius, arc.verticalEllipseRadius) != 0) {
            return false;
         } else if (Float.compare(this.theta, arc.theta) != 0) {
            return false;
         } else if (this.isMoreThanHalf != arc.isMoreThanHalf) {
            return false;
         } else if (this.isPositiveArc != arc.isPositiveArc) {
            return false;
         } else if (Float.compare(this.arcStartX, arc.arcStartX) != 0) {
            return false;
         } else {
            return Float.compare(this.arcStartY, arc.arcStartY) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      // Seeds the hash with the first radius; each later field is passed with 31 to a combining
      // helper in the same order equals compares them, and the Float.hashCode of arcStartY is
      // added last.
      int hash = Float.hashCode(this.horizontalEllipseRadius);
      hash = ClassRegistry.hashCombineFloat(hash * 31, this.verticalEllipseRadius, 31);
      hash = ClassRegistry.hashCombineFloat(hash, this.theta, 31);
      hash = CommonUtils3.hashCombineBoolean(hash, this.isMoreThanHalf, 31);
      hash = CommonUtils3.hashCombineBoolean(hash, this.isPositiveArc, 31);
      hash = ClassRegistry.hashCombineFloat(hash, this.arcStartX, 31);
      return hash + Float.hashCode(this.arcStartY);
   }

   @Override
   public String toString() {
      // The result lists every field as name=value, for example ArcTo(horizontalEllipseRadius=1.0,
      // verticalEllipseRadius=2.0, theta=0.5, isMoreThanHalf=false, isPositiveArc=true,
      // arcStartX=3.0, arcStartY=4.0), with the last field and the closing parenthesis handed to a
      // helper.
      StringBuilder builder = (new StringBuilder("ArcTo(horizontalEllipseRadius=")).append(this.horizontalEllipseRadius).append(", verticalEllipseRadius=").append(this.verticalEllipseRadius).append(", theta=").append(this.theta).append(", isMoreThanHalf=").append(this.isMoreThanHalf).append(", isPositiveArc=").append(this.isPositiveArc).append(", arcStartX=").append(this.arcStartX).append(", arcStartY=");
      return ClassRegistry.appendFloatAndClose(builder, this.arcStartY, ')');
   }
}
