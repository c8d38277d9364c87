package org.koin.generated.DefaultKy

import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder as SerialModuleBuilder
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.internal.StringSerializer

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
        public fun `write$Self`(`self`: OfferData, `output`: SerialModuleBuilder, `serialDesc`: SerialDescriptor) {
          // Indices 0, 1 and 2 must match the field order in serialDesc. A null field equals its
          // default and is left out unless the format asks for defaults.
          if (`output`.shouldEncodeElementDefault(`serialDesc`) || `self`.commId != null) `output`.encodeNullableSerializableElement(`serialDesc`, 0, StringSerializer, `self`.commId)
          if (`output`.shouldEncodeElementDefault(`serialDesc`) || `self`.templateId != null) `output`.encodeNullableSerializableElement(`serialDesc`, 1, StringSerializer, `self`.templateId)
          if (`output`.shouldEncodeElementDefault(`serialDesc`) || `self`.weight != null) `output`.encodeNullableSerializableElement(`serialDesc`, 2, FloatSerializer, `self`.weight)
        }
    }
}
