/*
 * Helpers for type-argument projection and for serializer lookup under a base class, by name or by
 * value. projectArguments pairs each argument of a branch set with its parameter and sends each
 * pair through projectTypeArgument. Both serializer lookups first try the registry's map for the
 * base class. If that fails, they fall back to a one-argument factory registered for the class,
 * and they report a missing subclass when both give nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public abstract class TypeUtils {
    public static final TypeProjection2 projectTypeArgument(TypeProjection2 typeArgument, TypeParameter typeParameter) {
        // A null parameter or an invariant argument needs no projection and is returned as is.
        if (typeParameter == null || typeArgument.getVariance() == Variance.INVARIANT) {
            return typeArgument;
        }
        // When the parameter's variance matches the argument's, the argument is rewrapped. A star
        // projection gets a lazily computed wrapper from the default storage, and any other
        // argument wraps its type. A mismatch wraps a captured-type projection of the argument
        // instead.
        if (typeParameter.getVariance() == typeArgument.getVariance()) {
            if (typeArgument.isStar()) {
                StorageHolder storageHolder = StorageManager.DEFAULT;
                IndexedSupplier supplier = new IndexedSupplier(typeArgument, 6);
                FlowWrapper lazyFlowWrapper = new FlowWrapper(storageHolder, supplier);
                TypeWrapper lazyTypeArgument = new TypeWrapper(lazyFlowWrapper);
                return lazyTypeArgument;
            }
            KotlinType type = typeArgument.getType();
            TypeWrapper lazyTypeArgument2 = new TypeWrapper(type);
            return lazyTypeArgument2;
        }
        CapturedType lazyTypeArgument3 = new CapturedType(typeArgument);
        CapturedTypeProjection capturedTypeProjection = new CapturedTypeProjection(typeArgument, lazyTypeArgument3, false, TypeDefaults.DEFAULTS);
        TypeWrapper lazyTypeArgument4 = new TypeWrapper(capturedTypeProjection);
        return lazyTypeArgument4;
    }

    public static final Serializer findSerializerByName(SerializerKey serializerKey, SerializerScope serializerContainer, String value) {
        Serializer serializer;
        serializerKey.getClass();
        Builder serializerBuilder = serializerContainer.getRegistry();
        KClass kClass = serializerKey.kClass;
        serializerBuilder.getClass();
        // Two-level lookup: the base class gives a name map, then the name gives a serializer. A
        // missing entry for the base class yields null rather than an error.
        Map map = (Map) ((Map) serializerBuilder.serializersByName).get(kClass);
        if (map != null) {
            serializer = (Serializer) map.get(value);
        } else {
            serializer = null;
        }
        Serializer serializer2 = serializer;
        if (serializer2 == null) {
            Object obj = ((Map) serializerBuilder.factories).get(kClass);
            // A factory entry is used only when LambdaArityChecker accepts it as a one-argument
            // function, and it is called with the name.
            if (!LambdaArityChecker.isArity(1, obj)) {
                obj = null;
            }
            Function1 function1 = (Function1) obj;
            if (function1 != null) {
                serializer2 = (Serializer) function1.invoke(value);
            } else {
                serializer2 = null;
            }
        }
        if (serializer2 != null) {
            return serializer2;
        }
        // If the helper ever returns, throw null raises a NullPointerException, so this method
        // never returns null.
        MapFilterHelpers.throwSubclassNotFound(kClass, value);
        throw null;
    }

    public static final Serializer findSerializerForValue(SerializerKey serializerKey, ValueScope valueScope, Object value) {
        Serializer serializer;
        serializerKey.getClass();
        value.getClass();
        Builder serializerBuilder = valueScope.getRegistry();
        KClass kClass = serializerKey.kClass;
        serializerBuilder.getClass();
        // A value that is not an instance of the base class skips both lookups and goes straight
        // to the failure.
        if (kClass.isInstance(value)) {
            Map map2 = (Map) ((Map) serializerBuilder.serializersByClass).get(kClass);
            if (map2 != null) {
                // The key is the value's exact runtime class, so a serializer registered under a
                // superclass of it is not found here.
                KClass valueClass = Reflection.getOrCreateKotlinClass(value.getClass());
                serializer = (Serializer) map2.get(valueClass);
            } else {
                serializer = null;
            }
            if (serializer == null) {
                serializer = null;
            }
            if (serializer == null) {
                Object obj = ((Map) serializerBuilder.serializerFactories).get(kClass);
                if (!LambdaArityChecker.isArity(1, obj)) {
                    obj = null;
                }
                Function1 function1 = (Function1) obj;
                if (function1 != null) {
                    serializer = (Serializer) function1.invoke(value);
                } else {
                    serializer = null;
                }
            }
        } else {
            serializer = null;
        }
        if (serializer != null) {
            return serializer;
        }
        Class<?> aClass = value.getClass();
        KClass actualClass = Reflection.getOrCreateKotlinClass(aClass);
        String simpleName = actualClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so the KClass's string form names
        // them in the error instead.
        if (simpleName == null) {
            simpleName = String.valueOf(actualClass);
        }
        MapFilterHelpers.throwSubclassNotFound(kClass, simpleName);
        throw null;
    }

    public static TypeProjection projectArguments(TypeProjection projection) {
        projection.getClass();
        // Anything other than an IndexedBranchSet is wrapped lazily as a whole.
        if (!(projection instanceof IndexedBranchSet indexed)) {
            TypeProjection wrapped = new LazyTypeArgument(projection, 0);
            return wrapped;
        }
        TypeParameter[] parameters = indexed.branches;
        final TypeProjection2[] values = indexed.values;
        values.getClass();
        parameters.getClass();
        // Values and parameters are zipped to the shorter length. With 3 values and 2 parameters,
        // only the first 2 pairs are projected.
        int length = Math.min(values.length, parameters.length);
        ArrayList list = new ArrayList(length);
        for (int i = 0; i < length; i++) {
            Pair pair = new Pair(values[i], parameters[i]);
            list.add(pair);
        }
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            Pair pair2 = (Pair) iterator.next();
            arrayList.add(projectTypeArgument((TypeProjection2) pair2.getFirst(), (TypeParameter) pair2.getSecond()));
        }
        TypeProjection2[] typeProjection2s = (TypeProjection2[]) arrayList.toArray(new TypeProjection2[0]);
        // The result keeps the original parameters array alongside the projected values, so it can
        // hold fewer values than parameters.
        return new IndexedBranchSet(parameters, typeProjection2s, true);
    }
}
