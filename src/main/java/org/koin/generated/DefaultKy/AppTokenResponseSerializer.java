/*
 * Converts AppTokenResponse to and from its structured form through the kotlinx.serialization
 * encoder and decoder API. One shared descriptor, built once in the static block, names two
 * elements, success and data. Reading and writing both open and close a structure against that
 * descriptor. Reading collects each element into a local before building the response, and writing
 * hands the fields to AppTokenResponse.writeSelf.
 */
package org.koin.generated.DefaultKy;

import unnamed.BooleanSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.ElementSchema;
import unnamed.ErrorThrower;
import unnamed.GeneratedDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.Serializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.TypeParamSerializers;
import unnamed.ValueEncoder;

public final class AppTokenResponseSerializer implements GeneratedSerializer {
    public static final AppTokenResponseSerializer INSTANCE;
    public static final GeneratedDescriptor descriptor;

    static {
        AppTokenResponseSerializer instance = new AppTokenResponseSerializer();
        INSTANCE = instance;
        GeneratedDescriptor generated = new GeneratedDescriptor(
                "sid.sdk.app_token.domain.models.network.AppTokenResponse",
                instance,
                2
        );
        generated.addElement("success", true);
        generated.addElement("data", true);
        descriptor = generated;
    }

    @Override
    public final Serializer[] childSerializers() {
        // Array positions match element indices: position 0 is success and position 1 is data,
        // each wrapped as nullable.
        return new Serializer[]{
                BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(AppTokenDataSerializer.INSTANCE)
        };
    }

    @Override
    public final Object deserialize(JsonDecoder decoder) {
        decoder.getClass();
        GeneratedDescriptor descriptor = AppTokenResponseSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);

        boolean running = true;
        int bitMask = 0;
        Boolean success = null;
        AppTokenData data = null;

        while (running) {
            // decodeElementIndex returns -1 when the object has no more elements; a repeated index
            // passes the earlier value in as the previous one and replaces it.
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                running = false;
                continue;
            }

            if (index == 0) {
                success = (Boolean) composite.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, success);
                // Bit 1 marks success as seen and bit 2 marks data, so input with both fields ends
                // with bitMask 3.
                bitMask |= 1;
            } else if (index == 1) {
                data = (AppTokenData) composite.decodeNullableSerializableElement(descriptor, 1, AppTokenDataSerializer.INSTANCE, data);
                bitMask |= 2;
            } else {
                ErrorThrower.throwUnknownField(index);
                return null;
            }
        }

        // endStructure runs only after the loop ends; a field that never appeared reaches the
        // constructor as null.
        composite.endStructure(descriptor);
        return new AppTokenResponse(success, data);
    }

    @Override
    public final ElementSchema getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        AppTokenResponse response = (AppTokenResponse) value;
        encoder.getClass();
        // getClass() on a null encoder or value throws NullPointerException before any output is
        // written.
        response.getClass();
        GeneratedDescriptor descriptor = AppTokenResponseSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // writeSelf writes into the structure opened just above, which endStructure then closes.
        AppTokenResponse.writeSelf(response, output, descriptor);
        output.endStructure(descriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return TypeParamSerializers.EMPTY;
    }
}
