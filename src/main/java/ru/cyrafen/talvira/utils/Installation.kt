/*
 * Provides an ID that stays fixed for each install. On the first call a random UUID is written to
 * a file in the app's files directory; it is then read back and cached in memory. The method is
 * synchronized, so concurrent first calls cannot write the file twice.
 */
package ru.cyrafen.talvira.utils

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.util.UUID

object Installation {
    @Synchronized
    fun id(context: Context): String {
        // After the first success the cached value is returned, and the file is not touched again
        // in this process.
        if (sID == null) {
            val installation = File(context.filesDir, INSTALLATION)
            try {
                if (!installation.exists())
                    writeInstallationFile(installation)
                sID = readInstallationFile(installation)
            } catch (e: Exception) {
                // IO failures are rethrown unchecked, so callers handle no checked exception.
                throw RuntimeException(e)
            }

        }
        return sID!!
    }

    @Throws(IOException::class)
    private fun readInstallationFile(installation: File) =
        RandomAccessFile(installation, "r").use { f ->
            val bytes = ByteArray(f.length().toInt())
            f.readFully(bytes)
            return@use String(bytes, Charsets.UTF_8)
        }

    @Throws(IOException::class)
    private fun writeInstallationFile(installation: File) {
        // Runs only when the file is absent, so an existing ID is never overwritten.
        FileOutputStream(installation).use { out ->
            val id = UUID.randomUUID().toString()
            out.write(id.toByteArray(Charsets.UTF_8))
        }
    }

    private var sID: String? = null
    private var INSTALLATION = "INSTALLATION"
}
