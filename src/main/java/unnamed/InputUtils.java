/*
 * Holds three unrelated static helpers: parsing a JSON tree from a token reader with failures
 * mapped to JSON exception types, storing surrounding text and selection in an EditorInfo's
 * extras, and wrapping a StringBuilder as a Writer.
 */
package unnamed;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

import com.google.gson.internal.bind.JsonElementTypeAdapter;

import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;

public abstract class InputUtils {

    public static JsonNode parseJsonTree(JsonTokenReader reader) {
        boolean emptyDocument = true;
        try {
            reader.peek();
            // Cleared only once peek succeeds, so an EOFException after that means a truncated
            // document and becomes a syntax error instead of a null.
            emptyDocument = false;
            return JsonElementTypeAdapter.a.read(reader);
        } catch (EOFException e) {
            // An empty document reads as a JSON null
            if (emptyDocument) {
                return JsonNullValue.INSTANCE;
            }
            throw new JsonSyntaxError(e);
        } catch (MalformedJsonError e2) {
            throw new JsonSyntaxError(e2);
        } catch (IOException e3) {
            throw new JsonIoError(e3);
        } catch (NumberFormatException e4) {
            throw new JsonSyntaxError(e4);
        }
    }

    public static void setSurroundingText(EditorInfo editorInfo, CharSequence charSequence, int i, int i2) {
        if (editorInfo.extras == null) {
            // Extras may be null, so a Bundle is created before any key is written.
            editorInfo.extras = new Bundle();
        }
        // The text is copied into a SpannableStringBuilder before storing; a null text stores null
        // under the key.
        editorInfo.extras.putCharSequence(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
                charSequence != null ? new SpannableStringBuilder(charSequence) : null);
        editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", i);
        editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", i2);
    }

    public static Writer toWriter(StringBuilder sb) {
        return new StringBuilderWriter(sb);
    }
}
