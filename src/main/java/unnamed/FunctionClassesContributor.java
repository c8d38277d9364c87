/*
 * Creates function-type class descriptors on request. A top-level, non-local class id becomes a
 * FunctionClass when its name passes the StringsKt.B check against "Function" and
 * FunctionKindResolver.DEFAULT resolves its package and name to a kind and arity. The
 * FunctionClass is built on a BuiltInsFragment found in that package of the module. Because
 * classesIn lists nothing for any package, callers reach these classes only by name, through
 * canCreate and resolveFunctionClass. The storage manager and module kept at construction serve
 * each class this creates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class FunctionClassesContributor implements ClassContributor {
    public final StorageManager storageManager;
    public final ModuleHandle module;

    public FunctionClassesContributor(StorageManager storageManager, ModuleHandleImpl module) {
        // The module must be non-null; a null one throws NullPointerException before any field is
        // set.
        module.getClass();
        this.storageManager = storageManager;
        this.module = module;
    }

    @Override // unnamed.ClassContributor
    public final ClassDescriptor resolveFunctionClass(ClassIdentifier classId) {
        classId.getClass();
        // Local and nested class ids never qualify; they fall through to the null result at the
        // end.
        if (!classId.local && !classId.isNestedClass()) {
            String className = classId.relativeClassName.unsafeName.value;
            if (!StringsKt.B(className, "Function", false)) {
                return null;
            }
            PathNode packageFqName = classId.packageFqName;
            // A single resolver call gives both kind and arity from package and name; a null match
            // also ends in a null result.
            FunctionKindMatch match = FunctionKindResolver.DEFAULT.resolve(packageFqName, className);
            if (match != null) {
                EnumType kind = match.kind;
                int arity = match.arity;
                // Reads the package's fragments through its lazily computed delegated property,
                // then keeps only the BuiltInsFragment entries, which are what the FunctionClass
                // is built on.
                Iterable iterable = (List) LazyAccess.getValue(this.module.getPackage(packageFqName).fragments, PackageView.delegatedProperties[0]);
                ArrayList arrayList = new ArrayList();
                for (Object obj : iterable) {
                    if (obj instanceof BuiltInsFragment) {
                        arrayList.add(obj);
                    }
                }
                ArrayList arrayList2 = new ArrayList();
                for (Object obj2 : arrayList) {
                }
                if (CollectionsKt.firstOrNull(arrayList2) == null) {
                    return new FunctionClass(this.storageManager, (BuiltInsFragment) CollectionsKt.I(arrayList), kind, arity);
                }
                throw new ClassCastException();
            }
        }
        return null;
    }

    @Override // unnamed.ClassContributor
    public final Collection classesIn(PathNode packageFqName) {
        packageFqName.getClass();
        return EmptySet.INSTANCE;
    }

    @Override // unnamed.ClassContributor
    public final boolean canCreate(PathNode packageFqName, ErrorClassName className) {
        packageFqName.getClass();
        className.getClass();
        String name = className.asString();
        name.getClass();
        // A prefix filter over four name families runs before the resolver: "KFunction2" passes it
        // and is then checked by the resolver, while "Runnable" returns false without a resolver
        // call.
        if (kotlin.text.StringsKt.startsWith(name, "Function", false) || kotlin.text.StringsKt.startsWith(name, "KFunction", false) || kotlin.text.StringsKt.startsWith(name, "SuspendFunction", false) || kotlin.text.StringsKt.startsWith(name, "KSuspendFunction", false)) {
            return FunctionKindResolver.DEFAULT.resolve(packageFqName, name) != null;
        }
        return false;
    }
}
