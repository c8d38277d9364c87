/*
 * Resolves an element name to its index in a schema, with -3 meaning not found. When the schema
 * returns -3 and the context's options flag is set, a name-to-index map is built once per schema,
 * cached in the context under cacheKey, and used as a second lookup. getElementIndexOrThrow turns
 * -3 into an exception.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

object ElementLookup {

    @JvmField
    val cacheKey = CacheKey()

    @JvmStatic
    fun getElementIndex(schema: ElementSchema, ctx: ReflectionContext, name: String): Int {
        checkKind(ctx, schema)
        val index = schema.getElementIndex(name)
        if (index != -3 || !ctx.options.flag) {
            return index
        }
        // fall back to the cached per-schema name map
        val cache = ctx.cache
        // The builder is created on every fallback call but invoked only on a cache miss.
        val builder = ElementIndexBuilder(19, schema, ctx)
        val maps = cache.maps
        val schemaMap = maps[schema] as Map<*, *>?
        var indices: Any? = schemaMap?.get(cacheKey)
        // On a miss, the built map is stored in a per-schema ConcurrentHashMap that is created on
        // first use.
        if (indices == null) {
            indices = builder.invoke()
            var created = maps[schema]
            if (created == null) {
                created = ConcurrentHashMap<Any?, Any?>(2)
                maps[schema] = created
            }
            @Suppress("UNCHECKED_CAST")
            (created as MutableMap<Any?, Any?>)[cacheKey] = indices
        }
        // A name that is also absent from the cached map still yields -3.
        return ((indices as Map<*, *>)[name] as Int?) ?: -3
    }

    @JvmStatic
    fun getElementIndexOrThrow(schema: ElementSchema, ctx: ReflectionContext, name: String, suffix: String): Int {
        val index = getElementIndex(schema, ctx, name)
        // For example, schema User lacking age with an empty suffix throws the message: User does
        // not contain element with name 'age'.
        if (index == -3) {
            throw MissingElementException(schema.schemaName + " does not contain element with name '" + name + "'" + suffix)
        }
        return index
    }

    @JvmStatic
    fun checkKind(ctx: ReflectionContext, schema: ElementSchema) {
        // the result of the comparison is not used
        schema.kind == ClassKind.ENUM
    }
}
