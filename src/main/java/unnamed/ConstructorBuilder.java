/*
 * Builds a public, abstract constructor descriptor for a class from its type parameters. Only the
 * leading run of type parameters with "in" variance is used, and each one becomes a value
 * parameter named from it and typed by its upper bound. The descriptor's return type is the upper
 * bound of the type parameter that CollectionsKt.Q picks from the full list. It is marked
 * initialized before it is returned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;

public abstract class ConstructorBuilder {

	public static ClassConstructorDescriptorImpl createDefaultConstructor(ClassDescriptor classDescriptor, boolean inputValue) {
		List typeParameters = classDescriptor.typeParameters;
		ClassConstructorDescriptorImpl constructorDescriptor = new ClassConstructorDescriptorImpl(classDescriptor, null, 1, inputValue);
		ReceiverParameterDescriptor dispatchReceiver = classDescriptor.getThisAsReceiverParameter();
		EmptyList emptyList = EmptyList.INSTANCE;
		Iterable iterable = (Iterable) typeParameters;
		ArrayList typeParameterList = new ArrayList();
		// Leading type parameters with "in" variance become value parameters
		for (Object item : iterable) {
			Object typeParameter = item;
			// The loop stops at the first parameter that is not IN_VARIANCE, so later "in"
			// parameters are dropped: for [T in, E in, R out, S in] only T and E are kept.
			if (((TypeParameter) typeParameter).getVariance() != Variance.IN_VARIANCE) {
				break;
			} else {
				typeParameterList.add(typeParameter);
			}
		}
		IndexedIterable indexedTypeParameters = CollectionsKt.t0(typeParameterList);
		ArrayList typeVariableValueParameters = new ArrayList(CollectionUtils.sizeOrDefault(indexedTypeParameters, 10));
		Iterator typeVariableIterator = indexedTypeParameters.iterator();
		while (true) {
			IteratorWrapper iteratorWrapper = (IteratorWrapper) typeVariableIterator;
			// Ends on the wrapped delegate's hasNext, then takes each IndexedValue through the
			// wrapper's next.
			if (!iteratorWrapper.delegate.hasNext()) {
				break;
			}
			Object nextTypeVariable = iteratorWrapper.next();
			IndexedValue<TypeParameter> indexedValue = (IndexedValue) nextTypeVariable;
			int index = indexedValue.getIndex();
			TypeParameter typeParameter = indexedValue.getValue();
			String name = typeParameter.getName().asString();
			String name2 = name;
			// T maps to "instance" and E to "receiver"; any other name is lowercased, so "Key"
			// becomes "key".
			switch (name) {
				case "T":
					name2 = "instance";
					break;
				case "E":
					name2 = "receiver";
					break;
				default:
					// Locale.ROOT keeps the lowercasing the same whatever the device's default
					// locale is.
					name2 = name.toLowerCase(Locale.ROOT);
					break;
			}
			// The IndexedValue index becomes the parameter's index. requireNonNull throws if a
			// kept type parameter has no upper bound.
			typeVariableValueParameters.add(new ItemWrapper(constructorDescriptor, null, index, BufferCache.EMPTY, ErrorClassName.of(name2), Objects.requireNonNull(typeParameter.getUpperBound()), false, false, false, null, AppConstants.DEFAULT_CONFIG));
		}
		// The dispatch receiver is the class's own this receiver, and both other lists passed are
		// empty.
		constructorDescriptor.initialize(null, dispatchReceiver, emptyList, emptyList, typeVariableValueParameters, ((TypeParameter) CollectionsKt.Q(typeParameters)).getUpperBound(), Modality.ABSTRACT, Visibilities.PUBLIC);
		constructorDescriptor.isInitialized = true;
		return constructorDescriptor;
	}
}
