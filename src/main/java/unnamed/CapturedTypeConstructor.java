/*
 * Type constructor built around one TypeProjection2: it has no declaration descriptor and no
 * parameters, is never denotable, and takes its built-ins and its single supertype from the
 * projection's type.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CapturedTypeConstructor implements rt1 {
    public final TypeProjection2 projection;
    public SupertypeCache lazySupertypes;
    public CapturedTypeConstructor(TypeProjection2 projection) {
        // A null projection throws NullPointerException here.
        projection.getClass();
        this.projection = projection;
        projection.getKind();
        Variance variance = Variance.INVARIANT;
    }

    @Override
    public final ClassifierDescriptor getDeclarationDescriptor() {
        return null;
    }

    @Override
    public final l06 getBuiltIns() {
        l06 builtIns = projection.getType().getConstructor().getBuiltIns();
        builtIns.getClass();
        return builtIns;
    }

    @Override
    public final Collection getSupertypes() {
        // An OUT_VARIANCE projection's own type becomes the supertype; any other kind, INVARIANT
        // included, falls back to the built-ins' nullable Any type.
        KotlinType supertype = projection.getKind() == Variance.OUT_VARIANCE ? projection.getType() : getBuiltIns().getNullableAnyType();
        supertype.getClass();
        return (Collection) ResourceIds2.supertypesOf(supertype);
    }

    @Override
    public final List getParameters() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean isDenotable() {
        return false;
    }

    @Override
    public final TypeProjection2 getProjection() {
        return projection;
    }

    @Override
    public final String toString() {
        return "CapturedTypeConstructor(" + projection + ')';
    }
}
