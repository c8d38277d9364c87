/*
 * Captures every argument of one ImageLoading.showAsyncImage call so it can be replayed as a
 * two-argument function of the Composer. invoke casts its first argument to Composer and ignores
 * the second. It then forwards the fourteen stored values, two changed-flag words and the default
 * mask in showAsyncImage's positional order.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import unnamed.CoroutineContext3;
import kotlin.jvm.internal.Lambda;
import unnamed.Shape;
import unnamed.TextAttribute;
import unnamed.TextStyle;

public final class TextFieldComposable extends Lambda implements Function2 {
  public final String $text;
  public final String $hint;
  public final Modifier $modifier;
  public final TextAttribute $color;
  public final TextAttribute $shape;
  public final TextAttribute $hintColor;
  public final Function1 $onValueChange;
  public final Function1 $onFocus;
  public final Function1 $onEnterPressed;
  public final Shape $elevation;
  public final TextStyle $border;
  /**
   * Forwarded positionally between $border and $textStyle.
   */
  public final float $padding;
  public final CoroutineContext3 $textStyle;
  public final int $maxLines;
  /**
   * First changed-flags word. invoke ORs in 1 before updateChangedFlags, so a stored 0x10 is
   * forwarded as the update of 0x11.
   */
  public final int $$dirty;
  /**
   * Second changed-flags word. No bit is forced on before updateChangedFlags.
   */
  public final int $$dirty1;
  /**
   * Default-parameter mask, passed to showAsyncImage as stored.
   */
  public final int $$default;

  /**
   * Each constructor argument is stored in the field of the same position. Whatever these names
   * suggest, the order in invoke alone decides which parameter of showAsyncImage gets each value.
   */
  public TextFieldComposable(String s, String s1, Modifier z, TextAttribute qw, TextAttribute qw1, TextAttribute qw2, Function1 function1, Function1 function2, Function1 function3, Shape xr1, TextStyle hl, float f, CoroutineContext3 q, int i, int i1, int i2, int i3) {
    super(2);
    this.$text = s;
    this.$hint = s1;
    this.$modifier = z;
    this.$color = qw;
    this.$shape = qw1;
    this.$hintColor = qw2;
    this.$onValueChange = function1;
    this.$onFocus = function2;
    this.$onEnterPressed = function3;
    this.$elevation = xr1;
    this.$border = hl;
    this.$padding = f;
    this.$textStyle = q;
    this.$maxLines = i;
    this.$$dirty = i1;
    this.$$dirty1 = i2;
    this.$$default = i3;
  }

  @Override
  public final Object invoke(Object var1, Object var2) {
    Composer composer = (Composer) var1;
    // Arguments must stay in showAsyncImage's parameter order. Only the first dirty word gets its
    // lowest bit set, the second passes through RecomposeScopeImplKt.update unchanged, and the default
    // mask is passed as is.
    ImageLoading.showAsyncImage(this.$text, this.$hint, this.$modifier, this.$color, this.$shape, this.$hintColor, this.$onValueChange, this.$onFocus, this.$onEnterPressed, this.$elevation, this.$border, this.$padding, this.$textStyle, this.$maxLines, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$dirty1), this.$$default);
    return Unit.INSTANCE;
  }
}
