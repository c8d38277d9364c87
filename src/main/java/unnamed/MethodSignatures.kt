/*
 * Supplies reflection helpers that build JVM type descriptors from Class objects and use them to
 * find a declared method by an exact name-plus-descriptor signature. The file also holds a helper
 * that puts two entries into a map and a fixed pair of durations.
 */
package unnamed

import java.lang.reflect.Method
import java.util.HashMap

object MethodSignatures {
    // Appends the JVM type descriptor of the given class, e.g. "[I" or "Ljava/lang/String;".
    fun appendDescriptor(builder: StringBuilder, type: Class<*>?) {
        var type = type
        // Each array dimension adds one '[' before the element type's descriptor, so int[][]
        // yields "[[I".
        while (type!!.isArray) {
            builder.append("[")
            type = type.componentType
        }
        if (type == Void.TYPE) builder.append("V") else if (type == Integer.TYPE) builder.append("I") else if (type == java.lang.Long.TYPE) builder.append("J") else if (type == java.lang.Short.TYPE) builder.append("S") else if (type == java.lang.Byte.TYPE) builder.append("B") else if (type == java.lang.Boolean.TYPE) builder.append("Z") else if (type == Character.TYPE) builder.append("C") else if (type == java.lang.Float.TYPE) builder.append("F") else if (type == java.lang.Double.TYPE) builder.append("D") else {
            builder.append("L")
            // Class.name keeps '$' for nested classes, so Map.Entry becomes
            // "Ljava/util/Map$Entry;".
            val internalName = type.name.replace('.', '/')
            builder.append(internalName)
            builder.append(";")
        }
    }

    // Finds the declared method whose name and descriptor equal the given signature.
    fun findDeclaredMethod(member: ReflectiveMember?, signature: String): Method? {
        // Only a JavaClassMember is searched; any other member, or null, gives null.
        if (member is JavaClassMember) {
            val name = signature.substringBefore('(')
            // Constructor signatures throw UnsupportedOperationException instead of returning
            // null.
            if (name == "<init>") throw UnsupportedOperationException("Generic Java constructors are not supported: $member/$signature")
            // declaredMethods leaves out inherited methods, so a method defined only in a
            // superclass is never found.
            val declaredMethods = member.reflectedClass().declaredMethods
            for (method in declaredMethods) {
                if (method.name == name) {
                    val builder = StringBuilder()
                    builder.append(method.name)
                    builder.append("(")
                    val parameterTypes = method.parameterTypes
                    for (type in parameterTypes) {
                        appendDescriptor(builder, type)
                    }
                    builder.append(")")
                    val returnType = method.returnType
                    appendDescriptor(builder, returnType)
                    // Overloads share a name, so the full descriptor, return type included,
                    // decides. The first exact match in declaredMethods order is returned.
                    if (builder.toString() == signature) return method
                }
            }
        }
        return null
    }

    /**
     * If both keys are equal, the second value replaces the first.
     */
    fun putPair(firstKey: Int, map: HashMap<Int, String?>, firstValue: String?, secondKey: Int, secondValue: String?) {
        map.put(firstKey, firstValue)
        map.put(secondKey, secondValue)
    }

    val timeouts = arrayOf(
        Duration2(120000000000L),
        Duration2(300000000000L)
    )
}
