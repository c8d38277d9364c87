/*
 * Deferred getter chosen by kind. Kind 0 returns the fragment's state. Any other kind returns the
 * bounds of whatever is focused at or below the fragment's focus target, or null when nothing
 * applies.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FocusedChildLambda implements Function0 {
   public final int kind;
   public final RippleTarget fragment;

   public FocusedChildLambda(RippleTarget fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      RippleTarget fragment = this.fragment;
      switch (kind) {
         case 0:
            return fragment.state;
         default:
            {
               ScreenController focusTarget = fragment.focusTarget;
               // A detached node yields null without reading its focus state.
               boolean attached = ((Node) focusTarget).node.isAttached;
               BoundsRect rect = null;
               if (attached) {
                  FocusStateKind focusState = focusTarget.getFocusState();
                  int ordinal = focusState.ordinal();
                  // Ordinals 0 to 2 go on to the focus checks, 3 yields null, and any other
                  // ordinal is reported through ErrorReporter.
                  if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                     if (ordinal != 3) {
                        ErrorReporter.throwUnexpected();
                     }
                  } else if (focusState.isFocused()) {
                     rect = focusTarget.focusRect(null);
                  } else {
                     // When the target is not focused itself, the owner's active target is
                     // measured relative to this target's layout coordinates; with no active
                     // target the result stays null.
                     ScreenController active = ((FocusOwnerImpl) GmsAvailability.requireOwner(focusTarget).getFocusOwner()).getActiveTarget();
                     if (active != null) {
                        rect = active.focusRect(GmsAvailability.layoutCoordinatesOf(focusTarget));
                     }
                  }
               }
               return rect;
            }
      }
   }
}
