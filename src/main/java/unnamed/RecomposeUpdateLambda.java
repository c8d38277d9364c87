/*
 * Restart lambda for a composable: when called with a Composer, it calls the stored composable
 * again with the same target, modifier and content. Kind 0 calls RawMessageContent, and any other
 * kind calls renderOverlay. The stored changed flags are passed through updateChangedFlags with
 * the lowest bit set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RecomposeUpdateLambda extends Lambda implements Function2 {
  public final int kind;
  public final Object target;
  public final Modifier modifier;
  public final CallableMarker content;
  public final int changed;

  public RecomposeUpdateLambda(Object target, Modifier modifier, CallableMarker content, int changed, int kind) {
    super(2);
    this.kind = kind;
    this.target = target;
    this.modifier = modifier;
    this.content = content;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Object obj3 = this.target;
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    switch (this.kind) {
      case 0:
        MessageContents.RawMessageContent((Function1) obj3, this.modifier, (Function1) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
      default:
        ComposeSlotHelper2.renderOverlay((SlotContent) obj3, this.modifier, (Function2) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
  }
}
