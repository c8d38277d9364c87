package unnamed

/** The product has no instruction texts to show. */
data object InstructionUnavailable : ProductInstructionState
