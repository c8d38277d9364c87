/*
 * A kotlinx.serialization serializer for ItemModel, described as a record named
 * sid.sdk.ui.models.root.Item with five elements: type, load, loadLite, data and property.
 * Decoding reads elements in whatever order the decoder reports them, tracks which ones appeared
 * in a bitmask, and builds an ItemModel from that mask and the decoded values. Encoding hands the
 * field writes to ItemModel.writeSelf between beginStructure and endStructure. The descriptor and
 * the single INSTANCE are created once in the static initializer.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.ElementType;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.ErrorThrower;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.KSerializer;
import unnamed.RecordDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.ValueEncoder;

public final class ItemSerializer implements GeneratedSerializer {
    public static final ItemSerializer INSTANCE;
    public static final RecordDescriptor descriptor;

    static {
        ItemSerializer itemSerializer = new ItemSerializer();
        INSTANCE = itemSerializer;
        // The count of 5 must match the addElement calls below. Their order fixes indices 0 to 4,
        // which deserialize and childSerializers rely on.
        RecordDescriptor recordDescriptor = new RecordDescriptor("sid.sdk.ui.models.root.Item", itemSerializer, 5);
        // The true flag marks each element as optional, so any field may be missing from the
        // input.
        recordDescriptor.addElement("type", true);
        recordDescriptor.addElement("load", true);
        recordDescriptor.addElement("loadLite", true);
        recordDescriptor.addElement("data", true);
        recordDescriptor.addElement("property", true);
        descriptor = recordDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Serializers are listed in descriptor index order and every one is wrapped as nullable,
        // so an explicit null is accepted for each field.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(OfferDataSerializerProvider.INSTANCE), BuiltinSerializersKt.getNullable(ItemPropertySerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(JsonDecoder jsonDecoder) {
        RecordDescriptor descriptor = ItemSerializer.descriptor;
        CompositeDecoder scope = jsonDecoder.beginStructure(descriptor);
        String type = null;
        String load = null;
        String loadLite = null;
        SectionTypeTag data = null;
        ItemProperty property = null;
        boolean reading = true;
        // Bitmask of seen fields, from bit 0 for type up to bit 4 for property. For example, input
        // containing only type and data gives 1 | 8 = 9, which tells ItemModel which fields were
        // present.
        int i = 0;
        while (reading) {
            int decodeElementIndex = scope.decodeElementIndex(descriptor);
            // An index of -1 means no elements remain, which ends the loop.
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                // The current value is passed in as the previous one, so a repeated key is decoded
                // again and replaces the earlier value.
                type = (String) scope.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, type);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                load = (String) scope.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, load);
                i |= 2;
            } else if (decodeElementIndex == 2) {
                loadLite = (String) scope.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, loadLite);
                i |= 4;
            } else if (decodeElementIndex == 3) {
                data = (SectionTypeTag) scope.decodeNullableSerializableElement(descriptor, 3, OfferDataSerializerProvider.INSTANCE, data);
                i |= 8;
            } else if (decodeElementIndex != 4) {
                // Any index outside 0 to 4 is sent to throwUnknownField.
                ErrorThrower.throwUnknownField(decodeElementIndex);
                return null;
            } else {
                property = (ItemProperty) scope.decodeNullableSerializableElement(descriptor, 4, ItemPropertySerializer.INSTANCE, property);
                i |= 16;
            }
        }
        scope.endStructure(descriptor);
        // Fields that never appeared stay null, and their bits stay clear in i.
        return new ItemModel(i, type, load, loadLite, data, property);
    }

    @Override
    public final ElementType getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        ItemModel itemModel = (ItemModel) obj;
        RecordDescriptor descriptor = ItemSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        ItemModel.writeSelf(itemModel, output, descriptor);
        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // No type parameter serializers are supplied.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
