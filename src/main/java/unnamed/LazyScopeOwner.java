/*
 * Holds an owner descriptor and a scope factory, and prepares a lazily computed value backed by
 * the given storage. PROPERTIES describes that value as a named property with its signature, and
 * DEFAULT_CACHE is a shared static helper.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

public final class LazyScopeOwner {

    public final OwnerDescriptor owner;
    public final Function1 scopeFactory;
    public final LazyValue2 scopeForOwner;

    public static final PropertyInfo[] PROPERTIES = new PropertyInfo[]{new PropertyReference3(
            LazyScopeOwner.class,
            "scopeForOwnerModule",
            "getScopeForOwnerModule()Lorg/jetbrains/kotlin/resolve/scopes/MemberScope;",
            0)
    };

    public static final UcsHelper DEFAULT_CACHE = new UcsHelper(6);

    public LazyScopeOwner(OwnerDescriptor owner, LazyStorage storage, Function1 scopeFactory) {
        this.owner = owner;
        this.scopeFactory = scopeFactory;
        OwnerLambda computation = new OwnerLambda(this, 11);
        // A null storage throws here, before the lazy value is created.
        storage.getClass();
        this.scopeForOwner = new LazyValue2(storage, computation);
    }

}
