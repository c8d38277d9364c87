/*
 * Converts ScopeItem to and from a structured encoding with one optional, nullable string element
 * named "type". deserialize reads element indices until the decoder returns -1, keeping the last
 * decoded value and a flag that records whether the element appeared, then passes both to the
 * ScopeItem constructor. serialize delegates field writing to ScopeItem.writeSelf between
 * beginStructure and endStructure.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.ClassSerialDescriptor;
import unnamed.ElementSchema;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.ErrorThrower;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.Serializer;
import unnamed.StringSerializers;
import unnamed.StructureDecoder;
import unnamed.StructureEncoder;
import unnamed.ValueDecoder;
import unnamed.ValueEncoder;

public final class ScopeItemSerializer implements GeneratedSerializer {
    public static final ScopeItemSerializer INSTANCE = new ScopeItemSerializer();
    public static final ClassSerialDescriptor descriptor;

    @Override
    public final Serializer[] childSerializers() {
        // One entry, matching descriptor index 0: the nullable string serializer for "type".
        return new Serializer[]{BuiltinSerializersKt.getNullable(StringSerializers.INSTANCE)};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        decoder.getClass();
        ClassSerialDescriptor classSerialDescriptor = descriptor;
        StructureDecoder structureDecoder = decoder.beginStructure(classSerialDescriptor);
        boolean reading = true;
        int seen = 0;
        String str = null;
        while (reading) {
            int index = structureDecoder.decodeElementIndex(classSerialDescriptor);
            // -1 ends the loop; 0 is the only valid element index, and any other value is passed
            // to throwUnknownIndex.
            if (index != -1) {
                if (index != 0) {
                    ErrorThrower.throwUnknownIndex(index);
                    return null;
                }
                str = (String) structureDecoder.decodeNullableElement(classSerialDescriptor, 0, StringSerializers.INSTANCE, str);
                // seen is 1 once "type" has been read and stays 0 when the input omits it, which
                // lets ScopeItem tell a missing value from an explicit null.
                seen = 1;
            } else {
                reading = false;
            }
        }
        structureDecoder.endStructure(classSerialDescriptor);
        return new ScopeItem(seen, str);
    }

    @Override
    public final ElementSchema getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        ScopeItem scopeItem = (ScopeItem) obj;
        encoder.getClass();
        scopeItem.getClass();
        ClassSerialDescriptor classSerialDescriptor = descriptor;
        StructureEncoder structureEncoder = encoder.beginStructure(classSerialDescriptor);
        ScopeItem.writeSelf(scopeItem, structureEncoder, classSerialDescriptor);
        structureEncoder.endStructure(classSerialDescriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        // The element is registered as optional, so input without "type" still decodes.
        ClassSerialDescriptor classSerialDescriptor = new ClassSerialDescriptor("sid.sdk.app_token.domain.models.network.ScopeItem", INSTANCE, 1);
        classSerialDescriptor.addElement("type", true);
        descriptor = classSerialDescriptor;
    }
}
