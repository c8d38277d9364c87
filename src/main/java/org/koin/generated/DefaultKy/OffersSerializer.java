/*
 * Serializes OffersResponse, which has one element named "offers". The shared instance and
 * descriptor are built once in the static initializer. Decoding loops over element indexes, reads
 * the list at index 0 and records a presence mask, then builds the response from the mask and the
 * list. Encoding leaves the field writing to OffersResponse.write between begin and end of the
 * structure.
 */
package org.koin.generated.DefaultKy;

import java.util.List;

import unnamed.ElementSchema;
import unnamed.ErrorThrower;
import unnamed.PluginDescriptor;
import unnamed.PluginSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.SerializerArrays;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.SerializerWrapper;
import unnamed.ValueDecoder;
import unnamed.ValueEncoder;
import unnamed.ValueSerializer;

public final class OffersSerializer implements PluginSerializer {

    public static final OffersSerializer INSTANCE;

    public static final PluginDescriptor descriptor;

    @Override
    public final ValueSerializer[] childSerializers() {
        return new ValueSerializer[]{SerializerWrapper.wrap(OffersResponse.$childSerializers[0])};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        int i;
        PluginDescriptor descriptor2 = descriptor;
        CompositeDecoder serializerScopeBeginStructure = decoder.beginStructure(descriptor2);
        ValueSerializer[] serializerArr = OffersResponse.$childSerializers;
        // Loop flag, cleared when the decoder returns -1 for no more elements.
        int i2 = 1;
        List list = null;
        // Presence mask: bit 0 is set once offers is read. For example, {} gives mask 0 and a null
        // list, while {"offers":[]} gives mask 1.
        int i3 = 0;
        while (i2 != 0) {
            int iDecodeElementIndex = serializerScopeBeginStructure.decodeElementIndex(descriptor2);
            if (iDecodeElementIndex == -1) {
                i2 = 0;
            } else {
                if (iDecodeElementIndex != 0) {
                    // Any index other than 0 or -1 is passed to the error thrower and decoding
                    // stops.
                    ErrorThrower.throwUnknownField(iDecodeElementIndex);
                    return null;
                }
                // The previous list is passed in as the old value, which matters if the key
                // appears more than once.
                list = (List) serializerScopeBeginStructure.decodeNullableSerializableElement(descriptor2, 0, serializerArr[0], list);
                i3 = 1;
            }
        }
        i = i3;
        // The structure is ended after the loop and before the response is built.
        serializerScopeBeginStructure.endStructure(descriptor2);
        return new OffersResponse(i, list);
    }

    @Override
    public final ElementSchema getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        OffersResponse value = (OffersResponse) obj;
        PluginDescriptor descriptor2 = descriptor;
        CompositeEncoder serialModuleBuilderBeginStructure = encoder.beginStructure(descriptor2);
        OffersResponse.write(value, serialModuleBuilderBeginStructure, descriptor2);
        serialModuleBuilderBeginStructure.endStructure(descriptor2);
    }

    @Override
    public final ValueSerializer[] typeParametersSerializers() {
        // There are no type parameters, so the shared empty array is returned.
        return SerializerArrays.EMPTY;
    }

    static {
        OffersSerializer offersSerializer = new OffersSerializer();
        INSTANCE = offersSerializer;
        // The element count of 1 matches the one element added below, which the decoder reads as
        // index 0.
        PluginDescriptor pluginDescriptor = new PluginDescriptor("sid.sdk.ui.models.root.Offers", offersSerializer, 1);
        pluginDescriptor.addElement("offers", true);
        descriptor = pluginDescriptor;
    }
}
