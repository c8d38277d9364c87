/*
 * kotlinx.serialization serializer for RootELKResponse, which has two optional, nullable fields.
 * The property field is read with PartnerPropertySerializer, and sections with the serializer at
 * index 1 of RootELKResponse.serializers. Deserializing reads element indexes until the decoder
 * signals the end, fills the matching slot and sets a presence bit, then passes the mask and both
 * values to the RootELKResponse constructor. Serializing hands the field output to
 * RootELKResponse.writeSelf between beginStructure and endStructure.
 */
package org.koin.generated.DefaultKy;

import java.util.List;

import unnamed.ElementSchema;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.ErrorThrower;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.json.JsonDecoder;
import unnamed.NullableSerializers;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.Serializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.ValueEncoder;

/**
 * Generated serializer for {@code sid.sdk.ui.models.root.RootELKResponse}.
 */
public final class RootELKResponseSerializer implements GeneratedSerializer {
	public final static RootELKResponseSerializer INSTANCE = new RootELKResponseSerializer();

	public static final PluginGeneratedSerialDescriptor descriptor;
	static {
		PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("sid.sdk.ui.models.root.RootELKResponse", INSTANCE, 2);
		// The true flag marks the element as optional, so input may leave it out.
		serialDescriptor.addElement("property", true);
		serialDescriptor.addElement("sections", true);
		descriptor = serialDescriptor;
	}

	@Override
	public final ElementSchema getDescriptor() {
		return descriptor;
	}

	@Override
	public final Serializer[] typeParametersSerializers() {
		return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
	}

	@Override
	public final Serializer[] childSerializers() {
		// Array order must match the descriptor: index 0 is property and index 1 is sections.
		Serializer[] serializers = RootELKResponse.serializers;
		return new Serializer[] {
			NullableSerializers.nullable(PartnerPropertySerializer.INSTANCE),
			NullableSerializers.nullable(serializers[1])
		};
	}

	@Override
	public final Object deserialize(JsonDecoder decoder) {
		PluginGeneratedSerialDescriptor localDescriptor = descriptor;
		CompositeDecoder compositeScope = decoder.beginStructure(localDescriptor);
		Serializer[] serializers = RootELKResponse.serializers;
		PartnerProperty slotProperty = null;
		List slotSections = null;
		int storeMaskBits0To2 = 0;
		boolean continueDecoding = true;
		while (continueDecoding) {
			// A return of -1 ends the loop; indexes 0 and 1 follow the descriptor order.
			int indexOfElement = compositeScope.decodeElementIndex(localDescriptor);
			if (indexOfElement != -1) {
				if (indexOfElement != 0) {
					if (indexOfElement != 1) {
						ErrorThrower.throwUnknownField(indexOfElement);
						return null;
					} else {
						// The current slot is passed as the previous value, so a repeated key
						// decodes with the earlier result at hand; bit 0x2 records that sections
						// was seen.
						slotSections = (List)compositeScope.decodeNullableSerializableElement(localDescriptor, 1, serializers[1], slotSections);
						storeMaskBits0To2 = storeMaskBits0To2 | 0x2;
					}
				} else {
					slotProperty = (PartnerProperty)compositeScope.decodeNullableSerializableElement(localDescriptor, 0, PartnerPropertySerializer.INSTANCE, slotProperty);
					// Bit 0x1 records that property was seen, even when its decoded value is null.
					storeMaskBits0To2 = storeMaskBits0To2 | 0x1;
				}
			} else {
				continueDecoding = false;
			}
		}
		// The structure is closed after the loop and before the value is built, so the decoder
		// finishes the object first.
		compositeScope.endStructure(localDescriptor);
		// Example: input holding only sections ends with mask 0x2 and property still null.
		return new RootELKResponse(storeMaskBits0To2, slotProperty, slotSections);
	}

	@Override
	public final void serialize(ValueEncoder valueEncoder, Object rawValue) {
		RootELKResponse value = (RootELKResponse) rawValue;
		PluginGeneratedSerialDescriptor localDescriptor = descriptor;
		CompositeEncoder compositeEncoder = valueEncoder.beginStructure(localDescriptor);
		// Field writing is left to RootELKResponse.writeSelf; this method only opens and closes
		// the structure around it.
		RootELKResponse.writeSelf(value, compositeEncoder, localDescriptor);
		compositeEncoder.endStructure(localDescriptor);
	}
}
