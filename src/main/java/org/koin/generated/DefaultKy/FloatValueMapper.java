/*
 * Fills an ActionHandler from a map of LabeledValue entries. The handler's key looks up an entry,
 * and the method returns a copy of the handler that carries the entry's value as a Float and the
 * entry's label.
 */
package org.koin.generated.DefaultKy;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class FloatValueMapper extends Lambda implements Function1 {
    public final Map values;

    public FloatValueMapper(LinkedHashMap linkedHashMap) {
        super(1);
        this.values = linkedHashMap;
    }

    @Override
    public final Object invoke(Object obj) {
        ActionHandler actionHandler = (ActionHandler) obj;
        actionHandler.getClass();
        LabeledValue labeledValue = (LabeledValue) this.values.get(actionHandler.key);
        // With no entry for the key, both the value and the label are passed as null. The trailing
        // number is handed to copy$default unchanged.
        return ActionHandler.copy$default(actionHandler, labeledValue != null ? Float.valueOf(labeledValue.value) : null, labeledValue != null ? labeledValue.label : null, null, null, null, 535298047);
    }
}
