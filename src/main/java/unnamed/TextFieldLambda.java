/*
 * Stores every argument of one o0b.a call so the Compose runtime can run that call again. invoke
 * receives the Composer as its first argument. It re-encodes two of the stored bitmasks with
 * RecomposeScopeImplKt.updateChangedFlags. It then repeats the call with the saved text, modifier,
 * colors, sizes, line limits, IME action, value-change callback and keyboard options, and returns
 * Unit. Because the fields are final, each repeat uses exactly the values captured when the lambda
 * was built.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TextFieldLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final long textColor;
    public final long cursorColor;
    public final yd4 textStyle;
    public final long selectionColor;
    public final hza visualTransformation;
    public final long fontSize;
    public final int maxLines;
    public final boolean singleLine;
    public final int minLines;
    public final int imeAction;
    public final Function1 onValueChange;
    public final TextStyle2 keyboardOptions;
    /**
     * flags, changed and changedOther are bitmasks captured with the original call; they are
     * passed to o0b.a after the Composer, in that order.
     */
    public final int flags;
    public final int changed;
    public final int changedOther;

    public TextFieldLambda(String text, Modifier modifier, long textColor, long cursorColor, yd4 textStyle,
                           long selectionColor, hza visualTransformation, long fontSize, int maxLines,
                           boolean singleLine, int minLines, int imeAction, Function1 onValueChange, TextStyle2 keyboardOptions,
                           int flags, int changed, int changedOther) {
        this.text = text;
        this.modifier = modifier;
        this.textColor = textColor;
        this.cursorColor = cursorColor;
        this.textStyle = textStyle;
        this.selectionColor = selectionColor;
        this.visualTransformation = visualTransformation;
        this.fontSize = fontSize;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.imeAction = imeAction;
        this.onValueChange = onValueChange;
        this.keyboardOptions = keyboardOptions;
        this.flags = flags;
        this.changed = changed;
        this.changedOther = changedOther;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The Composer arrives untyped through Function2; any other object passed here throws
        // ClassCastException.
        Composer composer1 = (Composer) composer;
        // OR-ing in 1 sets the lowest bit of flags before re-encoding. changed is re-encoded
        // without that bit, and changedOther is passed exactly as stored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed);
        o0b.a(this.text, this.modifier, this.textColor, this.cursorColor, this.textStyle, this.selectionColor,
                this.visualTransformation, this.fontSize, this.maxLines, this.singleLine, this.minLines, this.imeAction,
                this.onValueChange, this.keyboardOptions, composer1, updatedFlags, updatedChanged, this.changedOther);
        return Unit.INSTANCE;
    }
}
