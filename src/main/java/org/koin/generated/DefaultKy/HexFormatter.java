/*
 * Formats a number as a two-digit lowercase hex string of its low byte.
 */
package org.koin.generated.DefaultKy;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class HexFormatter extends Lambda implements Function1 {

    public static final HexFormatter INSTANCE = new HexFormatter();

    public HexFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        // byteValue keeps only the low 8 bits. For example, 10 becomes "0a", and -1 becomes "ff"
        // because %x shows a negative byte unsigned.
        byte byteValue = ((Number) p1).byteValue();
        Object[] args = new Object[1];
        args[0] = byteValue;
        return String.format("%02x", Arrays.copyOf(args, 1));
    }
}
