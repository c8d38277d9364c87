/*
 * Wraps a three-argument composable content so that the call is skipped when the composer is
 * skipping and the changed bits allow it. Otherwise, the wrapped content is invoked with a
 * combined changed value.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;

import unnamed.ComposableContent;
import androidx.compose.runtime.Composer;
import unnamed.ComposerRuntime;
import kotlin.jvm.internal.Lambda;
import unnamed.ScopeReceiver;

public final class SkippableComposableLambda extends Lambda implements ComposableContent {
    public final ComposableContent content;
    public final int flags;

    public SkippableComposableLambda(ComposableContent content, int flags) {
        super(3);
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ScopeReceiver scope = (ScopeReceiver) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When bits 1 to 3 are all zero, sets 4 if the composer reports that the scope changed,
        // and 2 otherwise.
        if ((changed & 0xe) == 0) {
            changed |= ((ComposerRuntime) composer).changed(scope) ? 4 : 2;
        }

        ComposerRuntime composerRuntime;
        // Example: for changed 18, masking with 0x5b gives 18, so the call skips if the composer
        // is skipping. For changed 2, the result is 2 and the content runs.
        if ((changed & 0x5b) == 18 && (composerRuntime = (ComposerRuntime) composer).getSkipping()) {
            composerRuntime.skipToGroupEnd();
        } else {
            // Moves bits 25 to 27 of flags into bits 4 to 6 and joins them with the scope bits 1
            // to 3 of changed.
            this.content.invoke(scope, composer, this.flags >> 21 & 0x70 | changed & 0xe);
        }
        return Unit.INSTANCE;
    }
}
