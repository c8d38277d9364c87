/*
 * kotlinx.serialization serializer for SIDColor, whose two elements, light and dark, are nullable
 * Ints. The static block creates the shared INSTANCE first and then a descriptor that refers to
 * it, and every method works against that one descriptor. deserialize accepts the elements in any
 * order and records in a bit mask which ones appeared. serialize hands the field writing to
 * SIDColor.write$Self.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.global.models.SIDColor;

import unnamed.ElementSchema;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.ErrorThrower;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.json.JsonDecoder;
import unnamed.PluginDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.Serializer;
import unnamed.ValueEncoder;

public final class SIDColorSerializer implements GeneratedSerializer {
    public static final SIDColorSerializer INSTANCE;
    public static final PluginDescriptor descriptor;

    @Override
    public final Serializer[] childSerializers() {
        // One nullable Int serializer per element, in descriptor order: light, then dark.
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new Serializer[]{BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer)};
    }

    @Override
    public final Object deserialize(JsonDecoder decoder) {
        CompositeDecoder serializerScopeBeginStructure = decoder.beginStructure(descriptor);
        int i = 1;
        Integer num = null;
        Integer num2 = null;
        int iDecodeElementIndex = 0;
        // Loops until decodeElementIndex returns -1. Index 0 fills light and ORs 1 into the mask,
        // index 1 fills dark and ORs 2, and any other index goes to throwUnknownField.
        while (i != 0) {
            int iDecodeElementIndex2 = serializerScopeBeginStructure.decodeElementIndex(descriptor);
            if (iDecodeElementIndex2 == -1) {
                i = 0;
            } else if (iDecodeElementIndex2 == 0) {
                // The current value is passed as the previous value, so a key seen twice is
                // decoded with its earlier result available.
                num = (Integer) serializerScopeBeginStructure.decodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, num);
                iDecodeElementIndex |= 1;
            } else {
                if (iDecodeElementIndex2 != 1) {
                    ErrorThrower.throwUnknownField(iDecodeElementIndex2);
                    return null;
                }
                num2 = (Integer) serializerScopeBeginStructure.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, num2);
                iDecodeElementIndex |= 2;
            }
        }
        serializerScopeBeginStructure.endStructure(descriptor);
        // The mask tells the constructor which elements were present. Example: input with only
        // dark gives mask 2, with light left null.
        return new SIDColor(iDecodeElementIndex, num, num2, null);
    }

    @Override
    public final ElementSchema getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object object) {
        SIDColor value = (SIDColor) object;
        PluginDescriptor pluginDescriptor = descriptor;
        CompositeEncoder serialModuleBuilderBeginStructure = encoder.beginStructure(pluginDescriptor);
        // Field output is delegated to write$Self between beginStructure and endStructure on the
        // same descriptor.
        SIDColor.write$Self(value, serialModuleBuilderBeginStructure, pluginDescriptor);
        serialModuleBuilderBeginStructure.endStructure(pluginDescriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        SIDColorSerializer sIDColorSerializer = new SIDColorSerializer();
        INSTANCE = sIDColorSerializer;
        // The element count 2 matches the two addElement calls below, each made with the flag
        // true.
        PluginDescriptor pluginDescriptor = new PluginDescriptor("sid.sdk.global.models.SIDColor", sIDColorSerializer, 2);
        pluginDescriptor.addElement("light", true);
        pluginDescriptor.addElement("dark", true);
        descriptor = pluginDescriptor;
    }
}
