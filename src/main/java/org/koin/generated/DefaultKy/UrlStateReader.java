/*
 * Returns the current value of the captured string state whenever invoked. Its behavior is
 * identical to StringStateReader; only the name of the field holding the state differs.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class UrlStateReader extends Lambda<String> implements Function0<String> {
    public final MutableState<String> $title;

    public UrlStateReader(MutableState<String> mutableState) {
        super(0);
        this.$title = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        return this.$title.getValue();
    }
}
