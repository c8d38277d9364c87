/*
 * Converts ELKColorResponse to and from a structured encoding with two optional, nullable
 * elements, a "hex" string and a "transparent" float. deserialize reads element indices until the
 * decoder returns -1, records in a bitmask which elements appeared, and passes the mask and values
 * to the ELKColorResponse constructor. serialize wraps ELKColorResponse.writeSelf between
 * beginStructure and endStructure.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.ClassSerialDescriptor;
import unnamed.ElementSchema;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.ErrorThrower;
import unnamed.FloatSerializers;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.Serializer;
import unnamed.StringSerializers;
import unnamed.StructureDecoder;
import unnamed.StructureEncoder;
import unnamed.ValueDecoder;
import unnamed.ValueEncoder;

public final class ELKColorResponseSerializer implements GeneratedSerializer {
    public static final ELKColorResponseSerializer INSTANCE = new ELKColorResponseSerializer();
    public static final ClassSerialDescriptor descriptor;

    @Override
    public final Serializer[] childSerializers() {
        // Positions match the descriptor indices: 0 is the nullable string for "hex" and 1 is the
        // nullable float for "transparent".
        return new Serializer[]{BuiltinSerializersKt.getNullable(StringSerializers.INSTANCE), BuiltinSerializersKt.getNullable(FloatSerializers.INSTANCE)};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        decoder.getClass();
        ClassSerialDescriptor classSerialDescriptor = descriptor;
        StructureDecoder structureDecoder = decoder.beginStructure(classSerialDescriptor);
        boolean reading = true;
        // Bit 0 marks that "hex" was read and bit 1 that "transparent" was read; input holding
        // only "transparent" ends with 2, and input holding both ends with 3.
        int seen = 0;
        String str = null;
        Float f = null;
        while (reading) {
            int index = structureDecoder.decodeElementIndex(classSerialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Any index other than 0, 1 or -1 has no matching element and is reported
                        // through throwUnknownIndex.
                        ErrorThrower.throwUnknownIndex(index);
                        return null;
                    }
                    f = (Float) structureDecoder.decodeNullableElement(classSerialDescriptor, 1, FloatSerializers.INSTANCE, f);
                    seen |= 2;
                } else {
                    str = (String) structureDecoder.decodeNullableElement(classSerialDescriptor, 0, StringSerializers.INSTANCE, str);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }
        structureDecoder.endStructure(classSerialDescriptor);
        return new ELKColorResponse(seen, str, f);
    }

    @Override
    public final ElementSchema getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        ELKColorResponse eLKColorResponse = (ELKColorResponse) obj;
        encoder.getClass();
        eLKColorResponse.getClass();
        ClassSerialDescriptor classSerialDescriptor = descriptor;
        StructureEncoder structureEncoder = encoder.beginStructure(classSerialDescriptor);
        ELKColorResponse.writeSelf(eLKColorResponse, structureEncoder, classSerialDescriptor);
        structureEncoder.endStructure(classSerialDescriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        // INSTANCE is already assigned here because its initializer comes first, so the descriptor
        // can refer to it; both elements are registered as optional, so either may be missing from
        // the input.
        ClassSerialDescriptor classSerialDescriptor = new ClassSerialDescriptor("sid.sdk.ui.models.root.ELKColorResponse", INSTANCE, 2);
        classSerialDescriptor.addElement("hex", true);
        classSerialDescriptor.addElement("transparent", true);
        descriptor = classSerialDescriptor;
    }
}
