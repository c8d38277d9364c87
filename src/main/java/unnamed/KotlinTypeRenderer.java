/*
 * Renders types to strings through the held SearchInteractor: mode 0 formats a type projection,
 * and any other mode renders a bare type.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class KotlinTypeRenderer implements Function1 {
   public final SearchInteractor renderer;
   public final int mode;

   public KotlinTypeRenderer(SearchInteractor renderer, int mode) {
      this.mode = mode;
      this.renderer = renderer;
   }

   @Override
   public final Object invoke(Object arg) {
      int mode = this.mode;
      SearchInteractor renderer = this.renderer;
      String rendered;
      switch(mode) {
      case 0:
         TypeProjection2 projection = (TypeProjection2)arg;
         projection.getClass();
         // Star projections print as "*" without consulting the renderer. Otherwise the projection
         // kind's string form and a space go in front of the rendered type, unless the kind is
         // INVARIANT, which adds nothing.
         if (projection.isStarProjection()) {
            rendered = "*";
         } else {
            h26 projectedType = projection.getType();
            projectedType.getClass();
            rendered = renderer.renderType(projectedType);
            if (projection.getProjectionKind() != nmb.INVARIANT) {
               rendered = projection.getProjectionKind() + " " + rendered;
            }
         }

         return rendered;
      default:
         h26 type = (h26)arg;
         type.getClass();
         rendered = renderer.renderType(type);
      }

      return rendered;
   }
}
