/*
 * Provides zero-argument factories, each building or looking up one value chosen by an integer
 * index in invoke. The companion holds one shared instance for each index from 0 to 12. Every
 * invoke re-runs the chosen branch, because nothing is cached, so service loading and reflection
 * repeat on each call.
 */
package unnamed

import java.lang.reflect.Modifier
import java.util.ServiceLoader

/*
 * Value factories selected by index
 */
class LazyFactory(@JvmField val index: Int) : () -> Any? {

    /**
     * The owner argument is ignored. Index 13 matches no branch, so invoke on such an instance
     * throws NullPointerException.
     */
    constructor(owner: FactoryOwner) : this(13)

    override fun invoke(): Any? = when (index) {
        0 -> {
            val klass = BuiltInsLoader::class.java
            // Takes the first BuiltInsLoader registered with ServiceLoader under that class's own
            // loader. If none is found, error() throws IllegalStateException.
            ServiceLoader.load(klass, klass.classLoader).firstOrNull()
                ?: error("No BuiltInsLoader implementation was found. " +
                    "Please ensure that the META-INF/services/ " +
                    "is not stripped from your application and that " +
                    "the Java virtual machine is not running under a security manager")
        }
        // Indexes 1 and 2 each build a new ColorUtils with the same argument on every call.
        1 -> ColorUtils(ColorUtils.DEFAULT)
        2 -> ColorUtils(ColorUtils.DEFAULT)
        // apply runs initialize before the module is returned.
        3 -> BuiltInsModule(ContinuationUtils("DefaultBuiltIns")).apply {
            initialize()
        }
        4 -> Void.TYPE
        // Reads the public static fields that hold a KindFilter and pairs each non-null value with
        // its field name.
        5 -> KindFilter::class.java
            .fields
            .filter { Modifier.isStatic(it.modifiers) }
            .mapNotNull { field -> ((field.get(null) as? KindFilter)?.value)?.let { value -> KindFilterEntry(value, field.name) } }
        // Only single-bit masks
        6 -> KindFilter::class.java
            .fields
            .filter { Modifier.isStatic(it.modifiers) }
            .filter { value -> value.type == Int::class.javaPrimitiveType }
            .mapNotNull { value -> (value.get(null) as Int)
                .takeIf { (-it and it) == it }
                ?.let { intValue -> KindFilterEntry(intValue, value.name) } }
        7 -> emptyList<Int>()
        8 -> BuiltInsModule.instance
        9 -> null
        10 -> mapOf(
            MetadataKeys.deprecationMessage to DeprecatedAnnotation(
                "Deprecated in Java"))
        11 -> {
            val klass = DataSource::class.java
            // Unlike index 0, this returns every registered DataSource provider, and an empty list
            // throws IllegalStateException.
            ServiceLoader.load(klass, klass.classLoader).toList().takeIf { providers -> providers.isNotEmpty() }
                ?: error("No MetadataExtensions instances found in the classpath. " +
                    "Please ensure that the META-INF/services/ " +
                    "is not stripped from your application and that " +
                    "the Java virtual machine is not running under a security manager")
        }
        12 -> Void.TYPE
        else -> throw NullPointerException()
    }

    companion object {
        @JvmField val builtInsLoader = LazyFactory(0)
        @JvmField val defaultColor = LazyFactory(1)
        @JvmField val secondDefaultColor = LazyFactory(2)
        @JvmField val defaultBuiltIns = LazyFactory(3)
        @JvmField val voidType = LazyFactory(4)
        @JvmField val kindFilterEntries = LazyFactory(5)
        @JvmField val singleBitKindFilterEntries = LazyFactory(6)
        @JvmField val emptyEntries = LazyFactory(7)
        @JvmField val builtInsInstance = LazyFactory(8)
        @JvmField val nullValue = LazyFactory(9)
        @JvmField val deprecatedInJavaArguments = LazyFactory(10)
        @JvmField val metadataExtensions = LazyFactory(11)
        @JvmField val secondVoidType = LazyFactory(12)
    }
}
