/*
 * Pairs a delegate type with an enhancement type model so the enhancement travels alongside the
 * plain type. Attribute and nullability changes are applied to the delegate, and the result is
 * rewrapped with the enhancement through TypeEnhancements.wrapEnhancement. createWrapper and
 * refinement build a fresh instance that keeps the same enhancement. toString renders the
 * enhancement before the delegate.
 */
package unnamed;

import java.util.Objects;

public final class EnhancedForWarningsType extends DelegatingWrapper
    implements EnhancedTypeCarrier {

    public final DefaultType delegate;

    public final TypeModel enhancement;

    public EnhancedForWarningsType(DefaultType defaultType, TypeModel typeModel) {

        // The getClass calls make a null argument throw NullPointerException before any field is
        // assigned.
        defaultType.getClass();
        typeModel.getClass();
        delegate = defaultType;
        enhancement = typeModel;
    }

    @Override
    public final DelegatingWrapper createWrapper(DefaultType defaultType) {

        return new EnhancedForWarningsType(defaultType, enhancement);
    }

    @Override
    public final DefaultType getDelegate() {

        return delegate;
    }

    @Override
    public final ResolvedType getDelegateSimple() {

        return delegate;
    }

    @Override
    public final TypeModel getEnhancement() {

        return enhancement;
    }

    @Override
    public final ResolvedType refineType(ParentCastTransform parentcasttransform) {

        return refineEnhanced(parentcasttransform);
    }

    @Override
    public final EnhancedForWarningsType refineEnhanced(ParentCastTransform parentcasttransform) {

        parentcasttransform.getClass();
        parentcasttransform.getClass();
        // The transform is only null-checked, and the copy keeps this instance's delegate and
        // enhancement unchanged.
        return new EnhancedForWarningsType(Objects.requireNonNull(delegate), Objects.requireNonNull(enhancement));
    }

    @Override
    public final String toString() {

        return (new StringBuilder("[@EnhancedForWarnings(")).append(enhancement).append(")] ").append(delegate).toString();
    }

    @Override
    public final DefaultType withAttributes(TypeDefaults typedefaults) {

        typedefaults.getClass();
        // Only the delegate receives the new attributes. The enhancement is reattached as it is,
        // and the wrapped result is cast back to DefaultType.
        Object obj = TypeEnhancements.wrapEnhancement(delegate.withAttributes(typedefaults), enhancement);
        obj.getClass();
        return (DefaultType) obj;
    }

    @Override
    public final DefaultType withNullability(boolean flag) {

        Object obj;
        // The same flag is applied to the delegate and to the unwrapped enhancement, so both sides
        // agree on nullability.
        obj = TypeEnhancements.wrapEnhancement(delegate.withNullability(flag), enhancement.unwrap().asNullable(flag));
        obj.getClass();
        return (DefaultType) obj;
    }

    @Override
    public final DefaultType wrapDelegate(ParentCastTransform parentcasttransform) {

        return refineEnhanced(parentcasttransform);
    }
}
