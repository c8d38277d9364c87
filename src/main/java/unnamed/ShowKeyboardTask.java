/*
 * Shows the soft keyboard for an EditText by posting itself to the view's Handler. The view is
 * held only weakly, so a pending task does not keep it alive.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class ShowKeyboardTask extends TextInputTask implements Runnable {
    public final WeakReference<EditText> editText;

    public ShowKeyboardTask(EditText editText) {
        this.editText = new WeakReference<>(editText);
    }

    @Override
    public final void postShowKeyboard() {
        View editText = this.editText.get();
        Handler handler = editText == null ? null : editText.getHandler();
        // Nothing is posted when the view has been collected or is not attached, since
        // View.getHandler returns null then.
        if (handler == null) {
            return;
        }
        handler.post(this);
    }

    @Override
    public final void run() {
        KeyboardUtils.show(this.editText.get(), 1);
    }
}
