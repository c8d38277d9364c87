/*
 * Holds one offer's ids and weight. Gson reads and writes it under the SerializedName keys, and
 * write$Self encodes the same three nullable fields to a kotlinx.serialization encoder at indices
 * 0, 1 and 2.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import com.google.gson.annotations.SerializedName

public final data class OfferData(
    @SerializedName("commId")
    public val commId: String? = null,
    @SerializedName("templateId")
    public val templateId: String? = null,
    @SerializedName("weight")
    public val weight: Float? = null
) {
    public companion object {
        @JvmStatic
        public fun `write$Self`(`self`: OfferData, `output`: CompositeEncoder, `serialDesc`: SerialDescriptor) {
          // A field is written only when it is non-null or the encoder asks for defaults at that
          // index. For example, with commId "a" and the other fields null, only index 0 is
          // written.
          if (`output`.shouldEncodeElementDefault(`serialDesc`, 0) || `self`.commId != null) `output`.encodeNullableSerializableElement(`serialDesc`, 0, String.serializer(), `self`.commId)
          if (`output`.shouldEncodeElementDefault(`serialDesc`, 1) || `self`.templateId != null) `output`.encodeNullableSerializableElement(`serialDesc`, 1, String.serializer(), `self`.templateId)
          if (`output`.shouldEncodeElementDefault(`serialDesc`, 2) || `self`.weight != null) `output`.encodeNullableSerializableElement(`serialDesc`, 2, Float.serializer(), `self`.weight)
        }
    }
}
