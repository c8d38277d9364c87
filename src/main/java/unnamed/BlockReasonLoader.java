/*
 * Loads the block-reason data for the BlockReason screen through the shared API client and turns a
 * failure code into an error title.
 */
package unnamed;

import ru.talvira.app.screens.Screen;

import ru.talvira.app.api.ApiClient;

public final class BlockReasonLoader extends ApiRequestLoader {
    public BlockReasonLoader() {
        super(Screen.BlockReason);
    }

    @Override
    public final int errorTitleFor(int code) {
        // 401 gives the revoked-token title, 501 the internal-error title, and every other code
        // the unknown-error title.
        return code != 401 ? code != 501 ? R.string.error_unknown_title : R.string.error_internal_title : R.string.error_revoked_token_title;
    }

    @Override
    public final Object load(LoaderContinuation continuation) {
        ApiClient rpc = AppServices.getRpc();
        BlockReasonRequest request = new BlockReasonRequest(rpc, null, 7);
        // Runs with AccessRestriction.None and passes the continuation on, so the result comes
        // back through the suspending call.
        return rpc.runRequest(AccessRestriction.None, request, continuation);
    }
}
