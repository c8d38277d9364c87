/*
 * Converts between SectionTypeTag objects and a structured encoding of 62 elements, each read and
 * written through a nullable serializer. The static block builds the shared DESCRIPTOR, which
 * names the elements in index order. childSerializers, the switch in deserialize and the
 * constructor arguments all follow that same order, so adding or moving an element means changing
 * all three together. deserialize takes elements in whatever order the decoder reports them,
 * records each seen index in two bit masks and builds one SectionTypeTag when the decoder signals
 * the end. serialize only opens and closes the structure and hands the element writing to
 * SectionTypeTag.writeSelf.
 */
package org.koin.generated.DefaultKy;

import java.util.List;

import unnamed.BooleanSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.ElementSchema;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.ErrorThrower;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.json.JsonDecoder;
import unnamed.PluginDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.Serializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.ValueEncoder;

/**
 * Holds no state apart from its two static fields, so every caller shares the single INSTANCE.
 */
public final class OfferDataSerializerProvider implements GeneratedSerializer {
   /**
    * Declared before the static block, so it already exists when the block passes it to the
    * PluginDescriptor; static initialisers run in textual order, and moving this line below the
    * block would hand the descriptor null.
    */
   public static final OfferDataSerializerProvider INSTANCE = new OfferDataSerializerProvider();
   /**
    * Assigned once, as the last step of the static block, and read by getDescriptor, deserialize
    * and serialize.
    */
   public static final PluginDescriptor DESCRIPTOR;

   @Override
   public final Serializer[] childSerializers() {
      // Serializers for the list elements come from SectionTypeTag.childSerializers(); only
      // entries 13, 54 and 55 of that array are read, here and in deserialize.
      Serializer[] dataSerializers = SectionTypeTag.childSerializers();
      // Every entry is wrapped by getNullable, so any element may carry an explicit null. Entry i
      // of the returned array serves element i of DESCRIPTOR; for example, entry 4 is the nullable
      // Int for iconSize.
      Serializer titleSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      Serializer badgeSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      Serializer initialsSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      Serializer iconSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      Serializer iconSizeSerializer = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
      Serializer valueClickSerializer = BuiltinSerializersKt.getNullable(ClickSerializer.instance);
      Serializer valueSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      Serializer descriptionSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      Serializer titleIconSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      Serializer pictureSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      Serializer clickSerializer = BuiltinSerializersKt.getNullable(ClickSerializer.instance);
      Serializer valueCurrencySerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      Serializer currencySerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      // logos has index 13 both in the SectionTypeTag array and in the array returned here, so
      // dataSerializers[13] is wrapped and placed back at position 13.
      Serializer logosSerializer = BuiltinSerializersKt.getNullable(dataSerializers[13]);
      Serializer dividerSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      Serializer isPaintSerializer = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
      Serializer spaceSerializer = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
      Serializer elementNameSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      Serializer widgetNameSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      Serializer isShowClickableSerializer = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
      Serializer isSingleLineSerializer = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
      Serializer isIconTintSerializer = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
      Serializer subtypeSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      Serializer heightSerializer = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
      Serializer widthSerializer = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
      Serializer isLiteElkSerializer = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
      Serializer any1Serializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      Serializer any2Serializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      Serializer any3Serializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      Serializer any4Serializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      Serializer any5Serializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      Serializer any6Serializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      Serializer any7Serializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      Serializer any8Serializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      Serializer any9Serializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      Serializer any10Serializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      Serializer templateIdSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      Serializer adTextSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      Serializer backTitleSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      Serializer backDescriptionSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      Serializer adHideTitleSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      Serializer adHideDescriptionSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      Serializer adHideImageUrlSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      // weight, at index 43, is the only Float element, and deserialize decodes it with the same
      // FloatSerializer.
      Serializer weightSerializer = BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE);
      Serializer cardImageUrlSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      // Colour elements 45 to 53 and 56 to 61 all share ELKColorResponseSerializer.INSTANCE, and
      // deserialize casts their results to ColorValue.
      Serializer titleColorSerializer = BuiltinSerializersKt.getNullable(ELKColorResponseSerializer.INSTANCE);
      Serializer descriptionColorSerializer = BuiltinSerializersKt.getNullable(ELKColorResponseSerializer.INSTANCE);
      Serializer backgroundColorSerializer = BuiltinSerializersKt.getNullable(ELKColorResponseSerializer.INSTANCE);
      Serializer adTextColorSerializer = BuiltinSerializersKt.getNullable(ELKColorResponseSerializer.INSTANCE);
      Serializer adBackgroundColorSerializer = BuiltinSerializersKt.getNullable(ELKColorResponseSerializer.INSTANCE);
      Serializer imageBackgroundColorSerializer = BuiltinSerializersKt.getNullable(ELKColorResponseSerializer.INSTANCE);
      Serializer backTitleColorSerializer = BuiltinSerializersKt.getNullable(ELKColorResponseSerializer.INSTANCE);
      Serializer dotsColorSerializer = BuiltinSerializersKt.getNullable(ELKColorResponseSerializer.INSTANCE);
      Serializer backDescriptionColorSerializer = BuiltinSerializersKt.getNullable(ELKColorResponseSerializer.INSTANCE);
      // buttons and widgets take entries 54 and 55 of the same SectionTypeTag array, again
      // matching their own element indices.
      Serializer buttonsSerializer = BuiltinSerializersKt.getNullable(dataSerializers[54]);
      Serializer widgetsSerializer = BuiltinSerializersKt.getNullable(dataSerializers[55]);
      Serializer avatarBackgroundColorLightSerializer = BuiltinSerializersKt.getNullable(ELKColorResponseSerializer.INSTANCE);
      Serializer avatarBackgroundColorDarkSerializer = BuiltinSerializersKt.getNullable(ELKColorResponseSerializer.INSTANCE);
      Serializer avatarTextColorLightSerializer = BuiltinSerializersKt.getNullable(ELKColorResponseSerializer.INSTANCE);
      Serializer avatarTextColorDarkSerializer = BuiltinSerializersKt.getNullable(ELKColorResponseSerializer.INSTANCE);
      Serializer phoneNumberColorLightSerializer = BuiltinSerializersKt.getNullable(ELKColorResponseSerializer.INSTANCE);
      Serializer phoneNumberColorDarkSerializer = BuiltinSerializersKt.getNullable(ELKColorResponseSerializer.INSTANCE);
      // The array order is the element order: 62 entries, from titleSerializer at 0 to
      // phoneNumberColorDarkSerializer at 61. Swapping two entries would pair an element with the
      // wrong serializer.
      return new Serializer[]{titleSerializer, badgeSerializer, initialsSerializer, iconSerializer, iconSizeSerializer, valueClickSerializer, valueSerializer, descriptionSerializer, titleIconSerializer, pictureSerializer, clickSerializer, valueCurrencySerializer, currencySerializer, logosSerializer, dividerSerializer, isPaintSerializer, spaceSerializer, elementNameSerializer, widgetNameSerializer, isShowClickableSerializer, isSingleLineSerializer, isIconTintSerializer, subtypeSerializer, heightSerializer, widthSerializer, isLiteElkSerializer, any1Serializer, any2Serializer, any3Serializer, any4Serializer, any5Serializer, any6Serializer, any7Serializer, any8Serializer, any9Serializer, any10Serializer, templateIdSerializer, adTextSerializer, backTitleSerializer, backDescriptionSerializer, adHideTitleSerializer, adHideDescriptionSerializer, adHideImageUrlSerializer, weightSerializer, cardImageUrlSerializer, titleColorSerializer, descriptionColorSerializer, backgroundColorSerializer, adTextColorSerializer, adBackgroundColorSerializer, imageBackgroundColorSerializer, backTitleColorSerializer, dotsColorSerializer, backDescriptionColorSerializer, buttonsSerializer, widgetsSerializer, avatarBackgroundColorLightSerializer, avatarBackgroundColorDarkSerializer, avatarTextColorLightSerializer, avatarTextColorDarkSerializer, phoneNumberColorLightSerializer, phoneNumberColorDarkSerializer};
   }

   /**
    * Reads one SectionTypeTag from the decoder; any element that never appears stays null and
    * keeps its bit clear.
    */
   @Override
   public final Object deserialize(JsonDecoder decoder) {
      PluginDescriptor descriptor = DESCRIPTOR;
      // beginStructure must come before the element loop and is paired with endStructure after it,
      // both with the same descriptor.
      CompositeDecoder scope = decoder.beginStructure(descriptor);
      // Fetched once per call, so cases 13, 54 and 55 use the same entries that childSerializers
      // reports.
      Serializer[] dataSerializers = SectionTypeTag.childSerializers();
      // Cleared only when decodeElementIndex returns -1.
      boolean decoding = true;
      // Bits of the decoded elements: seen0 holds elements 0..31, seen1 elements 32..61
      int seen0 = 0;
      int seen1 = 0;
      // Every value starts as null, so an element absent from the input reaches the constructor as
      // null.
      String title = null;
      String badge = null;
      String initials = null;
      String icon = null;
      Integer iconSize = null;
      // Click and ColorValue locals are filled by ClickSerializer.instance and
      // ELKColorResponseSerializer.INSTANCE, matching the entries in childSerializers.
      Click valueClick = null;
      String value = null;
      String description = null;
      String titleIcon = null;
      String picture = null;
      Click click = null;
      String valueCurrency = null;
      String currency = null;
      List logos = null;
      String divider = null;
      Boolean isPaint = null;
      Integer space = null;
      String elementName = null;
      String widgetName = null;
      Boolean isShowClickable = null;
      Boolean isSingleLine = null;
      Boolean isIconTint = null;
      String subtype = null;
      Integer height = null;
      Integer width = null;
      Boolean isLiteElk = null;
      String any1 = null;
      String any2 = null;
      String any3 = null;
      String any4 = null;
      String any5 = null;
      String any6 = null;
      String any7 = null;
      String any8 = null;
      String any9 = null;
      String any10 = null;
      String templateId = null;
      String adText = null;
      String backTitle = null;
      String backDescription = null;
      String adHideTitle = null;
      String adHideDescription = null;
      String adHideImageUrl = null;
      Float weight = null;
      String cardImageUrl = null;
      ColorValue titleColor = null;
      ColorValue descriptionColor = null;
      ColorValue backgroundColor = null;
      ColorValue adTextColor = null;
      ColorValue adBackgroundColor = null;
      ColorValue imageBackgroundColor = null;
      ColorValue backTitleColor = null;
      ColorValue dotsColor = null;
      ColorValue backDescriptionColor = null;
      List buttons = null;
      List widgets = null;
      ColorValue avatarBackgroundColorLight = null;
      ColorValue avatarBackgroundColorDark = null;
      ColorValue avatarTextColorLight = null;
      ColorValue avatarTextColorDark = null;
      ColorValue phoneNumberColorLight = null;
      ColorValue phoneNumberColorDark = null;

      while(decoding) {
         // The decoder chooses the order, so indices can arrive in any sequence; each returned
         // index selects exactly one case below.
         int index = scope.decodeElementIndex(descriptor);
         switch(index) {
         // -1 ends the loop, and no check follows for which elements were seen.
         case -1:
            decoding = false;
            break;
         case 0:
            // The current value goes in as the previous value, so if index 0 is reported twice,
            // the second read receives the first result; title keeps whatever the last read
            // returns.
            title = (String)scope.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, title);
            // Element i below 32 sets bit 1 << i in seen0: element 0 sets 1, element 5 sets 32,
            // element 13 sets 8192.
            seen0 |= 1;
            break;
         case 1:
            badge = (String)scope.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, badge);
            seen0 |= 2;
            break;
         case 2:
            initials = (String)scope.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, initials);
            seen0 |= 4;
            break;
         case 3:
            icon = (String)scope.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, icon);
            seen0 |= 8;
            break;
         case 4:
            iconSize = (Integer)scope.decodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, iconSize);
            seen0 |= 16;
            break;
         case 5:
            // valueClick at 5 and click at 10 both decode through ClickSerializer.instance.
            valueClick = (Click)scope.decodeNullableSerializableElement(descriptor, 5, ClickSerializer.instance, valueClick);
            seen0 |= 32;
            break;
         case 6:
            value = (String)scope.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, value);
            seen0 |= 64;
            break;
         case 7:
            description = (String)scope.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, description);
            seen0 |= 128;
            break;
         case 8:
            titleIcon = (String)scope.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, titleIcon);
            seen0 |= 256;
            break;
         case 9:
            picture = (String)scope.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, picture);
            seen0 |= 512;
            break;
         case 10:
            click = (Click)scope.decodeNullableSerializableElement(descriptor, 10, ClickSerializer.instance, click);
            seen0 |= 1024;
            break;
         case 11:
            valueCurrency = (String)scope.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, valueCurrency);
            seen0 |= 2048;
            break;
         case 12:
            currency = (String)scope.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, currency);
            seen0 |= 4096;
            break;
         case 13:
            // Decoded with the array entry at the same index as the element, then cast to List.
            logos = (List)scope.decodeNullableSerializableElement(descriptor, 13, dataSerializers[13], logos);
            seen0 |= 8192;
            break;
         case 14:
            divider = (String)scope.decodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, divider);
            seen0 |= 16384;
            break;
         case 15:
            isPaint = (Boolean)scope.decodeNullableSerializableElement(descriptor, 15, BooleanSerializer.INSTANCE, isPaint);
            seen0 |= 32768;
            break;
         case 16:
            space = (Integer)scope.decodeNullableSerializableElement(descriptor, 16, IntSerializer.INSTANCE, space);
            seen0 |= 65536;
            break;
         case 17:
            elementName = (String)scope.decodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, elementName);
            seen0 |= 131072;
            break;
         case 18:
            widgetName = (String)scope.decodeNullableSerializableElement(descriptor, 18, StringSerializer.INSTANCE, widgetName);
            seen0 |= 262144;
            break;
         case 19:
            isShowClickable = (Boolean)scope.decodeNullableSerializableElement(descriptor, 19, BooleanSerializer.INSTANCE, isShowClickable);
            seen0 |= 524288;
            break;
         case 20:
            isSingleLine = (Boolean)scope.decodeNullableSerializableElement(descriptor, 20, BooleanSerializer.INSTANCE, isSingleLine);
            seen0 |= 1048576;
            break;
         case 21:
            isIconTint = (Boolean)scope.decodeNullableSerializableElement(descriptor, 21, BooleanSerializer.INSTANCE, isIconTint);
            seen0 |= 2097152;
            break;
         case 22:
            subtype = (String)scope.decodeNullableSerializableElement(descriptor, 22, StringSerializer.INSTANCE, subtype);
            seen0 |= 4194304;
            break;
         case 23:
            height = (Integer)scope.decodeNullableSerializableElement(descriptor, 23, IntSerializer.INSTANCE, height);
            seen0 |= 8388608;
            break;
         case 24:
            width = (Integer)scope.decodeNullableSerializableElement(descriptor, 24, IntSerializer.INSTANCE, width);
            seen0 |= 16777216;
            break;
         case 25:
            isLiteElk = (Boolean)scope.decodeNullableSerializableElement(descriptor, 25, BooleanSerializer.INSTANCE, isLiteElk);
            seen0 |= 33554432;
            break;
         case 26:
            any1 = (String)scope.decodeNullableSerializableElement(descriptor, 26, StringSerializer.INSTANCE, any1);
            seen0 |= 67108864;
            break;
         case 27:
            any2 = (String)scope.decodeNullableSerializableElement(descriptor, 27, StringSerializer.INSTANCE, any2);
            seen0 |= 134217728;
            break;
         case 28:
            any3 = (String)scope.decodeNullableSerializableElement(descriptor, 28, StringSerializer.INSTANCE, any3);
            seen0 |= 268435456;
            break;
         case 29:
            any4 = (String)scope.decodeNullableSerializableElement(descriptor, 29, StringSerializer.INSTANCE, any4);
            seen0 |= 536870912;
            break;
         case 30:
            any5 = (String)scope.decodeNullableSerializableElement(descriptor, 30, StringSerializer.INSTANCE, any5);
            seen0 |= 1073741824;
            break;
         case 31:
            any6 = (String)scope.decodeNullableSerializableElement(descriptor, 31, StringSerializer.INSTANCE, any6);
            // Element 31 sets bit 31, which is the sign bit of an int, so seen0 turns negative
            // once any6 is read; the constructor receives the raw bits.
            seen0 |= Integer.MIN_VALUE;
            break;
         case 32:
            any7 = (String)scope.decodeNullableSerializableElement(descriptor, 32, StringSerializer.INSTANCE, any7);
            // From element 32 on, bits go into seen1 as 1 << (i - 32): element 32 sets 1, element
            // 45 sets 1 << 13 = 8192, and element 61 sets 1 << 29 = 536870912.
            seen1 |= 1;
            break;
         case 33:
            any8 = (String)scope.decodeNullableSerializableElement(descriptor, 33, StringSerializer.INSTANCE, any8);
            seen1 |= 2;
            break;
         case 34:
            any9 = (String)scope.decodeNullableSerializableElement(descriptor, 34, StringSerializer.INSTANCE, any9);
            seen1 |= 4;
            break;
         case 35:
            any10 = (String)scope.decodeNullableSerializableElement(descriptor, 35, StringSerializer.INSTANCE, any10);
            seen1 |= 8;
            break;
         case 36:
            templateId = (String)scope.decodeNullableSerializableElement(descriptor, 36, StringSerializer.INSTANCE, templateId);
            seen1 |= 16;
            break;
         case 37:
            adText = (String)scope.decodeNullableSerializableElement(descriptor, 37, StringSerializer.INSTANCE, adText);
            seen1 |= 32;
            break;
         case 38:
            backTitle = (String)scope.decodeNullableSerializableElement(descriptor, 38, StringSerializer.INSTANCE, backTitle);
            seen1 |= 64;
            break;
         case 39:
            backDescription = (String)scope.decodeNullableSerializableElement(descriptor, 39, StringSerializer.INSTANCE, backDescription);
            seen1 |= 128;
            break;
         case 40:
            adHideTitle = (String)scope.decodeNullableSerializableElement(descriptor, 40, StringSerializer.INSTANCE, adHideTitle);
            seen1 |= 256;
            break;
         case 41:
            adHideDescription = (String)scope.decodeNullableSerializableElement(descriptor, 41, StringSerializer.INSTANCE, adHideDescription);
            seen1 |= 512;
            break;
         case 42:
            adHideImageUrl = (String)scope.decodeNullableSerializableElement(descriptor, 42, StringSerializer.INSTANCE, adHideImageUrl);
            seen1 |= 1024;
            break;
         case 43:
            weight = (Float)scope.decodeNullableSerializableElement(descriptor, 43, FloatSerializer.INSTANCE, weight);
            seen1 |= 2048;
            break;
         case 44:
            cardImageUrl = (String)scope.decodeNullableSerializableElement(descriptor, 44, StringSerializer.INSTANCE, cardImageUrl);
            seen1 |= 4096;
            break;
         case 45:
            titleColor = (ColorValue)scope.decodeNullableSerializableElement(descriptor, 45, ELKColorResponseSerializer.INSTANCE, titleColor);
            seen1 |= 8192;
            break;
         case 46:
            descriptionColor = (ColorValue)scope.decodeNullableSerializableElement(descriptor, 46, ELKColorResponseSerializer.INSTANCE, descriptionColor);
            seen1 |= 16384;
            break;
         case 47:
            backgroundColor = (ColorValue)scope.decodeNullableSerializableElement(descriptor, 47, ELKColorResponseSerializer.INSTANCE, backgroundColor);
            seen1 |= 32768;
            break;
         case 48:
            adTextColor = (ColorValue)scope.decodeNullableSerializableElement(descriptor, 48, ELKColorResponseSerializer.INSTANCE, adTextColor);
            seen1 |= 65536;
            break;
         case 49:
            adBackgroundColor = (ColorValue)scope.decodeNullableSerializableElement(descriptor, 49, ELKColorResponseSerializer.INSTANCE, adBackgroundColor);
            seen1 |= 131072;
            break;
         case 50:
            imageBackgroundColor = (ColorValue)scope.decodeNullableSerializableElement(descriptor, 50, ELKColorResponseSerializer.INSTANCE, imageBackgroundColor);
            seen1 |= 262144;
            break;
         case 51:
            backTitleColor = (ColorValue)scope.decodeNullableSerializableElement(descriptor, 51, ELKColorResponseSerializer.INSTANCE, backTitleColor);
            seen1 |= 524288;
            break;
         case 52:
            dotsColor = (ColorValue)scope.decodeNullableSerializableElement(descriptor, 52, ELKColorResponseSerializer.INSTANCE, dotsColor);
            seen1 |= 1048576;
            break;
         case 53:
            backDescriptionColor = (ColorValue)scope.decodeNullableSerializableElement(descriptor, 53, ELKColorResponseSerializer.INSTANCE, backDescriptionColor);
            seen1 |= 2097152;
            break;
         case 54:
            // buttons and widgets, like logos, use entries of the SectionTypeTag array rather than
            // a fixed serializer.
            buttons = (List)scope.decodeNullableSerializableElement(descriptor, 54, dataSerializers[54], buttons);
            seen1 |= 4194304;
            break;
         case 55:
            widgets = (List)scope.decodeNullableSerializableElement(descriptor, 55, dataSerializers[55], widgets);
            seen1 |= 8388608;
            break;
         case 56:
            avatarBackgroundColorLight = (ColorValue)scope.decodeNullableSerializableElement(descriptor, 56, ELKColorResponseSerializer.INSTANCE, avatarBackgroundColorLight);
            seen1 |= 16777216;
            break;
         case 57:
            avatarBackgroundColorDark = (ColorValue)scope.decodeNullableSerializableElement(descriptor, 57, ELKColorResponseSerializer.INSTANCE, avatarBackgroundColorDark);
            seen1 |= 33554432;
            break;
         case 58:
            avatarTextColorLight = (ColorValue)scope.decodeNullableSerializableElement(descriptor, 58, ELKColorResponseSerializer.INSTANCE, avatarTextColorLight);
            seen1 |= 67108864;
            break;
         case 59:
            avatarTextColorDark = (ColorValue)scope.decodeNullableSerializableElement(descriptor, 59, ELKColorResponseSerializer.INSTANCE, avatarTextColorDark);
            seen1 |= 134217728;
            break;
         case 60:
            phoneNumberColorLight = (ColorValue)scope.decodeNullableSerializableElement(descriptor, 60, ELKColorResponseSerializer.INSTANCE, phoneNumberColorLight);
            seen1 |= 268435456;
            break;
         case 61:
            phoneNumberColorDark = (ColorValue)scope.decodeNullableSerializableElement(descriptor, 61, ELKColorResponseSerializer.INSTANCE, phoneNumberColorDark);
            // This is the last element. With all 62 elements present, seen0 ends as -1 (all 32
            // bits set) and seen1 as 1073741823 (bits 0 to 29 set).
            seen1 |= 536870912;
            break;
         default:
            // Any index outside 0 to 61 goes to ErrorThrower.throwUnknownField. The null return
            // below is reached only if that call returns normally, and then endStructure is not
            // called.
            ErrorThrower.throwUnknownField(index);
            return null;
         }
      }

      // Runs only after decodeElementIndex returns -1, and closes the structure opened by
      // beginStructure before the object is built.
      scope.endStructure(descriptor);
      // Both masks come first, then the 62 values in element order. The masks tell the constructor
      // which elements were present, including a present element that decoded to null.
      return new SectionTypeTag(seen0, seen1, title, badge, initials, icon, iconSize, valueClick, value, description, titleIcon, picture, click, valueCurrency, currency, logos, divider, isPaint, space, elementName, widgetName, isShowClickable, isSingleLine, isIconTint, subtype, height, width, isLiteElk, any1, any2, any3, any4, any5, any6, any7, any8, any9, any10, templateId, adText, backTitle, backDescription, adHideTitle, adHideDescription, adHideImageUrl, weight, cardImageUrl, titleColor, descriptionColor, backgroundColor, adTextColor, adBackgroundColor, imageBackgroundColor, backTitleColor, dotsColor, backDescriptionColor, buttons, widgets, avatarBackgroundColorLight, avatarBackgroundColorDark, avatarTextColorLight, avatarTextColorDark, phoneNumberColorLight, phoneNumberColorDark);
   }

   /**
    * Returns the shared descriptor from the static block, the same object that both directions
    * pass to beginStructure and endStructure.
    */
   @Override
   public final ElementSchema getDescriptor() {
      return DESCRIPTOR;
   }

   @Override
   public final void serialize(ValueEncoder encoder, Object value) {
      // A value of any other type fails this cast with ClassCastException before anything is
      // written.
      SectionTypeTag data = (SectionTypeTag)value;
      PluginDescriptor descriptor = DESCRIPTOR;
      CompositeEncoder builder = encoder.beginStructure(descriptor);
      // Element writing is delegated to SectionTypeTag.writeSelf with the open encoder and the
      // same descriptor; this method only brackets it with beginStructure and endStructure.
      SectionTypeTag.writeSelf(data, builder, descriptor);
      builder.endStructure(descriptor);
   }

   @Override
   public final Serializer[] typeParametersSerializers() {
      // The serialized type has no type parameters, so the shared empty array is returned.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   static {
      // The element count 62 must match the number of addElement calls below, the length of the
      // childSerializers array, and the highest case index 61 plus one.
      PluginDescriptor descriptor = new PluginDescriptor("sid.sdk.ui.models.root.ELKDataResponse", INSTANCE, 62);
      // Every element is added with the flag true, and deserialize performs no required-element
      // check, so any element may be absent from the input.
      descriptor.addElement("title", true);
      descriptor.addElement("badge", true);
      descriptor.addElement("initials", true);
      descriptor.addElement("icon", true);
      descriptor.addElement("iconSize", true);
      descriptor.addElement("valueClick", true);
      descriptor.addElement("value", true);
      descriptor.addElement("description", true);
      descriptor.addElement("titleIcon", true);
      descriptor.addElement("picture", true);
      descriptor.addElement("click", true);
      descriptor.addElement("valueCurrency", true);
      descriptor.addElement("currency", true);
      descriptor.addElement("logos", true);
      descriptor.addElement("divider", true);
      descriptor.addElement("isPaint", true);
      descriptor.addElement("space", true);
      descriptor.addElement("elementName", true);
      descriptor.addElement("widgetName", true);
      descriptor.addElement("isShowClickable", true);
      descriptor.addElement("isSingleLine", true);
      descriptor.addElement("isIconTint", true);
      descriptor.addElement("subtype", true);
      descriptor.addElement("height", true);
      descriptor.addElement("width", true);
      // The external key is isLiteELK, which differs in case from the local isLiteElk in
      // deserialize. The name here is what the encoding uses, and index 25 is what links the two.
      descriptor.addElement("isLiteELK", true);
      descriptor.addElement("any1", true);
      descriptor.addElement("any2", true);
      descriptor.addElement("any3", true);
      descriptor.addElement("any4", true);
      descriptor.addElement("any5", true);
      descriptor.addElement("any6", true);
      descriptor.addElement("any7", true);
      descriptor.addElement("any8", true);
      descriptor.addElement("any9", true);
      descriptor.addElement("any10", true);
      descriptor.addElement("templateId", true);
      descriptor.addElement("adText", true);
      descriptor.addElement("backTitle", true);
      descriptor.addElement("backDescription", true);
      descriptor.addElement("adHideTitle", true);
      descriptor.addElement("adHideDescription", true);
      descriptor.addElement("adHideImageUrl", true);
      descriptor.addElement("weight", true);
      descriptor.addElement("cardImageUrl", true);
      descriptor.addElement("titleColor", true);
      descriptor.addElement("descriptionColor", true);
      descriptor.addElement("backgroundColor", true);
      descriptor.addElement("adTextColor", true);
      descriptor.addElement("adBackgroundColor", true);
      descriptor.addElement("imageBackgroundColor", true);
      descriptor.addElement("backTitleColor", true);
      descriptor.addElement("dotsColor", true);
      descriptor.addElement("backDescriptionColor", true);
      // buttons and widgets sit at indices 54 and 55, the same indices used to fetch their
      // serializers from SectionTypeTag.childSerializers.
      descriptor.addElement("buttons", true);
      descriptor.addElement("widgets", true);
      descriptor.addElement("avatarBackgroundColorLight", true);
      descriptor.addElement("avatarBackgroundColorDark", true);
      descriptor.addElement("avatarTextColorLight", true);
      descriptor.addElement("avatarTextColorDark", true);
      descriptor.addElement("phoneNumberColorLight", true);
      descriptor.addElement("phoneNumberColorDark", true);
      // Assigned only after all 62 elements are added, so every reader of DESCRIPTOR sees the full
      // element list.
      DESCRIPTOR = descriptor;
   }
}
