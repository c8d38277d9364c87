/*
 * kotlinx.serialization serializer for SIDTexts, which has three optional, nullable string fields:
 * titleError, descriptionError and buttonError. Deserializing loops over element indexes until the
 * decoder reports the end. Each index fills its string slot and sets one presence bit, and the
 * mask and the three strings then go to the SIDTexts constructor. Serializing opens the structure,
 * lets SIDTexts.write$Self write the fields, and closes it.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.global.models.SIDTexts;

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
import kotlinx.serialization.internal.StringSerializer;
import unnamed.ValueEncoder;

/**
 * Generated serializer for {@code sid.sdk.global.models.SIDTexts}.
 */
public final class SIDTextsSerializer implements GeneratedSerializer {
	public final static SIDTextsSerializer INSTANCE = new SIDTextsSerializer();

	public static final PluginGeneratedSerialDescriptor descriptor;
	static {
		PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("sid.sdk.global.models.SIDTexts", INSTANCE, 3);
		// The true flag marks each element as optional, so any of the three may be missing from
		// the input.
		serialDescriptor.addElement("titleError", true);
		serialDescriptor.addElement("descriptionError", true);
		serialDescriptor.addElement("buttonError", true);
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
		// One nullable string serializer per element, in descriptor order: titleError,
		// descriptionError, buttonError.
		return new Serializer[] {
			NullableSerializers.nullable(StringSerializer.INSTANCE),
			NullableSerializers.nullable(StringSerializer.INSTANCE),
			NullableSerializers.nullable(StringSerializer.INSTANCE)
		};
	}

	@Override
	public final Object deserialize(JsonDecoder decoder) {
		PluginGeneratedSerialDescriptor localDescriptor = descriptor;
		CompositeDecoder compositeScope = decoder.beginStructure(localDescriptor);
		String slotTitleError = null;
		String slotDescriptionError = null;
		String slotButtonError = null;
		// Presence mask: bit 0x1 stands for titleError, 0x2 for descriptionError and 0x4 for
		// buttonError; a bit is set whenever the key was read, even if its value was null.
		int storeMaskBits0To3 = 0;
		boolean continueDecoding = true;
		while (continueDecoding) {
			// A return of -1 ends the loop; indexes 0 to 2 follow the order in which the
			// descriptor elements were added.
			int indexOfElement = compositeScope.decodeElementIndex(localDescriptor);
			if (indexOfElement != -1) {
				if (indexOfElement != 0) {
					if (indexOfElement != 1) {
						if (indexOfElement != 2) {
							ErrorThrower.throwUnknownField(indexOfElement);
							return null;
						} else {
							// The current slot is passed as the previous value, so a repeated key
							// is decoded with the earlier value available.
							slotButtonError = (String)compositeScope.decodeNullableSerializableElement(localDescriptor, 2, StringSerializer.INSTANCE, slotButtonError);
							storeMaskBits0To3 = storeMaskBits0To3 | 0x4;
						}
					} else {
						slotDescriptionError = (String)compositeScope.decodeNullableSerializableElement(localDescriptor, 1, StringSerializer.INSTANCE, slotDescriptionError);
						storeMaskBits0To3 = storeMaskBits0To3 | 0x2;
					}
				} else {
					slotTitleError = (String)compositeScope.decodeNullableSerializableElement(localDescriptor, 0, StringSerializer.INSTANCE, slotTitleError);
					storeMaskBits0To3 = storeMaskBits0To3 | 0x1;
				}
			} else {
				continueDecoding = false;
			}
		}
		// The structure is closed after the loop and before the object is built, so the decoder
		// finishes its input first.
		compositeScope.endStructure(localDescriptor);
		// Example: input with only titleError and buttonError ends with mask 0x1 | 0x4 = 0x5 and
		// descriptionError null; the trailing null is passed as the last constructor argument.
		return new SIDTexts(storeMaskBits0To3, slotTitleError, slotDescriptionError, slotButtonError, null);
	}

	@Override
	public final void serialize(ValueEncoder valueEncoder, Object rawValue) {
		SIDTexts value = (SIDTexts) rawValue;
		PluginGeneratedSerialDescriptor localDescriptor = descriptor;
		CompositeEncoder compositeEncoder = valueEncoder.beginStructure(localDescriptor);
		SIDTexts.write$Self(value, compositeEncoder, localDescriptor);
		compositeEncoder.endStructure(localDescriptor);
	}
}
