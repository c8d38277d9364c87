/*
 * Backs the Agreement screen: load builds an ApiRequestCoroutine3 over the ApiClient from
 * AppServices and runs it through runRequest with AccessRestriction.None, returning whatever that
 * call gives back for the continuation.
 */
package unnamed;

import ru.talvira.app.screens.Screen;

import ru.talvira.app.App;
import ru.talvira.app.api.ApiClient;

public final class AgreementAction extends CallResultViewModel {
    public AgreementAction() {
        super(Screen.Agreement);
    }

    @Override
    public final Object load(ResultContinuation resultContinuation) {
        AppCompanion companion = App.Companion;
        ApiClient aPIClass = AppServices.getRpc();
        ApiRequestCoroutine3 request = new ApiRequestCoroutine3(aPIClass, null, 4);
        return aPIClass.runRequest(AccessRestriction.None, request, resultContinuation);
    }
}
