/*
 * Maps a Context to an optional label for how many items an ActionPayload holds: null for no
 * items, one of two fixed strings in compact mode, otherwise a plural resource formatted with the
 * count. Both kind branches compute the same result.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class CountLabelMapper implements Function1 {
    public final int kind;
    public final ActionPayload owner;
    public final boolean compact;

    public CountLabelMapper(ActionPayload owner, boolean compact, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.compact = compact;
    }

    @Override
    public final Object invoke(Object context) {
        int kind = this.kind;
        boolean compact = this.compact;
        ActionPayload payload = this.owner;
        // The argument must be an Android Context; anything else fails this cast with
        // ClassCastException.
        Context context2 = (Context) context;
        String result = null;

        switch (kind) {
            case 0: {
                // getClass makes a null context throw before any resource lookup.
                context2.getClass();
                int count = payload.items.size();
                // With zero items result stays null, so callers get null rather than an empty
                // string.
                if (count != 0) {
                    // Example: compact with 1 item takes the first fixed string, compact with 5
                    // items the second, and non-compact with 5 items calls getQuantityString with
                    // quantity 5 and 5 as the format argument.
                    if (compact && count == 1) {
                        result = context2.getString(2131953468);
                    } else if (compact) {
                        result = context2.getString(2131953469);
                    } else {
                        result = context2.getResources().getQuantityString(2131820582, count, Integer.valueOf(count));
                    }
                }
                return result;
            }
            // Every kind other than 0 lands here and runs the same logic as case 0.
            default: {
                context2.getClass();
                int count = payload.items.size();
                if (count != 0) {
                    if (compact && count == 1) {
                        result = context2.getString(2131953468);
                    } else if (compact) {
                        result = context2.getString(2131953469);
                    } else {
                        result = context2.getResources().getQuantityString(2131820582, count, Integer.valueOf(count));
                    }
                }
                return result;
            }
        }
    }
}
