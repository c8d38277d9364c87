/*
 * Serializes ElkRootData to and from a structure of thirteen indexed elements, using the library's
 * internal descriptor and serializer classes that the suppression makes reachable. The descriptor
 * fixes each element's name and index, childSerializers supplies a serializer per index, and
 * serialize and deserialize address elements by those same indices, so all four must stay in step.
 * Encoding skips most elements still at their default. Decoding accepts elements in any order,
 * sets one bit per element seen, and passes that mask with the raw values to the ElkRootData
 * constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ELKRootSerializer : GeneratedSerializer<ElkRootData> {

    /**
     * Element order here sets the indices 0 to 12 used throughout, and elementsCount must equal
     * the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "sid.sdk.ui.models.root.ELKRoot",
        generatedSerializer = this,
        elementsCount = 13
    ).apply {
        addElement("partnerProperty",  isOptional = true)
        addElement("versionPart",      isOptional = true)
        addElement("load",             isOptional = true)
        addElement("loadLite",         isOptional = true)
        addElement("widgetName",       isOptional = true)
        addElement("isLiteELK",        isOptional = true)
        addElement("widgets",          isOptional = true)
        // rootType is the only element not marked optional, matching serialize, which writes it
        // unconditionally.
        addElement("rootType",         isOptional = false)
        addElement("type",             isOptional = true)
        addElement("statusAnalytic",   isOptional = true)
        addElement("widgetTypeAnalytic", isOptional = true)
        addElement("widgetNameAnalytic", isOptional = true)
        addElement("avatarAnalytic",   isOptional = true)
    }

    /**
     * Entries follow descriptor order; elements 5 and 8 are non-nullable, and 6 and 7 come from
     * ElkRootData's own serializers array rather than being built here.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ElkRootData.serializers
        return arrayOf(
            PartnerPropertySerializer.nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer(),
            serializers[6],
            serializers[7],
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ElkRootData) {
        // Every element write below sits between this beginStructure and the endStructure call,
        // which must come last.
        val out = encoder.beginStructure(descriptor)

        // Each optional element is written when the format asks for defaults or the value differs
        // from the default assumed here, which is null for nullable fields; a null partnerProperty
        // with defaults off leaves no key at all.
        if (out.shouldEncodeElementDefault(descriptor, 0) || value.partnerProperty != null)
            out.encodeNullableSerializableElement(descriptor, 0, PartnerPropertySerializer, value.partnerProperty)
        if (out.shouldEncodeElementDefault(descriptor, 1) || value.versionPart != null)
            out.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.versionPart)
        if (out.shouldEncodeElementDefault(descriptor, 2) || value.load != null)
            out.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.load)
        if (out.shouldEncodeElementDefault(descriptor, 3) || value.loadLite != null)
            out.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.loadLite)
        if (out.shouldEncodeElementDefault(descriptor, 4) || value.widgetName != null)
            out.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.widgetName)
        // false is the skipped value, so isLiteELK appears only when true unless defaults are
        // requested.
        if (out.shouldEncodeElementDefault(descriptor, 5) || value.isLiteELK)
            out.encodeBooleanElement(descriptor, 5, value.isLiteELK)
        // Comparison is by list equality, so any empty widgets list counts as the default and is
        // omitted.
        if (out.shouldEncodeElementDefault(descriptor, 6) || value.widgets != emptyList<String>())
            // The unchecked cast relies on entry 6 of ElkRootData.serializers handling a
            // List<String>, just as entry 7 must handle LoadMode below.
            out.encodeSerializableElement(descriptor, 6, ElkRootData.serializers[6] as KSerializer<List<String>>, value.widgets)


        // rootType gets no default check, so it is present in every encoded form.
        out.encodeSerializableElement(descriptor, 7, ElkRootData.serializers[7] as KSerializer<LoadMode>, value.rootType)

        // type uses the non-null string encoder, matching the non-nullable child serializer at
        // index 8.
        if (out.shouldEncodeElementDefault(descriptor, 8) || value.type != "Root")
            out.encodeStringElement(descriptor, 8, value.type)
        if (out.shouldEncodeElementDefault(descriptor, 9) || value.statusAnalytic != null)
            out.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.statusAnalytic)
        if (out.shouldEncodeElementDefault(descriptor, 10) || value.widgetTypeAnalytic != null)
            out.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.widgetTypeAnalytic)
        if (out.shouldEncodeElementDefault(descriptor, 11) || value.widgetNameAnalytic != null)
            out.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.widgetNameAnalytic)
        if (out.shouldEncodeElementDefault(descriptor, 12) || value.avatarAnalytic != null)
            out.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.avatarAnalytic)

        out.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ElkRootData {
        val inp = decoder.beginStructure(descriptor)

        // Locals start at null, or false for isLiteELK, and keep that value for any element the
        // input lacks.
        var partnerProperty : PartnerProperty? = null
        var versionPart     : String? = null
        var load            : String? = null
        var loadLite        : String? = null
        var widgetName      : String? = null
        var isLiteELK       : Boolean = false
        var widgets         : List<String>? = null
        var rootType        : LoadMode? = null
        var type            : String? = null
        var statusAnalytic  : String? = null
        var widgetTypeAnalytic : String? = null
        var widgetNameAnalytic : String? = null
        var avatarAnalytic  : String? = null

        // Bit n is set when element n is read; input holding only rootType and type gives 128 +
        // 256 = 384.
        var bitMask = 0  // отслеживаем какие поля пришли

        loop@ while (true) {
            // Indices arrive in input order until DECODE_DONE; an index outside 0 to 12 throws
            // UnknownFieldException, and a repeated element overwrites the earlier one, which is
            // passed in as the previous value.
            when (val index = inp.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> { partnerProperty    = inp.decodeNullableSerializableElement(descriptor, 0, PartnerPropertySerializer, partnerProperty); bitMask = bitMask.or(1) }
                1 -> { versionPart        = inp.decodeNullableSerializableElement(descriptor, 1, String.serializer(), versionPart); bitMask = bitMask.or(2) }
                2 -> { load               = inp.decodeNullableSerializableElement(descriptor, 2, String.serializer(), load); bitMask = bitMask.or(4) }
                3 -> { loadLite           = inp.decodeNullableSerializableElement(descriptor, 3, String.serializer(), loadLite); bitMask = bitMask.or(8) }
                4 -> { widgetName         = inp.decodeNullableSerializableElement(descriptor, 4, String.serializer(), widgetName); bitMask = bitMask.or(16) }
                // decodeBooleanElement and decodeStringElement take no previous value, so a repeat
                // simply replaces it.
                5 -> { isLiteELK          = inp.decodeBooleanElement(descriptor, 5); bitMask = bitMask.or(32) }
                6 -> { widgets            = inp.decodeSerializableElement(descriptor, 6, ElkRootData.serializers[6] as KSerializer<List<String>>, widgets); bitMask = bitMask.or(64) }
                7 -> { rootType           = inp.decodeSerializableElement(descriptor, 7, ElkRootData.serializers[7] as KSerializer<LoadMode>, rootType); bitMask = bitMask.or(128) }
                8 -> { type               = inp.decodeStringElement(descriptor, 8); bitMask = bitMask.or(256) }
                9 -> { statusAnalytic     = inp.decodeNullableSerializableElement(descriptor, 9, String.serializer(), statusAnalytic); bitMask = bitMask.or(512) }
                10 -> { widgetTypeAnalytic= inp.decodeNullableSerializableElement(descriptor, 10, String.serializer(), widgetTypeAnalytic); bitMask = bitMask.or(1024) }
                11 -> { widgetNameAnalytic= inp.decodeNullableSerializableElement(descriptor, 11, String.serializer(), widgetNameAnalytic); bitMask = bitMask.or(2048) }
                12 -> { avatarAnalytic    = inp.decodeNullableSerializableElement(descriptor, 12, String.serializer(), avatarAnalytic); bitMask = bitMask.or(4096) }
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure closes the structure opened by beginStructure and is reached only after
        // DECODE_DONE.
        inp.endStructure(descriptor)

        // The mask goes first, giving the constructor a record of which elements were present
        // alongside the raw, possibly null, values.
        return ElkRootData(
            bitMask,
            partnerProperty,
            versionPart,
            load,
            loadLite,
            widgetName,
            isLiteELK,
            widgets,
            rootType,
            type,
            statusAnalytic,
            widgetTypeAnalytic,
            widgetNameAnalytic,
            avatarAnalytic
        )
    }

    /**
     * ElkRootData takes no type parameters, so there are no parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
