package unnamed

/**
 * Compose runtime's updateChangedFlags (RecomposeScopeImplKt), which is internal to the library:
 * a restarted group passes its changed flags on with every "same" bit pair turned into "different".
 */
fun updateChangedFlags(flags: Int): Int {
    val lowBits = flags and 306783378
    val highBits = flags and 613566756
    return (flags and -920350135) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
}
