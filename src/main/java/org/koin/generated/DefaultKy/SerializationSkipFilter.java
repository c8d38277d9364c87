/*
 * Skip rules for reflective field handling. shouldSkipField tests the field's name against '$' and
 * checks whether the field is static, skipping on either. shouldSkipClass returns false for every
 * non-null class.
 */
package org.koin.generated.DefaultKy;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import kotlin.text.StringsKt;

import unnamed.FieldHolder;

public final class SerializationSkipFilter {
    // Skips static fields and fields whose name matches '$'
    public final boolean shouldSkipField(FieldHolder holder) {
        holder.getClass();
        Field field = holder.field;
        String name = field.getName();
        name.getClass();
        // The name test runs first; the static modifier is checked only when the name does not
        // match.
        return StringsKt.S(name, '$') || Modifier.isStatic(field.getModifiers());
    }

    public final boolean shouldSkipClass(Class clazz) {
        clazz.getClass();
        return false;
    }
}
