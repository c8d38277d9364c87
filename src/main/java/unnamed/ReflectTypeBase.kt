/*
 * Base for types backed by a java.lang.reflect.Type: equality, hash code and toString all go
 * through reflectType(), so any two subclasses whose reflected types are equal compare equal.
 * findAnnotation returns the first annotation whose class's qualified name matches the given name,
 * or null.
 */
package unnamed

import java.lang.reflect.Type

abstract class ReflectTypeBase : AnnotatedTypeNode {

    override fun findAnnotation(name: QualifiedName): ReflectAnnotation? {
        annotations.forEach { annotation ->
            val annotationJavaClass = ClassMapping.javaClassOf(ClassMapping.annotationClassOf(annotation.annotation))
            if (ClassIdResolver.classIdOf(annotationJavaClass).asQualifiedName() == name) {
                return annotation
            }
        }
        return null
    }

    abstract fun reflectType(): Type

    final override fun equals(other: Any?): Boolean {
        return other is ReflectTypeBase && reflectType() == other.reflectType()
    }

    final override fun toString(): String {
        return "${javaClass.name}: ${reflectType()}"
    }

    final override fun hashCode(): Int {
        return reflectType().hashCode()
    }

}
