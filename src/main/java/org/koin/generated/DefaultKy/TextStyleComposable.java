package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import unnamed.CoroutineContext3;
import kotlin.jvm.internal.Lambda;
import unnamed.TextAttribute;
import unnamed.TextStyle;

/**
 * Captures the arguments of one TextComposables.Text call and replays it as a function of the
 * Composer. invoke forwards the thirteen stored values in Text's positional order, then the
 * Composer, two changed-flag words and the default mask. Only the first flag word has bit 1 forced
 * on.
 */
public final class TextStyleComposable extends Lambda implements Function2 {
  public final String $text;
  public final Modifier $modifier;
  public final float $fontSize;
  public final long $color;
  public final String $fontName;
  public final float $letterSpacing;
  public final TextStyle $style;
  public final float $lineHeight;
  public final CoroutineContext3 $alignment;
  public final TextAttribute $fontWeight;
  public final Function0 $onStart;
  public final Function0 $onEnd;
  public final Function0 $onPress;
  /**
   * First changed-flags word. invoke ORs in 1, so 0 is forwarded as the update of 1.
   */
  public final int $$dirty;
  /**
   * Second changed-flags word, forwarded through updateChangedFlags with no bit added.
   */
  public final int $$dirty1;
  /**
   * Default-parameter mask, passed to Text as stored.
   */
  public final int $$default;

  /**
   * Arguments are stored field by field in constructor order. The three Function0 callbacks go to
   * $onStart, $onEnd and $onPress in that sequence, and invoke forwards them in the same sequence.
   */
  public TextStyleComposable(String s, Modifier z, float f, long l, String s1, float f1, TextStyle hl, float f2, CoroutineContext3 q, TextAttribute qw, Function0 function3, Function0 function4, Function0 function5, int i, int i1, int i2) {
    super(2);
    this.$text = s;
    this.$modifier = z;
    this.$fontSize = f;
    this.$color = l;
    this.$fontName = s1;
    this.$letterSpacing = f1;
    this.$style = hl;
    this.$lineHeight = f2;
    this.$alignment = q;
    this.$fontWeight = qw;
    this.$onStart = function3;
    this.$onEnd = function4;
    this.$onPress = function5;
    this.$$dirty = i;
    this.$$dirty1 = i1;
    this.$$default = i2;
  }

  @Override
  public final Object invoke(Object var1, Object var2) {
    Composer composer = (Composer) var1;
    // Arguments must stay in Text's parameter order. Only the first dirty word gets its lowest bit
    // set, the second passes through RecomposeScopeImplKt.update unchanged, and the default mask is passed
    // as is.
    TextComposables.Text(this.$text, this.$modifier, this.$fontSize, this.$color, this.$fontName, this.$letterSpacing, this.$style, this.$lineHeight, this.$alignment, this.$fontWeight, this.$onStart, this.$onEnd, this.$onPress, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$dirty1), this.$$default);
    return Unit.INSTANCE;
  }
}
