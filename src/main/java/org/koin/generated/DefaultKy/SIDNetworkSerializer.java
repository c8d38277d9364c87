/*
 * kotlinx.serialization serializer for SIDNetwork, with two optional nullable fields: versionELK,
 * a string, and headersELK, handled by SIDNetwork's child serializer at index 1. Decoding records
 * the fields it sees in a bitmask and passes it to the SIDNetwork constructor. Encoding hands the
 * object to SIDNetwork.write$Self between beginStructure and endStructure. The static block
 * creates the single INSTANCE and its descriptor.
 */
package org.koin.generated.DefaultKy;

import java.util.Map;

import sid.sdk.global.models.SIDNetwork;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.ElementSchema;
import unnamed.ErrorThrower;
import unnamed.GenericSerializers;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.Serializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.ValueEncoder;

public final class SIDNetworkSerializer implements GeneratedSerializer {
    public static final SIDNetworkSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        SIDNetworkSerializer sIDNetworkSerializer = new SIDNetworkSerializer();
        INSTANCE = sIDNetworkSerializer;
        // The order of the addElement calls sets indices 0 and 1, which childSerializers and the
        // deserialize loop rely on. Reordering them would swap the fields.
        PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("sid.sdk.global.models.SIDNetwork", sIDNetworkSerializer, 2);
        // The true flag marks the element optional, so input may omit it and the decoder then
        // never reports its index.
        serialDescriptorImpl.addElement("versionELK", true);
        serialDescriptorImpl.addElement("headersELK", true);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final Serializer[] childSerializers() {
        // Both children are wrapped in getNullable, so a null value is accepted for either field.
        Serializer[] $childSerializers = SIDNetwork.$childSerializers;
        return new Serializer[]{
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable($childSerializers[1])
        };
    }

    @Override
    public final Object deserialize(JsonDecoder jsonDecoder) {
        jsonDecoder.getClass();
        PluginGeneratedSerialDescriptor serialDescriptorImpl = descriptor;
        CompositeDecoder beginStructure = jsonDecoder.beginStructure(serialDescriptorImpl);
        Serializer[] $childSerializers = SIDNetwork.$childSerializers;
        Map map = null;
        // i records which fields were read, with bit 1 for versionELK and bit 2 for headersELK.
        // Input holding only headersELK gives i = 2, and both fields give 3.
        int i = 0;
        String str = null;
        boolean z = true;
        while (z) {
            // The decoder returns -1 once no elements remain, which ends the loop.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptorImpl);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                // The previous value is passed back, so a repeated key decodes with the earlier
                // value as its starting point.
                str = (String)beginStructure.decodeSerializableElement(serialDescriptorImpl, 0, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), str);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                map = (Map)beginStructure.decodeSerializableElement(serialDescriptorImpl, 1, BuiltinSerializersKt.getNullable($childSerializers[1]), map);
                i |= 2;
            } else {
                // Any other index is an unknown field, and the null return is reached only if
                // throwUnknownField itself returns.
                ErrorThrower.throwUnknownField(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptorImpl);
        // A field missing from the input reaches the constructor as null, with its bit clear in i.
        return new SIDNetwork(i, str, map, null);
    }

    @Override
    public final ElementSchema getDescriptor() {
        return descriptor;
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return GenericSerializers.EMPTY;
    }

    @Override
    public final void serialize(ValueEncoder valueEncoder, Object obj) {
        SIDNetwork sIDNetwork = (SIDNetwork)obj;
        valueEncoder.getClass();
        sIDNetwork.getClass();
        PluginGeneratedSerialDescriptor serialDescriptorImpl = descriptor;
        CompositeEncoder beginStructure = valueEncoder.beginStructure(serialDescriptorImpl);
        SIDNetwork.write$Self(sIDNetwork, beginStructure, serialDescriptorImpl);
        beginStructure.endStructure(serialDescriptorImpl);
    }
}
