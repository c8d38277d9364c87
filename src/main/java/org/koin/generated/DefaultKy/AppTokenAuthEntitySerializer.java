/*
 * Converts an auth entity with three fields to and from kotlinx.serialization's structured form: a
 * string token, a long expiresTime and a nullable typeAuth. The static block builds the shared
 * descriptor that both directions and getDescriptor use. deserialize reads elements in whatever
 * order the decoder reports them and records each one seen in a bitmask, which it passes to the
 * AppTokenAuthEntity constructor. serialize opens a structure, lets AppTokenAuthEntity.write emit
 * the fields, then closes the structure.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.global.models.TypeAuthModel;

import unnamed.ElementSchema;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.ErrorThrower;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.json.JsonDecoder;
import unnamed.LongSerializers;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.SerializerUtils;
import unnamed.Serializer;
import unnamed.StringSerializers;
import unnamed.ValueEncoder;

public final class AppTokenAuthEntitySerializer implements GeneratedSerializer {
    public static final PluginGeneratedSerialDescriptor descriptor;
    public static final AppTokenAuthEntitySerializer INSTANCE;

    @Override
    public final Serializer[] childSerializers() {
        // The third child serializer is taken from AppTokenAuthEntity.descriptors[2] and made
        // nullable, so typeAuth may be null. The array order has to match the element order added
        // in the static block.
        Serializer typeAuthSerializer = SerializerUtils.nullable(AppTokenAuthEntity.descriptors[2]);
        return new Serializer[]{StringSerializers.INSTANCE, LongSerializers.INSTANCE, typeAuthSerializer};
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(JsonDecoder jsonDecoder) {
        // Calling getClass on the decoder throws NullPointerException when it is null, so a null
        // decoder fails here before any decoding starts.
        jsonDecoder.getClass();
        PluginGeneratedSerialDescriptor serialDescriptorModule11 =
                descriptor;
        CompositeDecoder parser = jsonDecoder.beginStructure(serialDescriptorModule11);
        Serializer[] componentSerializers =
                AppTokenAuthEntity.descriptors;
        // These defaults remain for fields the input leaves out. bitField0 uses bit 1 for token,
        // bit 2 for expiresTime and bit 4 for typeAuth. For example, input holding only token and
        // typeAuth gives 1 | 4 = 5.
        String t = null;
        TypeAuthModel typeAuthModel = null;
        long elkAuthParam = 0L;
        int bitField0 = 0;
        while (true) {
            int index = parser.decodeElementIndex(serialDescriptorModule11);
            switch (index) {
                // -1 is CompositeDecoder.DECODE_DONE, so the structure is closed and the entity is
                // built from whatever has been collected.
                case -1: {
                    parser.endStructure(serialDescriptorModule11);
                    return new AppTokenAuthEntity(bitField0, t, elkAuthParam, typeAuthModel);
                }
                case 0: {
                    t = parser.decodeStringElement(serialDescriptorModule11, 0);
                    bitField0 |= 1;
                    break;
                }
                case 1: {
                    elkAuthParam = parser.decodeLongElement(serialDescriptorModule11, 1);
                    bitField0 |= 2;
                    break;
                }
                case 2: {
                    typeAuthModel =
                            (TypeAuthModel) parser.decodeNullableSerializableElement(serialDescriptorModule11,
                                    2, componentSerializers[2], typeAuthModel);
                    bitField0 |= 4;
                    break;
                }
                default: {
                    // Any other index goes to ErrorThrower.throwUnknownIndex. The null return is
                    // reached only if that call returns normally.
                    ErrorThrower.throwUnknownIndex(index);
                    return null;
                }
            }
        }
    }

    @Override
    public final ElementSchema getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder valueEncoder, Object object) {
        AppTokenAuthEntity appTokenAuthEntity = (AppTokenAuthEntity) object;
        valueEncoder.getClass();
        appTokenAuthEntity.getClass();
        PluginGeneratedSerialDescriptor serialDescriptorModule12 =
                descriptor;
        CompositeEncoder compositeEncoder =
                valueEncoder.beginStructure(serialDescriptorModule12);
        AppTokenAuthEntity.write(appTokenAuthEntity,
                compositeEncoder, serialDescriptorModule12);
        compositeEncoder.endStructure(serialDescriptorModule12);
    }

    static {
        // INSTANCE is created first because the descriptor constructor takes it as its owning
        // serializer.
        INSTANCE = new AppTokenAuthEntitySerializer();
        PluginGeneratedSerialDescriptor serialDescriptorModule12 =
                new PluginGeneratedSerialDescriptor("sid.sdk.auth.data.entities" +
                        ".AppTokenAuthEntity", INSTANCE, 3);
        // The element names are the serialized keys, and their order sets indices 0 to 2 used in
        // deserialize. The false argument marks each element as not optional.
        serialDescriptorModule12.addElement("token", false);
        serialDescriptorModule12.addElement("expiresTime", false);
        serialDescriptorModule12.addElement("typeAuth", false);
        descriptor = serialDescriptorModule12;
    }
}
