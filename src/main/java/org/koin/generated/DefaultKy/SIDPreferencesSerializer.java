/*
 * Converts SIDPreferences to and from structured form with kotlinx.serialization decoders and
 * encoders, using a ten-element descriptor built once in the static block. Decoding reads elements
 * in whatever order the decoder reports them. It stores each value, sets a matching bit in a mask,
 * and passes the mask and values to the SIDPreferences constructor. Encoding hands field writing
 * to SIDPreferences.write$Self between beginStructure and endStructure. childSerializers, the
 * descriptor and the decode switch must all use the same index order.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.global.models.SIDColor;
import sid.sdk.global.models.SIDDimensions;
import sid.sdk.global.models.SIDErrorTypes;
import sid.sdk.global.models.SIDFonts;
import sid.sdk.global.models.SIDNetwork;
import sid.sdk.global.models.SIDPreferences;
import sid.sdk.global.models.SIDTexts;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.ElementSchema;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.ErrorThrower;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.Serializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.StructDescriptor;
import unnamed.StructSerializer;
import unnamed.ValueEncoder;

public final class SIDPreferencesSerializer implements StructSerializer {
    public static final SIDPreferencesSerializer INSTANCE;
    public static final StructDescriptor descriptor;

    static {
        SIDPreferencesSerializer sIDPreferencesSerializer = new SIDPreferencesSerializer();
        INSTANCE = sIDPreferencesSerializer;
        // The descriptor gets the class name, this serializer and an element count of ten. The
        // count has to match the addElement calls below.
        StructDescriptor structDescriptor = new StructDescriptor("sid.sdk.global.models.SIDPreferences", sIDPreferencesSerializer, 10);
        // Each addElement call's 0-based position is its element index, so texts is 0, network is
        // 8 and elkErrorType is 9.
        structDescriptor.addElement("texts", true);
        structDescriptor.addElement("themeColor", true);
        structDescriptor.addElement("primaryColor", true);
        structDescriptor.addElement("secondaryColor", true);
        structDescriptor.addElement("warningColor", true);
        structDescriptor.addElement("widgetBackgroundColor", true);
        structDescriptor.addElement("fonts", true);
        structDescriptor.addElement("dimensions", true);
        structDescriptor.addElement("network", true);
        structDescriptor.addElement("elkErrorType", true);
        descriptor = structDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        // Only element 9 is nullable. Its serializer comes from SIDPreferences.$childSerializers
        // wrapped by getNullable, which matches decodeNullableSerializableElement in deserialize.
        Serializer errorTypesSerializer = BuiltinSerializersKt.getNullable(SIDPreferences.$childSerializers[9]);
        // One SIDColor serializer serves all five colour elements, indices 1 to 5.
        Serializer serializer = SIDColorSerializer.INSTANCE;
        return new Serializer[]{SIDTextsSerializer.INSTANCE, serializer, serializer, serializer, serializer, serializer, SIDFontsSerializer.INSTANCE, SIDDimensionsSerializer.INSTANCE, SIDNetworkSerializer.INSTANCE, errorTypesSerializer};
    }

    @Override
    public final Object deserialize(JsonDecoder decoder) {
        StructDescriptor structDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(structDescriptor);
        Serializer[] serializerArr = SIDPreferences.$childSerializers;
        SIDErrorTypes errorTypes = null;
        SIDNetwork network = null;
        boolean decoding = true;
        SIDDimensions dimensions = null;
        // Bit n of seenMask marks element n as read. texts sets 1, network sets 256 (bit 8) and
        // elkErrorType sets 512 (bit 9).
        int seenMask = 0;
        SIDTexts texts = null;
        SIDColor themeColor = null;
        SIDColor primaryColor = null;
        SIDColor secondaryColor = null;
        SIDColor warningColor = null;
        SIDColor widgetBackgroundColor = null;
        SIDFonts fonts = null;
        while (decoding) {
            // The decoder returns the next element's index, or -1 once the structure has no more
            // elements, which ends the loop.
            int decodeElementIndex = beginStructure.decodeElementIndex(structDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // The current value is passed as the previous one, so a key that appears twice
                    // is decoded again and the later result is stored.
                    texts = (SIDTexts) beginStructure.decodeSerializableElement(structDescriptor, 0, SIDTextsSerializer.INSTANCE, texts);
                    seenMask |= 1;
                    break;
                case 1:
                    themeColor = (SIDColor) beginStructure.decodeSerializableElement(structDescriptor, 1, SIDColorSerializer.INSTANCE, themeColor);
                    seenMask |= 2;
                    break;
                case 2:
                    primaryColor = (SIDColor) beginStructure.decodeSerializableElement(structDescriptor, 2, SIDColorSerializer.INSTANCE, primaryColor);
                    seenMask |= 4;
                    break;
                case 3:
                    secondaryColor = (SIDColor) beginStructure.decodeSerializableElement(structDescriptor, 3, SIDColorSerializer.INSTANCE, secondaryColor);
                    seenMask |= 8;
                    break;
                case 4:
                    warningColor = (SIDColor) beginStructure.decodeSerializableElement(structDescriptor, 4, SIDColorSerializer.INSTANCE, warningColor);
                    seenMask |= 16;
                    break;
                case 5:
                    widgetBackgroundColor = (SIDColor) beginStructure.decodeSerializableElement(structDescriptor, 5, SIDColorSerializer.INSTANCE, widgetBackgroundColor);
                    seenMask |= 32;
                    break;
                case 6:
                    fonts = (SIDFonts) beginStructure.decodeSerializableElement(structDescriptor, 6, SIDFontsSerializer.INSTANCE, fonts);
                    seenMask |= 64;
                    break;
                case 7:
                    dimensions = (SIDDimensions) beginStructure.decodeSerializableElement(structDescriptor, 7, SIDDimensionsSerializer.INSTANCE, dimensions);
                    seenMask |= 128;
                    break;
                case 8:
                    network = (SIDNetwork) beginStructure.decodeSerializableElement(structDescriptor, 8, SIDNetworkSerializer.INSTANCE, network);
                    seenMask |= 256;
                    break;
                case 9:
                    // This element alone is read with the nullable call, so an explicit null in
                    // the input leaves errorTypes null while still setting bit 9.
                    errorTypes = (SIDErrorTypes) beginStructure.decodeNullableSerializableElement(structDescriptor, 9, serializerArr[9], errorTypes);
                    seenMask |= 512;
                    break;
                default:
                    // An index outside 0 to 9 is reported through ErrorThrower.throwUnknownField.
                    // The null after it is returned only if that call comes back.
                    ErrorThrower.throwUnknownField(decodeElementIndex);
                    return null;
            }
        }
        // The structure is closed only after the loop ends with -1.
        beginStructure.endStructure(structDescriptor);
        // Unread elements arrive as null with their bit clear. For input holding only texts and
        // network, seenMask is 1 | 256 = 257.
        return new SIDPreferences(seenMask, texts, themeColor, primaryColor, secondaryColor, warningColor, widgetBackgroundColor, fonts, dimensions, network, errorTypes, null);
    }

    @Override
    public final ElementSchema getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        SIDPreferences preferences = (SIDPreferences) obj;
        StructDescriptor structDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(structDescriptor);
        // write$Self decides which fields are written. This method only opens and closes the
        // structure around it.
        SIDPreferences.write$Self(preferences, beginStructure, structDescriptor);
        beginStructure.endStructure(structDescriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        // No serializers for type parameters are reported, so an empty shared array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
