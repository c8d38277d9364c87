package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ChangedFlags;
import unnamed.Composer;
import unnamed.ComposeModifier;
import unnamed.LambdaBase;

/**
 * Recomposition callback that calls ElkRenderer.render again with the captured element, modifier,
 * key and action.
 */
public final class ActionLambda extends LambdaBase implements Function2 {
   public final PhoneBlockElk element;
   public final ComposeModifier modifier;
   public final long key;
   public final Function2 action;
   public final int flags;
   public final int changed;

   public ActionLambda(PhoneBlockElk element, ComposeModifier modifier, long key, Function2 action, int flags, int changed) {
      super(2);
      this.element = element;
      this.modifier = modifier;
      this.key = key;
      this.action = action;
      this.flags = flags;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      // flags | 1 forces bit 0 on before updateFlags, so 2 becomes 3; changed is passed through
      // unchanged.
      ElkRenderer.render(this.element, this.modifier, this.key, this.action, composer, ChangedFlags.updateFlags(this.flags | 1), this.changed);
      return Unit.INSTANCE;
   }
}
