/*
 * Member scope for a deserialized package fragment, built from the package proto's function,
 * property and type-alias lists. The parent constructor receives a context assembled from the
 * components, string resolver, proto type table, version requirements and metadata version. Class
 * lookups merge names known to the scope with the class contributors listed in the components, and
 * each contributor is queried against the fragment's package view.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LazyPackageMemberScope extends DeserializedMemberScope {
    public final PackageFragment moduleDescriptor;
    public final PackageProto classProto;
    public final String debugName;
    public final PathNode packageProvider;

    public LazyPackageMemberScope(PackageFragment moduleDescriptor, PackageProto classProto, StringResolver stringResolver, BinaryVersion metadataVersion, ContainerSource containerSource, DeserializationComponents components, String debugName, Function0 function0) {
        // classProto.typeTable must be non-null, or Objects.requireNonNull throws
        // NullPointerException before the scope exists.
        super(new AppStateHolder(components, stringResolver, moduleDescriptor, new TypeTable(Objects.requireNonNull(classProto.typeTable)), ListUtils.toImmutableList(classProto.versionRequirementTable), metadataVersion, containerSource, null, EmptyList.INSTANCE), classProto.functionList, classProto.propertyList, classProto.typeAliasList, function0);
        this.moduleDescriptor = moduleDescriptor;
        this.classProto = classProto;
        this.debugName = debugName;
        // moduleDescriptor must actually be a DeserializedPackageFragment, or this cast throws
        // ClassCastException.
        this.packageProvider = ((DeserializedPackageFragment) moduleDescriptor).packageView;
    }

    @Override
    public final ClassifierDescriptor getClassifier(ErrorClassName errorClassName, LocationFilter locationFilter) {
        // The lookup is first recorded with the components' lookup tracker, together with the
        // location, fragment and name, and only then resolved by the parent scope.
        ImageHeaderParserUtils.readSessionToken(((DeserializationComponents) this.context.components).lookupTracker, locationFilter, this.moduleDescriptor, errorClassName);
        return super.getClassifier(errorClassName, locationFilter);
    }

    @Override
    public final Collection getDescriptors(KindFilter kindFilter, Function1 nameFilter) {
        LocationFilter locationFilter = LocationFilter.FROM_BUILTINS;
        // The parent-computed descriptors are combined with every class each contributor supplies
        // for this package; contributors receive neither the kind filter nor the name filter.
        Collection collection = computeDescriptors(kindFilter, nameFilter);
        Iterable iterable = ((DeserializationComponents) this.context.components).classDescriptorFactories;
        ArrayList arrayList = new ArrayList<>();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            CollectionUtils.addAllTo((Iterable) ((ClassContributor) it.next()).getClasses(this.packageProvider), arrayList);
        }
        return CollectionsKt.Y(arrayList, collection);
    }

    @Override
    public final void addDescriptors(ArrayList arrayList, Function1 nameFilter) {
    }

    @Override
    public final String toString() {
        return this.debugName;
    }

    @Override
    public final ArrayElementType createClassId(ErrorClassName errorClassName) {
        return new ArrayElementType(this.packageProvider, errorClassName);
    }

    @Override
    public final Set getExtraFunctionNames() {
        // No extra function names are declared; the variable and classifier sets below are the
        // same empty instance.
        return EmptyCollectionHolder.INSTANCE;
    }

    @Override
    public final Set getExtraVariableNames() {
        return EmptyCollectionHolder.INSTANCE;
    }

    @Override
    public final Set getExtraClassifierNames() {
        return EmptyCollectionHolder.INSTANCE;
    }

    @Override
    public final boolean hasClass(ErrorClassName errorClassName) {
        boolean z;
        // A name counts as present when it is among this scope's class names. Otherwise it counts
        // only if some contributor can create it, and an empty contributor collection returns
        // false without iterating.
        if (!getClassNames().contains(errorClassName)) {
            Iterable iterable = ((DeserializationComponents) this.context.components).classDescriptorFactories;
            z = false;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    if (((ClassContributor) it.next()).canCreate(this.packageProvider, errorClassName)) {
                        z = true;
                        break;
                    }
                }
            }
            if (!z) {
                return false;
            }
        }
        return true;
    }
}
