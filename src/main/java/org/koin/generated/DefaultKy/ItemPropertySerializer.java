/*
 * A kotlinx.serialization serializer for ItemProperty, with three optional, nullable elements:
 * offersUrl (String), autoScroll (Boolean) and showTime (Float). The static block builds one
 * shared descriptor that fixes the element indices 0 to 2. childSerializers, the deserialize loop
 * and writeSelf all rely on that index order. Deserialization records in a bit mask which elements
 * were present and passes the mask to the ItemProperty constructor. Serialization delegates
 * element writing to ItemProperty.writeSelf.
 */
package org.koin.generated.DefaultKy;

import unnamed.BooleanSerializer;
import unnamed.ElementSchema;
import unnamed.ErrorThrower;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.json.JsonDecoder;
import unnamed.NullableSerializerFactory;
import unnamed.PluginGeneratedDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.Serializer;
import unnamed.SerializerArrays;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.ValueEncoder;

public final class ItemPropertySerializer implements GeneratedSerializer {
    public static final ItemPropertySerializer INSTANCE;
    public static final PluginGeneratedDescriptor descriptor;

    static {
        ItemPropertySerializer serializer = new ItemPropertySerializer();
        INSTANCE = serializer;
        // The descriptor is created with the serializer itself and an element count of 3; adding a
        // field means raising this count and adding an element in index order.
        PluginGeneratedDescriptor pluginDescriptor = new PluginGeneratedDescriptor("sid.sdk.ui.models.root.ItemProperty", serializer, 3);
        // The true flag marks each element optional, so input may omit it.
        pluginDescriptor.addElement("offersUrl", true);
        pluginDescriptor.addElement("autoScroll", true);
        pluginDescriptor.addElement("showTime", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        // Each serializer is wrapped as nullable so an explicit null is accepted, and their
        // positions must match descriptor indices 0, 1 and 2.
        return new Serializer[]{NullableSerializerFactory.nullable(StringSerializer.INSTANCE), NullableSerializerFactory.nullable(BooleanSerializer.INSTANCE), NullableSerializerFactory.nullable(FloatSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(JsonDecoder decoder) {
        PluginGeneratedDescriptor descriptor = ItemPropertySerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Bits 1, 2 and 4 stand for offersUrl, autoScroll and showTime. Input holding only
        // autoScroll and showTime yields mask 6, which lets the constructor tell an absent element
        // from an explicit null.
        int mask = 0;
        String offersUrl = null;
        Boolean autoScroll = null;
        Float showTime = null;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            // -1 is the decoder's signal that no elements remain.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // The value read so far is passed as the previous value, and the decoder returns
                // the value to keep.
                offersUrl = (String) composite.decodeNullableElement(descriptor, 0, StringSerializer.INSTANCE, offersUrl);
                mask |= 1;
            } else if (index == 1) {
                autoScroll = (Boolean) composite.decodeNullableElement(descriptor, 1, BooleanSerializer.INSTANCE, autoScroll);
                mask |= 2;
            } else if (index == 2) {
                showTime = (Float) composite.decodeNullableElement(descriptor, 2, FloatSerializer.INSTANCE, showTime);
                mask |= 4;
            } else {
                // Any index outside 0 to 2 goes to throwUnknownIndex, and the loop is left without
                // building an object.
                ErrorThrower.throwUnknownIndex(index);
                return null;
            }
        }
        // endStructure is called only after the loop ends and before the object is built.
        composite.endStructure(descriptor);
        return new ItemProperty(mask, offersUrl, autoScroll, showTime);
    }

    @Override
    public final ElementSchema getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        ItemProperty value = (ItemProperty) obj;
        PluginGeneratedDescriptor descriptor = ItemPropertySerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // writeSelf receives the descriptor so it writes elements under the same indices the
        // decoder expects.
        ItemProperty.writeSelf(value, composite, descriptor);
        composite.endStructure(descriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        // ItemProperty has no type parameters, so there are no serializers to supply.
        return SerializerArrays.EMPTY;
    }
}
