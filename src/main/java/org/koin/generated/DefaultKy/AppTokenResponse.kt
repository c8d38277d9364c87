/*
 * Encodes a token response to a kotlinx.serialization encoder, writing success at element index 0
 * and data at index 1, each only when it is non-null or the encoder asks for defaults.
 */
package org.koin.generated.DefaultKy

import unnamed.BooleanSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

internal data class AppTokenResponse(
    val success: Boolean? = null,
    val data: AppTokenData? = null
) {
    companion object {
        fun writeSelf(self: AppTokenResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // When success is null and defaults are not requested, index 0 is left out.
            if (output.shouldEncodeElementDefault(serialDesc) || self.success != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, BooleanSerializer, self.success)
            }
            if (output.shouldEncodeElementDefault(serialDesc) || self.data != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, AppTokenDataSerializer, self.data)
            }
        }
    }
}
