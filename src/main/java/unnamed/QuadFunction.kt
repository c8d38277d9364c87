package unnamed

/** A function of four arguments, as Java classes implement it (row binders: binding, adapter, position, item). */
interface QuadFunction : (Any?, Any?, Any?, Any?) -> Any?
