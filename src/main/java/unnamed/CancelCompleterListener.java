/*
 * Turns a CancellationSignal cancel into completing the held ResultCompleter with null, so the
 * cancel ends the pending result.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancelCompleterListener implements CancellationSignal.OnCancelListener {
    public final ResultCompleter completer;

    public CancelCompleterListener(ResultCompleter completer) {
        this.completer = completer;
    }

    @Override
    public final void onCancel() {
        completer.complete(null);
    }
}
