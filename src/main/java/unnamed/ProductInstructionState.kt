package unnamed

/**
 * What the product instruction screen shows: the instruction sections ([ProductContent2]), or
 * [InstructionUnavailable] when the product has no instruction texts, or [InstructionError] when
 * the product or the field list could not be loaded.
 */
sealed interface ProductInstructionState
