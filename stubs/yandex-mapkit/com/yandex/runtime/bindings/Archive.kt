// Stand-in for the Yandex MapKit runtime (not served by the registry): the archive that (de)serializes
// runtime structures, and the handler that does it for one class.
package com.yandex.runtime.bindings

interface ArchivingHandler<T>

class ClassHandler<T>(val type: Class<T>) : ArchivingHandler<T>

interface Archive {
    fun <T> add(list: List<T>?, optional: Boolean, handler: ArchivingHandler<T>): List<T>?
}
