/*
 * A Function0 whose kind picks the action: kind 0 creates a DebouncedJobLauncher on the owner's
 * scope, and any other kind pushes RefreshSignal into the owner's uiState and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredInvoker implements Function0 {
    public final int kind;
    public final ScreenModel owner;

    public DeferredInvoker(ScreenModel screenModel, int i) {
        this.kind = i;
        this.owner = screenModel;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ScreenModel screenModel = this.owner;
        switch (i) {
            case 0:
                return new DebouncedJobLauncher(ScopeProvider.scopeOf(screenModel));
            default:
                ((MutableState2) screenModel.uiState).update(RefreshSignal.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
