/*
 * An immutable type description holding a type marker, its arguments, nullability, annotations,
 * variance, three flags and a classifier. Getters return the stored values, and a few report fixed
 * answers. The two with-methods build a new instance instead of changing this one, passing null
 * for the function handed to the base class.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class KTypeImpl extends KTypeBase {
    public final KotlinTypeMarker type;
    public final List arguments;
    public final boolean markedNullable;
    public final List annotations;
    public final ProductListSource variance;
    public final boolean inline;
    public final boolean flexible;
    public final boolean primitive;
    public final KClass classifier;

    /**
     * The function goes only to the base-class constructor. Every copy made by the with-methods
     * passes null here.
     */
    public KTypeImpl(KotlinTypeMarker kotlinTypeMarker, List arguments, boolean markedNullable, List annotations, ProductListSource productListSource, boolean inline, boolean flexible, boolean primitive, KClass kClass, Function0 function) {
        // Null checks run right after the super call, so a null type, argument list or annotation
        // list fails before any field is set.
        super(function);
        kotlinTypeMarker.getClass();
        arguments.getClass();
        annotations.getClass();
        this.type = kotlinTypeMarker;
        this.arguments = arguments;
        this.markedNullable = markedNullable;
        this.annotations = annotations;
        this.variance = productListSource;
        this.inline = inline;
        this.flexible = flexible;
        this.primitive = primitive;
        this.classifier = kClass;
    }

    /**
     * Always false, and the outer type and abbreviation below are always null.
     */
    @Override
    public final boolean isNothing() {
        return false;
    }

    @Override
    public final List getArguments() {
        return arguments;
    }

    /**
     * Reports the primitive flag, so it always agrees with isPrimitive.
     */
    @Override
    public final boolean isInlineClass() {
        return primitive;
    }

    @Override
    public final KTypeBase getOuterType() {
        return null;
    }

    /**
     * In the copy, nullability stays true only if it was true and enabled is false, and enabled
     * fills the inline flag. For example, enabled true gives a non-nullable copy with inline true.
     */
    @Override
    public final KTypeBase withMarkedNullable(boolean enabled) {
        return new KTypeImpl(type, arguments, markedNullable && !enabled, annotations, variance, enabled, flexible, primitive, classifier, null);
    }

    /**
     * The copy takes nullable as its nullability and inline false. Arguments, annotations,
     * variance and the other flags are kept.
     */
    @Override
    public final KTypeBase withArgumentsFlexible(boolean nullable) {
        KotlinTypeMarker type = this.type;
        // Only a KClass marker is swapped. With nullable true, the class from getJavaClass is
        // used. Otherwise getNullableJavaClass is used when it returns non-null, and the original
        // is kept when it returns null. Other markers pass through unchanged.
        if (type instanceof KClass) {
            KClass kClass = (KClass) type;
            type = kClass;
            if (nullable) {
                Class javaClass = JvmTypeUtils.getJavaClass(kClass);
                type = Reflection.getOrCreateKotlinClass(javaClass);
            } else {
                Class javaClass = JvmTypeUtils.getNullableJavaClass(kClass);
                if (javaClass != null) {
                    type = Reflection.getOrCreateKotlinClass(javaClass);
                }
            }
        }
        return new KTypeImpl(type, arguments, nullable, annotations, variance, false, flexible, primitive, classifier, null);
    }

    @Override
    public final KTypeBase getAbbreviation() {
        return null;
    }

    @Override
    public final ProductListSource getVariance() {
        return variance;
    }

    @Override
    public final boolean isMarkedNullable() {
        return markedNullable;
    }

    @Override
    public final List getAnnotations() {
        return annotations;
    }

    @Override
    public final KotlinTypeMarker getType() {
        return type;
    }

    @Override
    public final KClass getClassifier() {
        return classifier;
    }

    @Override
    public final boolean isInline() {
        return inline;
    }

    @Override
    public final boolean isPrimitive() {
        return primitive;
    }
}
