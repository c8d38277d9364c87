/*
 * Reads and writes OfferData with a three-element descriptor: two nullable strings and a nullable
 * float, each marked optional. deserialize decodes elements in whatever order the decoder reports
 * them. It records each field it sees in a bit mask and passes that mask, with the values, to the
 * OfferData constructor. serialize delegates the field writing to OfferData.write$Self inside one
 * structure.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.Decoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.Encoder;
import unnamed.ErrorThrower;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import unnamed.SerializerUtils;
import kotlinx.serialization.internal.StringSerializer;

public final class OfferDataSerializer implements GeneratedSerializer {
    public static final PluginGeneratedSerialDescriptor descriptor;
    public static final OfferDataSerializer instance = new OfferDataSerializer();

    static {
        // The descriptor is built once in the static initializer with room for three elements.
        // Element indexes follow the order of addElement, so commId is 0, templateId is 1 and
        // weight is 2.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("sid.sdk.ui.models.root.OfferData", instance, 3);
        pluginGeneratedSerialDescriptor.addElement("commId", true);
        pluginGeneratedSerialDescriptor.addElement("templateId", true);
        pluginGeneratedSerialDescriptor.addElement("weight", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Order must match the element indexes, with each serializer wrapped as nullable, so an
        // explicit null is accepted for every field.
        return new KSerializer[]{SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(FloatSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        String str = null;
        String str2 = null;
        Float f = null;
        boolean z = true;
        // Bit mask of the fields present. Bit 1 is commId, bit 2 is templateId and bit 4 is
        // weight, so input holding only commId and weight gives 1 | 4 = 5.
        int i = 0;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // An index of -1 means the decoder has no more elements and ends the loop.
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                // The previous value is passed in, so a field that appears twice keeps the
                // decoder's latest result.
                str = (String) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, str);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                str2 = (String) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, str2);
                i |= 2;
            } else {
                if (decodeElementIndex != 2) {
                    // Any index outside 0 to 2 is handed to ErrorThrower.throwUnknownField.
                    ErrorThrower.throwUnknownField(decodeElementIndex);
                    return null;
                }
                f = (Float) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, FloatSerializer.INSTANCE, f);
                i |= 4;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Fields that were never seen stay null, and the mask tells the constructor which fields
        // were actually read.
        return new OfferData(i, str, str2, f);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        OfferData offerData = (OfferData) obj;
        encoder.getClass();
        offerData.getClass();
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // The field order and the choice of which fields to write are left to
        // OfferData.write$Self.
        OfferData.write$Self(offerData, beginStructure, pluginGeneratedSerialDescriptor);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Returns the shared empty array, so no type-parameter serializers are supplied.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
