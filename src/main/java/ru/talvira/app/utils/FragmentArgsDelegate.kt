/*
 * Backs Fragment argument properties. setValue writes into a private Bundle until applyArguments
 * hands that Bundle to the fragment, and after that, writes throw. getValue decodes a property's
 * entry from fragment.arguments once and caches it in its Argument. A ReentrantReadWriteLock
 * guards the cache and the applied flag, so values must be set before applyArguments and read only
 * once the fragment has arguments.
 */
package ru.talvira.app.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.gson.reflect.TypeToken
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentArgsDelegate(private val fragment: Fragment) {

    private val lock = ReentrantReadWriteLock()
    private var argumentsApplied = false
    private val arguments = Bundle()

    /**
     * The anonymous TypeToken subclass keeps T's full generic type for decoding.
     */
    inline fun <reified T : Any> objectArgument(): ReadWriteProperty<Any, T> = objectArgument(object : TypeToken<T>() {})

    fun <T : Any> objectArgument(type: TypeToken<T>): ReadWriteProperty<Any, T> = object : Argument<T>() {

        override fun readArgument(bundle: Bundle, name: String): Any {
            return bundle.getObjectFromBundle(name, type) ?: throw IllegalArgumentException("No argument '$name' in fragment ${fragment::class.java.name}")
        }

        override fun writeArgument(bundle: Bundle, name: String, value: Any?) {
            bundle.putObjectToBundle(name, value)
        }
    }

    /**
     * A read lock cannot be upgraded to a write lock. So the calling thread's read holds are
     * released before the write lock is taken, and retaken in finally before it is released. A
     * thread already holding the write lock skips this. An empty Bundle is not assigned, yet the
     * flag is still set.
     */
    fun applyArguments() {
        val readLock = lock.readLock()
        val maxHold = if (lock.writeHoldCount == 0) lock.readHoldCount else 0
        repeat(maxHold) {
            readLock.unlock()
        }
        val writeLock = lock.writeLock()
        writeLock.lock()
        try {
            if (!arguments.isEmpty)
                fragment.arguments = arguments
            argumentsApplied = true
        } finally {
            repeat(maxHold) {
                readLock.lock()
            }
            writeLock.unlock()
        }
    }

    abstract inner class Argument<T> : ReadWriteProperty<Any, T> {

        private var value: Any? = null
        private var initialized = false

        protected abstract fun readArgument(bundle: Bundle, name: String): Any
        protected abstract fun writeArgument(bundle: Bundle, name: String, value: Any?)

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            val bundle = fragment.arguments ?: throw IllegalArgumentException("No arguments for fragment ${fragment::class.java.name}")
            lock.read {
                if (initialized) {
                    return value as T
                }
            }
            if (!bundle.containsKey(property.name)) {
                throw IllegalArgumentException("No argument '${property.name}' in fragment ${fragment::class.java.name}")
            }

            val newValue = readArgument(bundle, property.name) as T

            lock.write {
                if (initialized) {
                    return value as T
                }
                initialized = true
                value = newValue
            }
            return newValue
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            lock.write {
                if (argumentsApplied) {
                    throw IllegalArgumentException("Arguments already applied to fragment ${fragment::class.java.name}")
                }
                writeArgument(arguments, property.name, value)
            }
        }
    }
}
