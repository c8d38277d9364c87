/*
 * Replays an AuthComposables.ArrowIcon call as a function of the Composer. It passes the stored
 * IconSpec receiver and Click key, and sets bit 1 on $changed before passing it through
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import unnamed.IconSpec;
import kotlin.jvm.internal.Lambda;

public final class ComposableUpdateBlock extends Lambda implements Function2 {
  public final IconSpec $tmp0_rcvr;
  public final Click $key;
  /**
   * Changed-flags word from the original call. invoke ORs in 1, so a stored 4 is forwarded as 5.
   */
  public final int $changed;

  public ComposableUpdateBlock(IconSpec hl, Click click, int i) {
    super(2);
    this.$tmp0_rcvr = hl;
    this.$key = click;
    this.$changed = i;
  }

  @Override
  public final Object invoke(Object var1, Object var2) {
    Composer composer = (Composer) var1;
    AuthComposables.ArrowIcon(this.$tmp0_rcvr, this.$key, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
    return Unit.INSTANCE;
  }
}
