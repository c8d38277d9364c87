/*
 * kotlinx.serialization serializer for SSOModel; the descriptor has four optional elements in a
 * fixed order. deserialize reads elements in whatever order the decoder reports them and records
 * each index it sees in a bit mask. It passes the mask and the four values to the SsoModel
 * constructor. serialize leaves the field writing to SsoModel.writeSelf inside a single structure.
 * Indexes 0 to 3 must match across the descriptor, childSerializers and deserialize.
 */
package org.koin.generated.DefaultKy;

import unnamed.ElementSchema;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.ErrorThrower;
import unnamed.GeneratedDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.Serializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.SerializerUtils;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.ValueEncoder;

/**
 * Сериализатор SSOModel.
 * Дескриптор содержит четыре необязательных строковых элемента.
 */
public final class SSOModelSerializer implements GeneratedSerializer {

    /**
     * Declared before the static block, so INSTANCE is already set when the descriptor is built
     * with it.
     */
    public static final SSOModelSerializer INSTANCE = new SSOModelSerializer();
    public static final GeneratedDescriptor descriptor;

    static {
        // 4 is the element count and must equal the number of addElement calls below; true marks
        // each element optional, so it may be absent from input.
        GeneratedDescriptor schema = new GeneratedDescriptor("sid.sdk.ui.models.root.SSOModel", INSTANCE, 4);
        schema.addElement("webLink", true);
        schema.addElement("openIn", true);
        schema.addElement("clientId", true);
        schema.addElement("partnerColor", true);
        descriptor = schema;
    }

    private SSOModelSerializer() {}

    /**
     * Возвращает nullable-сериализаторы для четырёх строковых полей.
     */
    @Override
    public Serializer[] childSerializers() {
        // One nullable String serializer per element, in descriptor index order.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new Serializer[]{
                SerializerUtils.nullable(stringSerializer),
                SerializerUtils.nullable(stringSerializer),
                SerializerUtils.nullable(stringSerializer),
                SerializerUtils.nullable(stringSerializer)
        };
    }

    /**
     * Десериализует модель.
     */
    @Override
    public Object deserialize(JsonDecoder decoder) {
        // Throws NullPointerException on a null decoder before any reading.
        decoder.getClass();

        GeneratedDescriptor descriptor = SSOModelSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Holds the seen-fields mask: bit n is set once element n has been decoded.
        int index = 0;
        Object webLink = null;
        Object openIn = null;
        Object clientId = null;
        Object partnerColor = null;

        // true means keep reading; only the end signal sets it to false.
        boolean done = true;

        // Читаем поля по индексам и отмечаем прочитанные в битовой маске.
        while(done) {
            int decodeElementIndex = composite.decodeElementIndex(descriptor);
            switch (decodeElementIndex) {
                // -1 is the decoder's end-of-structure signal.
                case -1:
                    done = false;
                    break;
                case 0:
                    // The earlier value is passed back in, so a repeated key decodes again and the
                    // later value is used.
                    webLink = composite.decodeNullableElement(descriptor, 0, StringSerializer.INSTANCE, webLink);
                    // Example: input with only webLink and clientId leaves the mask at 1 | 4 = 5,
                    // which SsoModel receives as its first argument.
                    index |= 1;
                    break;
                case 1:
                    openIn = composite.decodeNullableElement(descriptor, 1, StringSerializer.INSTANCE, openIn);
                    index |= 2;
                    break;
                case 2:
                    clientId = composite.decodeNullableElement(descriptor, 2, StringSerializer.INSTANCE, clientId);
                    index |= 4;
                    break;
                case 3:
                    partnerColor = composite.decodeNullableElement(descriptor, 3, StringSerializer.INSTANCE, partnerColor);
                    index |= 8;
                    break;
                default:
                    // Any index outside 0 to 3 goes to ErrorThrower; the return after it ends the
                    // method only if that call returns.
                    ErrorThrower.throwUnknownField(decodeElementIndex);
                    return null;
            }
        }
        // Runs only after the loop has ended on the -1 signal.
        composite.endStructure(descriptor);
        // The casts accept null, so absent fields reach the constructor as null.
        return new SsoModel(index, (String) webLink, (String) openIn, (String) clientId, (String) partnerColor);
    }

    /**
     * Возвращает дескриптор набора полей.
     */
    @Override
    public ElementSchema getDescriptor() {
        return descriptor;
    }

    /**
     * Сериализует SSOModel через SsoModel.writeSelf.
     */
    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        // The cast comes first, so a wrong type fails with ClassCastException; a null value passes
        // the cast and fails on getClass.
        SsoModel ssoModel = (SsoModel) value;
        encoder.getClass();
        ssoModel.getClass();

        GeneratedDescriptor descriptor = SSOModelSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // writeSelf writes the fields between beginStructure and endStructure; these three calls
        // must stay in this order.
        SsoModel.writeSelf(ssoModel, composite, descriptor);
        composite.endStructure(descriptor);
    }

    /**
     * Возвращает сериализаторы параметров типа.
     */
    @Override
    public Serializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
