/*
 * Wraps a KType as an invariant type argument, with neither in nor out variance.
 */
package unnamed

import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

fun invariantProjection(type: KType): KTypeProjection =
    KTypeProjection(variance = KVariance.INVARIANT, type = type)
