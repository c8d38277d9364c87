package unnamed

/** The product or the instruction field list failed to load. */
data object InstructionError : ProductInstructionState
