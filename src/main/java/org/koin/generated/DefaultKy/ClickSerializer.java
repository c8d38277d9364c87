/*
 * Converts Click values to and from a structured encoding through the kotlinx.serialization plugin
 * interfaces. One descriptor with six optional elements is built when the class loads, and every
 * call shares it. Deserialization reads element indices from the decoder and keeps each decoded
 * value. It also sets one bit per element seen, then passes the values and the bit mask to the
 * Click constructor. Serialization opens a structure and leaves the field writing to
 * Click.write$Self.
 */
package org.koin.generated.DefaultKy;

import unnamed.BooleanSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.ElementSchema;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.ErrorThrower;
import unnamed.GeneratedDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.Serializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.ValueEncoder;

public final class ClickSerializer implements GeneratedSerializer {
   /**
    * Declared before the static block, so INSTANCE is already non-null when the descriptor is
    * created with it.
    */
   public static final ClickSerializer INSTANCE = new ClickSerializer();
   public static final GeneratedDescriptor descriptor;

   static {
      // Element order fixes the indices 0 to 5 that childSerializers and the switch in deserialize
      // rely on; each element is added as optional, so any of them may be absent from the input.
      GeneratedDescriptor elements = new GeneratedDescriptor("sid.sdk.ui.models.root.Click", INSTANCE, 6);
      elements.addElement("browserUrl", true);
      elements.addElement("deeplinkUrl", true);
      elements.addElement("nativeUrl", true);
      elements.addElement("callback", true);
      elements.addElement("sso", true);
      elements.addElement("isAdaptive", true);
      descriptor = elements;
   }

   @Override
   public final Serializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // One nullable serializer per element, in descriptor index order; reordering this array
      // without the descriptor would pair fields with the wrong serializer.
      return new Serializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(SSOModelSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
   }

   @Override
   public final Object deserialize(JsonDecoder decoder) {
      GeneratedDescriptor descriptor = ClickSerializer.descriptor;
      CompositeDecoder scope = decoder.beginStructure(descriptor);
      boolean reading = true;
      // Bit n is set once element n has been decoded; for example, an input holding only
      // browserUrl and sso gives 1 | 0x10 = 0x11.
      int mask = 0;
      String browserUrl = null;
      String deeplinkUrl = null;
      String nativeUrl = null;
      String callback = null;
      SsoModel sso = null;
      Boolean isAdaptive = null;
      while (reading) {
         // An index of -1 means no elements remain; the switch accepts the other indices in any
         // order.
         int index = scope.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               reading = false;
               continue;
            case 0:
               // The value decoded so far is passed in as the previous value, and the result
               // replaces it.
               browserUrl = (String) scope.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, browserUrl);
               mask |= 1;
               continue;
            case 1:
               deeplinkUrl = (String) scope.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, deeplinkUrl);
               mask |= 2;
               continue;
            case 2:
               nativeUrl = (String) scope.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, nativeUrl);
               mask |= 4;
               continue;
            case 3:
               callback = (String) scope.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, callback);
               mask |= 8;
               continue;
            case 4:
               sso = (SsoModel) scope.decodeNullableSerializableElement(descriptor, 4, SSOModelSerializer.INSTANCE, sso);
               mask |= 0x10;
               continue;
            case 5:
               isAdaptive = (Boolean) scope.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer.INSTANCE, isAdaptive);
               mask |= 0x20;
               continue;
            default:
               // Any index outside 0 to 5 goes to ErrorThrower.throwUnknownField; the null return
               // only ends the method if that call comes back.
               ErrorThrower.throwUnknownField(index);
               return null;
         }
      }
      // Closed only after the loop sees -1, so the structure is fully consumed before the object
      // is built.
      scope.endStructure(descriptor);
      return new Click(mask, browserUrl, deeplinkUrl, nativeUrl, callback, sso, isAdaptive);
   }

   @Override
   public final ElementSchema getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(ValueEncoder encoder, Object value) {
      Click click = (Click) value;
      GeneratedDescriptor descriptor = ClickSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      Click.write$Self(click, output, descriptor);
      output.endStructure(descriptor);
   }

   @Override
   public final Serializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}
