/*
 * Reads and writes SIDDimensions with kotlinx serialization, as two nullable int fields,
 * elkHorizontalPadding and elkSpaceUserInfoMini, at element indices 0 and 1. The static block
 * creates the single INSTANCE and the descriptor that every method shares. deserialize walks the
 * decoder's element indices and records in a bit mask which fields appeared, while serialize
 * delegates field writing to SIDDimensions.write$Self between beginStructure and endStructure.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.global.models.SIDDimensions;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.ElementSchema;
import unnamed.EmptyArrays;
import unnamed.ErrorThrower;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.json.JsonDecoder;
import unnamed.PluginDescriptor;
import unnamed.Serializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.ValueEncoder;

public final class SIDDimensionsSerializer implements GeneratedSerializer {
    public static final SIDDimensionsSerializer INSTANCE;
    public static final PluginDescriptor descriptor;

    static {
        SIDDimensionsSerializer sIDDimensionsSerializer = new SIDDimensionsSerializer();
        INSTANCE = sIDDimensionsSerializer;
        // The 2 matches the two elements added next, and their order fixes the indices used in
        // deserialize and childSerializers.
        PluginDescriptor pluginDescriptor = new PluginDescriptor("sid.sdk.global.models.SIDDimensions", sIDDimensionsSerializer, 2);
        pluginDescriptor.addElement("elkHorizontalPadding", true);
        pluginDescriptor.addElement("elkSpaceUserInfoMini", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // The order must match the descriptor, slot 0 for the first element and slot 1 for the
        // second, and both slots accept null.
        return new Serializer[]{BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer)};
    }

    @Override
    public final Object deserialize(JsonDecoder decoder) {
        PluginDescriptor pluginDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginDescriptor);
        Integer num = null;
        // i is the presence mask, bit value 1 for index 0 and 2 for index 1: with only
        // elkSpaceUserInfoMini present i ends as 2, with both it ends as 3, with neither it ends
        // as 0.
        int i = 0;
        boolean z = true;
        Integer num2 = null;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginDescriptor);
            // -1 marks the end of the structure and stops the loop.
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                num = (Integer) beginStructure.decodeNullableSerializableElement(pluginDescriptor, 0, IntSerializer.INSTANCE, num);
                i |= 1;
            } else {
                if (decodeElementIndex != 1) {
                    // Any other index goes to throwUnknownField, and no object is built.
                    ErrorThrower.throwUnknownField(decodeElementIndex);
                    return null;
                }
                num2 = (Integer) beginStructure.decodeNullableSerializableElement(pluginDescriptor, 1, IntSerializer.INSTANCE, num2);
                i |= 2;
            }
        }
        beginStructure.endStructure(pluginDescriptor);
        // Fields never seen stay null, and the mask is passed with them, so the constructor gets
        // both the values and which of them were read.
        return new SIDDimensions(i, num, num2, null);
    }

    @Override
    public final ElementSchema getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        SIDDimensions dimensions = (SIDDimensions) value;
        PluginDescriptor pluginDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginDescriptor);
        // write$Self emits the fields, and endStructure has to follow it on the same encoder.
        SIDDimensions.write$Self(dimensions, beginStructure, pluginDescriptor);
        beginStructure.endStructure(pluginDescriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return EmptyArrays.EMPTY;
    }
}
