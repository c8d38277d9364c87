/*
 * Loader for the remote trading rules screen that sends a boolean API request with no access
 * restriction through the shared API client.
 */
package unnamed;

import ru.talvira.app.screens.Screen;

import ru.talvira.app.App;
import ru.talvira.app.api.ApiClient;

public final class RemoteTradingRulesLoader extends CallResultViewModel {
    public RemoteTradingRulesLoader() {
        super(Screen.RemoteTradingRules);
    }

    @Override
    public final Object load(LoaderContinuation continuation) {
        AppCache appCache = App.cache;
        ApiClient client = ServiceLocator.getRpc();

        // The request is built on the same client that runs it.
        ApiBooleanRequest request = new ApiBooleanRequest(client, null, 0);
        // Whatever runRequest returns is passed back unchanged, with the continuation handed
        // through.
        return client.runRequest(AccessRestriction.None, request, continuation);
    }
}
