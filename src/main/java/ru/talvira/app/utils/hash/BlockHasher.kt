package ru.talvira.app.utils.hash

import java.security.MessageDigest

/**
 * Feeds bytes block by block into one SHA-256 digest; hexDigest ends it.
 */
class BlockHasher {

    private val digest = MessageDigest.getInstance("SHA-256")

    fun update(bytes: ByteArray): BlockHasher {
        digest.update(bytes)
        return this
    }

    fun hexDigest(): String = HashValue(digest.digest()).toHex()
}
