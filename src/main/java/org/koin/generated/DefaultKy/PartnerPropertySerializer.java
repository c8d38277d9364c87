/*
 * Serializes and deserializes PartnerProperty through a plugin descriptor of fifteen optional
 * elements: twelve nullable strings, one nullable Boolean at index 11, and two nullable Ints at
 * indices 13 and 14. Decoding loops over the element indices the decoder reports, fills one local
 * per element and sets a matching bit in a presence mask. That mask is the first argument to the
 * PartnerProperty constructor. Encoding delegates the field writes to PartnerProperty.write$Self
 * between beginStructure and endStructure. The element order in the descriptor, in
 * childSerializers and in the decode switch must stay identical, because all three use the index
 * as the key.
 */
package org.koin.generated.DefaultKy;

import unnamed.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.Decoder;
import unnamed.Encoder;
import unnamed.ErrorThrower;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import unnamed.SerializerConstants;
import unnamed.SerializerUtils;
import kotlinx.serialization.internal.StringSerializer;

public final class PartnerPropertySerializer implements GeneratedSerializer {

   /**
    * The descriptor below is built with this instance as its serializer, so this field must be
    * initialized before the static block runs, as its declaration order ensures.
    */
   public static final PartnerPropertySerializer INSTANCE = new PartnerPropertySerializer();


   /**
    * Names the serial type and lists the fifteen elements in index order. That index is the key
    * used by childSerializers and by deserialize.
    */
   public static final PluginGeneratedSerialDescriptor descriptor;


   static {
      // The last argument, 15, is the element count and must match the number of addElement calls
      // below.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("sid.sdk.ui.models.root.PartnerProperty", INSTANCE, 15);
      // The true flag marks the element as optional. Every element is added this way, so input may
      // leave out any of them.
      serialDescriptor.addElement("partnerName", true);
      serialDescriptor.addElement("themeColorLight", true);
      serialDescriptor.addElement("themeColorDark", true);
      serialDescriptor.addElement("textLightPrimary", true);
      serialDescriptor.addElement("textDarkPrimary", true);
      serialDescriptor.addElement("textLightSecondary", true);
      serialDescriptor.addElement("textDarkSecondary", true);
      serialDescriptor.addElement("widgetBackgroundColorLight", true);
      serialDescriptor.addElement("widgetBackgroundColorDark", true);
      serialDescriptor.addElement("warningColorLight", true);
      serialDescriptor.addElement("warningColorDark", true);
      serialDescriptor.addElement("isShowErrorOnMain", true);
      serialDescriptor.addElement("errorType", true);
      serialDescriptor.addElement("elkHorizontalPadding", true);
      serialDescriptor.addElement("elkSpaceUserInfoMini", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      KSerializer partnerName = SerializerUtils.nullable(stringSerializer);
      KSerializer themeColorLight = SerializerUtils.nullable(stringSerializer);
      KSerializer themeColorDark = SerializerUtils.nullable(stringSerializer);
      KSerializer textLightPrimary = SerializerUtils.nullable(stringSerializer);
      KSerializer textDarkPrimary = SerializerUtils.nullable(stringSerializer);
      KSerializer textLightSecondary = SerializerUtils.nullable(stringSerializer);
      KSerializer textDarkSecondary = SerializerUtils.nullable(stringSerializer);
      KSerializer widgetBackgroundColorLight = SerializerUtils.nullable(stringSerializer);
      KSerializer widgetBackgroundColorDark = SerializerUtils.nullable(stringSerializer);
      KSerializer warningColorLight = SerializerUtils.nullable(stringSerializer);
      KSerializer warningColorDark = SerializerUtils.nullable(stringSerializer);
      // Index 11 is the only Boolean element.
      KSerializer isShowErrorOnMain = SerializerUtils.nullable(BooleanSerializer.INSTANCE);
      KSerializer errorType = SerializerUtils.nullable(stringSerializer);
      IntSerializer intSerializer = IntSerializer.INSTANCE;
      // The last two entries are the nullable Int serializers for indices 13 and 14.
      return new KSerializer[]{partnerName, themeColorLight, themeColorDark, textLightPrimary, textDarkPrimary, textLightSecondary, textDarkSecondary,
              widgetBackgroundColorLight, widgetBackgroundColorDark, warningColorLight, warningColorDark, isShowErrorOnMain, errorType,
              SerializerUtils.nullable(intSerializer), SerializerUtils.nullable(intSerializer)};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      PluginGeneratedSerialDescriptor descriptor = PartnerPropertySerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      Boolean isShowErrorOnMain = null;
      String warningColorDark = null;
      String warningColorLight = null;
      String errorType = null;
      String widgetBackgroundColorDark = null;
      // Bit n is set when element n is read. For example, reading only partnerName (bit 1) and
      // errorType (bit 4096) leaves 1 | 4096 = 4097.
      int seenMask = 0;
      Integer elkHorizontalPadding = null;
      Integer elkSpaceUserInfoMini = null;
      String themeColorDark = null;
      String textLightPrimary = null;
      String textDarkPrimary = null;
      String textLightSecondary = null;
      String textDarkSecondary = null;
      String widgetBackgroundColorLight = null;
      // Stays nonzero while elements remain, and becomes 0 when the decoder returns -1 at the end
      // of the structure.
      int continueReading = 1;
      String partnerName = null;
      String themeColorLight = null;

      while (continueReading != 0) {
         int index = input.decodeElementIndex(descriptor);
         switch (index) {
         // Elements the decoder never reports keep their null initial values, and their bits stay
         // clear in seenMask.
         case -1:
            continueReading = 0;
            break;
         case 0:
            // The current local is passed as the previous value. A key seen twice is decoded
            // again, and its bit is set again.
            partnerName = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, partnerName);
            seenMask |= 1;
            break;
         case 1:
            themeColorLight = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, themeColorLight);
            seenMask |= 2;
            break;
         case 2:
            themeColorDark = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, themeColorDark);
            seenMask |= 4;
            break;
         case 3:
            textLightPrimary = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, textLightPrimary);
            seenMask |= 8;
            break;
         case 4:
            textDarkPrimary = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, textDarkPrimary);
            seenMask |= 16;
            break;
         case 5:
            textLightSecondary = (String) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, textLightSecondary);
            seenMask |= 32;
            break;
         case 6:
            textDarkSecondary = (String) input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, textDarkSecondary);
            seenMask |= 64;
            break;
         case 7:
            widgetBackgroundColorLight = (String) input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, widgetBackgroundColorLight);
            seenMask |= 128;
            break;
         case 8:
            widgetBackgroundColorDark = (String) input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, widgetBackgroundColorDark);
            seenMask |= 256;
            break;
         case 9:
            warningColorLight = (String) input.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, warningColorLight);
            seenMask |= 512;
            break;
         case 10:
            warningColorDark = (String) input.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, warningColorDark);
            seenMask |= 1024;
            break;
         case 11:
            isShowErrorOnMain = (Boolean) input.decodeNullableSerializableElement(descriptor, 11, BooleanSerializer.INSTANCE, isShowErrorOnMain);
            seenMask |= 2048;
            break;
         case 12:
            errorType = (String) input.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, errorType);
            seenMask |= 4096;
            break;
         case 13:
            elkHorizontalPadding = (Integer) input.decodeNullableSerializableElement(descriptor, 13, IntSerializer.INSTANCE, elkHorizontalPadding);
            seenMask |= 8192;
            break;
         case 14:
            elkSpaceUserInfoMini = (Integer) input.decodeNullableSerializableElement(descriptor, 14, IntSerializer.INSTANCE, elkSpaceUserInfoMini);
            // Index 14 sets bit 16384 (1 << 14), the highest bit, so input with all fifteen
            // elements yields a mask of 32767.
            seenMask |= 16384;
            break;
         // Any index outside 0 to 14 is passed to ErrorThrower.throwUnknownField. The null return
         // is reached only if that call returns.
         default:
            ErrorThrower.throwUnknownField(index);
            return null;
         }
      }

      // Closes the structure opened by beginStructure before the object is built.
      input.endStructure(descriptor);
      // The mask comes first, followed by the fields in descriptor order.
      return new PartnerProperty(seenMask, partnerName, themeColorLight, themeColorDark, textLightPrimary, textDarkPrimary, textLightSecondary,
              textDarkSecondary, widgetBackgroundColorLight, widgetBackgroundColorDark, warningColorLight, warningColorDark, isShowErrorOnMain, errorType,
              elkHorizontalPadding, elkSpaceUserInfoMini);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // The cast fails for any value that is not a PartnerProperty.
      PartnerProperty property = (PartnerProperty) value;
      PluginGeneratedSerialDescriptor descriptor = PartnerPropertySerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // PartnerProperty writes its own fields to the encoder, using this descriptor's element
      // indices.
      PartnerProperty.write$Self(property, output, descriptor);
      output.endStructure(descriptor);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      // The type has no type parameters, so the shared empty serializer array is returned.
      return SerializerConstants.EMPTY_SERIALIZER_ARRAY;
   }
}
