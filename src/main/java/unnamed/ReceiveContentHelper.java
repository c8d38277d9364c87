/*
 * Inserts received clip content into a TextView's editable text: the first item with text replaces
 * the current selection, and each later one is appended after a newline. Content whose source is 2
 * is handed back unchanged; otherwise null is returned to show nothing is left over.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public final class ReceiveContentHelper {
    public static ReceivedContent onReceiveContent(View view, ReceivedContent payload) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        ReceivedContentData data = payload.data;
        if (data.getSource() == 2) {
            return payload;
        }
        ClipData clip = data.getClip();
        int flags = data.getFlags();
        // The view must be a TextView whose text is Editable, or the casts throw
        // ClassCastException.
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean z = false;
        for (int i2 = 0; i2 < clip.getItemCount(); i2++) {
            ClipData.Item itemAt = clip.getItemAt(i2);
            CharSequence coerceToText;
            // With flag bit 1 set, items are coerced to plain text and any Spanned result is
            // turned into a String, which drops styling. Otherwise styled text is kept.
            if ((flags & 1) != 0) {
                coerceToText = itemAt.coerceToText(context);
                if (coerceToText instanceof Spanned) {
                    coerceToText = coerceToText.toString();
                }
            } else {
                coerceToText = itemAt.coerceToStyledText(context);
            }
            // Items that yield no text are skipped and add no newline.
            if (coerceToText != null) {
                if (!z) {
                    int selectionStart = Selection.getSelectionStart(editable);
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    // Orders the selection bounds and clamps them at 0, since getSelectionStart
                    // and getSelectionEnd return -1 when there is no selection. A selection from 5
                    // back to 2 replaces the range 2 to 5.
                    int max = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int max2 = Math.max(0, Math.max(selectionStart, selectionEnd));
                    // Moving the cursor to the end of the range first lets the replacement leave
                    // it after the inserted text, which is where later items are appended.
                    Selection.setSelection(editable, max2);
                    editable.replace(max, max2, coerceToText);
                    z = true;
                } else {
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), coerceToText);
                }
            }
        }
        return null;
    }
}
