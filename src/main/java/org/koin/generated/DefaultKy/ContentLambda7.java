/*
 * Composable content lambda that renders ElkLabelRow with the captured handler, modifier and
 * content, plus two callbacks kept in the composer's remembered slots. It skips the group when the
 * change flags allow it and the composer is skipping. Otherwise it builds a new HideSheetAction
 * only when the state, action or close callback changed, or on first composition. Likewise, it
 * builds a new FlipToFrontAction only when the state or action callback changed. Unchanged inputs
 * therefore hand ElkLabelRow the same callback instances on every recomposition.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class ContentLambda7 extends Lambda implements Function2 {
	public final ActionHandler holder;
	public final Modifier scope;
	public final Function2 content;
	public final MutableState state;
	public final Function1 onAction;
	public final Function0 onClose;
	public final int flags;

	public ContentLambda7(int i, MutableState mutableState, Modifier composeModifier, Function0 function0, Function1 function1, Function2 function2, ActionHandler actionHandler) {
		super(2);
		this.holder = actionHandler;
		this.scope = composeModifier;
		this.content = function2;
		this.state = mutableState;
		this.onAction = function1;
		this.onClose = function0;
		this.flags = i;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		ComposerImpl composerImpl;
		// The group is skipped only when the flag bits under mask 11 equal 2 and the composer also
		// reports skipping; in every other case the body recomposes.
		if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
			composerImpl.skipToGroupEnd();
		} else {
			ActionHandler actionHandler = holder;
			Modifier composeModifier = scope;
			Function2 function2 = content;
			MutableState mutableState = state;
			Function1 function1 = onAction;
			Function0 function0 = onClose;
			ComposerImpl composerImpl2 = (ComposerImpl) composer;
			// The non-short-circuit | makes every changed call run, because each one also records
			// its input in the composer's slots.
			boolean changed = composerImpl2.changed(mutableState) | composerImpl2.changed(function1) | composerImpl2.changed(function0);
			Object nextSlot = composerImpl2.rememberedValue();
			Object sharedStoreKey = Composer.Companion.getEmpty();
			// The Empty sentinel means no value has been remembered yet, as on first composition,
			// so a callback is created even if no input changed.
			if (changed || nextSlot == sharedStoreKey) {
				nextSlot = new HideSheetAction(function1, function0, mutableState);
				composerImpl2.updateRememberedValue(nextSlot);
			}
			Function0 function02 = (Function0) nextSlot;
			MutableState mutableState2 = state;
			Function1 function12 = onAction;
			boolean changed2 = composerImpl2.changed(mutableState2) | composerImpl2.changed(function12);
			Object nextSlot2 = composerImpl2.rememberedValue();
			if (changed2 || nextSlot2 == sharedStoreKey) {
				nextSlot2 = new FlipToFrontAction(function12, mutableState2);
				composerImpl2.updateRememberedValue(nextSlot2);
			}
			Function0 function03 = (Function0) nextSlot2;
			int flags = this.flags;
			// Repacks the flags: bits 1–6 (mask 126) stay in place and bits 10–12 move down into
			// bits 7–9 (mask 896). For example, flags 0x1C06 give 0x6 | 0x380 = 0x386.
			ElkComposablesKt.ElkLabelRow(actionHandler, composeModifier, function2, function02, function03, composerImpl2, (flags & 126) | ((flags >> 3) & 896));
		}
		return Unit.INSTANCE;
	}
}
