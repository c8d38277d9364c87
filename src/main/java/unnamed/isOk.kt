package unnamed

/**
 * A usable price or amount: present and above zero (the backend sends 0 for "none").
 */
val Number?.isOk: Boolean
    get() = this != null && toDouble() > 0.0
