/*
 * A transport option built from sorted, distinct product ids that signs a request: the lowercased
 * method name plus those ids is hashed, then the salt plus that hash is hashed again.
 */
package ru.talvira.app.api

import ru.talvira.api.TransportOption
import ru.talvira.app.utils.hash.BlockHasher

class Signature private constructor(private val value: String) : TransportOption {

    /**
     * Keeps the first 32 hex characters of the BlockHasher digest.
     */
    private fun hash(params: String) = BlockHasher().update(params.toByteArray()).hexDigest().take(32)

    fun sign(methodName: String, salt: String): String {
        return hash(salt + hash(methodName.lowercase() + value))
    }

    companion object {
        /**
         * Ids are joined with commas after distinct().sorted().
         */
        fun fromProducts(productIds: List<Long>) = Signature(
            productIds.distinct().sorted().joinToString(",") { it.toString() }
        )
    }
}
