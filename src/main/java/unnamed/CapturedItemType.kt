package unnamed

/**
 * Declared as a subclass so that CapturedItem is recorded in its generic superclass.
 */
class CapturedItemType : TypeCapture<CapturedItem>()
