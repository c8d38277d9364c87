/*
 * Abstract KeyframeAnimation that hands its keyframe list straight to the superclass.
 */
package unnamed;

import java.util.List;

public abstract class ListAnimationBase extends KeyframeAnimation {
   public ListAnimationBase(List keyframes) {
      super(keyframes);
   }
}
