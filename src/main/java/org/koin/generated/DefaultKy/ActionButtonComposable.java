/*
 * Captures the arguments of one TextComponents2.ActionButton call so it can be replayed later as a
 * two-argument function. When invoke runs, it takes the Composer from its first argument and
 * ignores the second. It then forwards the stored values, sets bit 1 on $$dirty before passing it
 * through RecomposeScopeImplKt.updateChangedFlags, and passes $$default unchanged.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ButtonStyle;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class ActionButtonComposable extends Lambda implements Function2 {
  public final String $text;
  public final Modifier $modifier;
  public final ButtonStyle $style;
  public final long $leadingIcon;
  public final boolean $trailingIcon;
  public final Function1 $onClick;
  /**
   * Changed-argument flag word from the original call. invoke always ORs in 1 before forwarding
   * it, so a stored 0 arrives as 1.
   */
  public final int $$dirty;
  /**
   * Mask that tells ActionButton which parameters take their defaults. It is forwarded unchanged.
   */
  public final int $$default;

  public ActionButtonComposable(String s, Modifier z, ButtonStyle hza, long l, boolean z1, Function1 function1, int i, int i1) {
    super(2);
    this.$text = s;
    this.$modifier = z;
    this.$style = hza;
    this.$leadingIcon = l;
    this.$trailingIcon = z1;
    this.$onClick = function1;
    this.$$dirty = i;
    this.$$default = i1;
  }

  @Override
  public final Object invoke(Object var1, Object var2) {
    Composer composer = (Composer) var1;
    TextComponents2.ActionButton(this.$text, this.$modifier, this.$style, this.$leadingIcon, this.$trailingIcon, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1), this.$$default);
    return Unit.INSTANCE;
  }
}
