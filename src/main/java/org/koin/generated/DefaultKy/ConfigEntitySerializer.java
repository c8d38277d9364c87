/*
 * Converts ConfigEntity to and from a kotlinx.serialization structure of fourteen named elements.
 * The static block creates the single serializer and its descriptor. The descriptor's element
 * order fixes the indices 0 to 13 that childSerializers, the decode switch and the ConfigEntity
 * constructor all rely on. Decoding reads elements by index into locals, records which ones
 * arrived in a bitmask, and hands both to the constructor. Encoding opens a structure and leaves
 * the writing of each element to ConfigEntity.writeSelf; apart from the two static fields the
 * class holds no state.
 */
package org.koin.generated.DefaultKy;

import java.util.Map;
import java.util.Set;

import sid.sdk.global.models.StandName;

import unnamed.Decoder;
import unnamed.ElementSchema;
import unnamed.ErrorThrower;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.SerializerUtils;
import unnamed.Serializer;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.ValueEncoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Синглтон-сериализатор для ConfigEntity.
 * Отвечает за кодирование ConfigEntity
 * И обратно
 */
public final class ConfigEntitySerializer implements GeneratedSerializer {
    /**
     * The same object is passed into the descriptor below, so the descriptor and the serializer
     * point at each other.
     */
    public static final ConfigEntitySerializer instance;
    /**
     * Shared by serialize, deserialize and getDescriptor. Index i here must describe the same
     * element as index i in childSerializers and in the decode switch.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ConfigEntitySerializer configEntitySerializer = new ConfigEntitySerializer();
        instance = configEntitySerializer;

        // The final 14 sizes the descriptor's element tables, so it has to match the number of
        // addElement calls that follow.
        PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("sid.sdk.config.data.models.ConfigEntity", configEntitySerializer, 14);
        // The boolean flags an element as optional, meaning it may be missing from the input;
        // thirteen of the fourteen elements pass true.
        descriptor2.addElement("blackList", true);
        descriptor2.addElement("sidOidcWebUrl", true);
        descriptor2.addElement("oidcUrlMap", true);
        descriptor2.addElement("toggles", true);
        descriptor2.addElement("versions", true);
        descriptor2.addElement("ssoOpenIn", true);
        descriptor2.addElement("defaults", true);
        descriptor2.addElement("hostWhiteList", true);
        descriptor2.addElement("app2appDialogList", true);
        // updateTimeAppToken is the only element registered with false, so it is the one element
        // not marked optional.
        descriptor2.addElement("updateTimeAppToken", false);
        descriptor2.addElement("updateTimeAppTokenMap", true);
        descriptor2.addElement("sidWebViewEnabledMap", true);
        descriptor2.addElement("cacheTime", true);
        descriptor2.addElement("stand", true);
        descriptor = descriptor2;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final Serializer[] childSerializers() {
        // Collections and StandName take their serializers from the table held by ConfigEntity, at
        // the same indices 0, 2, 7, 8, 10, 11 and 13 that the decode switch reads. Strings,
        // numbers and nested objects use their own serializers directly.
        Serializer[] kSerializerArr = ConfigEntity.childSerializers;
        // Each of the fourteen entries is wrapped as nullable, so an explicit null is accepted for
        // every element, including the non-optional one.
        return new Serializer[]{SerializerUtils.nullable(kSerializerArr[0]), SerializerUtils.nullable(StringSerializer.INSTANCE), SerializerUtils.nullable(kSerializerArr[2]), SerializerUtils.nullable(ToggleSettingsSerializer.instance), SerializerUtils.nullable(VersionsSerializer.instance), SerializerUtils.nullable(StringSerializer.INSTANCE), SerializerUtils.nullable(DefaultsSerializer.instance), SerializerUtils.nullable(kSerializerArr[7]), SerializerUtils.nullable(kSerializerArr[8]), SerializerUtils.nullable(IntSerializer.INSTANCE), SerializerUtils.nullable(kSerializerArr[10]), SerializerUtils.nullable(kSerializerArr[11]), SerializerUtils.nullable(LongSerializer.INSTANCE), SerializerUtils.nullable(kSerializerArr[13])};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        // Every read below goes through this composite decoder, which is closed with endStructure
        // only after the loop ends.
        CompositeDecoder serializerScopeBeginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        Serializer[] kSerializerArr = ConfigEntity.childSerializers;
        // Each local starts as null, so an element missing from the input reaches the constructor
        // as null with its seen bit clear.
        Map sidWebViewEnabledMap = null;
        Map updateTimeAppTokenMap = null;
        Integer updateTimeAppToken = null;
        Set app2appDialogList = null;
        Long cacheTime = null;
        Set hostWhiteList = null;
        // Bit i is set when element i is decoded. For example, reading only blackList (bit 0) and
        // cacheTime (bit 12) gives 1 | 4096 = 4097. The mask lets the constructor see which
        // elements were present, not only their values.
        int seenMask = 0;
        StandName stand = null;
        String sidOidcWebUrl = null;
        Map oidcUrlMap = null;
        ToggleData toggles = null;
        VersionData versions = null;
        String ssoOpenIn = null;
        Defaults defaults = null;
        boolean decoding = true;
        Set blackList = null;
        while (decoding) {
            // Elements arrive in input order, not descriptor order, so the switch accepts any
            // order; -1 signals that no elements remain.
            int iDecodeElementIndex = serializerScopeBeginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (iDecodeElementIndex) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // The current value goes in as the previous value, so a repeated key is
                    // decoded against the earlier result rather than from null.
                    blackList = (Set) serializerScopeBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, kSerializerArr[0], blackList);
                    seenMask |= 1;
                    break;
                case 1:
                    sidOidcWebUrl = (String) serializerScopeBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, sidOidcWebUrl);
                    seenMask |= 2;
                    break;
                case 2:
                    oidcUrlMap = (Map) serializerScopeBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, kSerializerArr[2], oidcUrlMap);
                    seenMask |= 4;
                    break;
                case 3:
                    toggles = (ToggleData) serializerScopeBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, ToggleSettingsSerializer.instance, toggles);
                    seenMask |= 8;
                    break;
                case 4:
                    versions = (VersionData) serializerScopeBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, VersionsSerializer.instance, versions);
                    seenMask |= 16;
                    break;
                case 5:
                    ssoOpenIn = (String) serializerScopeBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, StringSerializer.INSTANCE, ssoOpenIn);
                    seenMask |= 32;
                    break;
                case 6:
                    defaults = (Defaults) serializerScopeBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, DefaultsSerializer.instance, defaults);
                    seenMask |= 64;
                    break;
                case 7:
                    hostWhiteList = (Set) serializerScopeBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 7, kSerializerArr[7], hostWhiteList);
                    seenMask |= 128;
                    break;
                case 8:
                    app2appDialogList = (Set) serializerScopeBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 8, kSerializerArr[8], app2appDialogList);
                    seenMask |= 256;
                    break;
                case 9:
                    updateTimeAppToken = (Integer) serializerScopeBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 9, IntSerializer.INSTANCE, updateTimeAppToken);
                    seenMask |= 512;
                    break;
                case 10:
                    updateTimeAppTokenMap = (Map) serializerScopeBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 10, kSerializerArr[10], updateTimeAppTokenMap);
                    seenMask |= 1024;
                    break;
                case 11:
                    sidWebViewEnabledMap = (Map) serializerScopeBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 11, kSerializerArr[11], sidWebViewEnabledMap);
                    seenMask |= 2048;
                    break;
                case 12:
                    cacheTime = (Long) serializerScopeBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 12, LongSerializer.INSTANCE, cacheTime);
                    seenMask |= 4096;
                    break;
                case 13:
                    stand = (StandName) serializerScopeBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 13, kSerializerArr[13], stand);
                    seenMask |= 8192;
                    break;
                default:
                    // Indices outside 0 to 13 are reported as an unknown field; the null return is
                    // reached only if that call returns instead of throwing.
                    ErrorThrower.throwUnknownField(iDecodeElementIndex);
                    return null;
            }
        }
        // Runs only after a -1 exit; the unknown-field path leaves before the structure is closed.
        serializerScopeBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // After the mask, the arguments follow descriptor indices 0 to 13. Reordering elements
        // therefore means changing this call, the switch and childSerializers together.
        return new ConfigEntity(seenMask, blackList, sidOidcWebUrl, oidcUrlMap, toggles, versions, ssoOpenIn, defaults, hostWhiteList, app2appDialogList, updateTimeAppToken, updateTimeAppTokenMap, sidWebViewEnabledMap, cacheTime, stand);
    }

    @Override
    public final ElementSchema getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder valueEncoder, Object obj) {
        // Any object other than a ConfigEntity fails this cast with ClassCastException.
        ConfigEntity configEntity = (ConfigEntity) obj;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder serialModuleBuilderBeginStructure = valueEncoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Element output is delegated to ConfigEntity.writeSelf with the same encoder and
        // descriptor; this method only brackets it with beginStructure and endStructure.
        ConfigEntity.writeSelf(configEntity, serialModuleBuilderBeginStructure, pluginGeneratedSerialDescriptor);
        serialModuleBuilderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final Serializer[] typeParametersSerializers() {
        // ConfigEntity has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
