package unnamed

import com.google.gson.reflect.TypeToken as GenericTypeRef

/**
 * As a concrete subclass, it records AuthEventParams? in its superclass signature for reading at
 * runtime.
 */
class ObjectTypeToken : GenericTypeRef<AuthEventParams?>()
