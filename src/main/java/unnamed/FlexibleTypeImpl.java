/*
 * Represents a type with a lower and an upper bound, where the lower bound acts as the delegate.
 * Nullability and attribute changes are applied to both bounds, and every result is a new
 * instance.
 */
package unnamed;

import java.util.Objects;

public final class FlexibleTypeImpl extends DelegatingWrapper {

    public final DefaultType lowerBound;
    public final DefaultType upperBound;

    public FlexibleTypeImpl(DefaultType lowerBound, DefaultType upperBound) {

        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    @Override
    public final FlexibleTypeImpl makeNullableFlexible(boolean makeNullable) {
        // Both bounds get the same nullability, so the pair stays consistent.
        return new FlexibleTypeImpl(lowerBound.makeNullable(makeNullable), upperBound.makeNullable(makeNullable));
    }

    @Override
    public final UnwrappedType refine(ParentCastTransform typeSubstitution) {
        return refineFlexible(typeSubstitution);
    }

    @Override
    public final FlexibleTypeImpl refineFlexible(ParentCastTransform typeSubstitution) {


        // The substitution argument is not used; the result copies both bounds, and requireNonNull
        // throws NullPointerException if either is null.
        return new FlexibleTypeImpl(Objects.requireNonNull(this.lowerBound), Objects.requireNonNull(this.upperBound));
    }

    @Override
    public final DefaultType makeNullable(boolean makeNullable) {
        return makeNullableFlexible(makeNullable);
    }

    @Override
    public final DefaultType replaceAttributes(TypeDefaults newAttributes) {
        // Both bounds take the new attributes.
        return new FlexibleTypeImpl(this.lowerBound.replaceAttributes(newAttributes), this.upperBound.replaceAttributes(newAttributes));
    }

    @Override
    public final DefaultType getDelegate() {
        // The lower bound serves as the delegate, so delegate-based operations see it.
        return this.lowerBound;
    }

    @Override
    public final DefaultType wrapDelegate(ParentCastTransform newDelegate) {
        // Like refine, this ignores its argument and copies both bounds.
        return refineFlexible(newDelegate);

    }

    @Override
    public final DelegatingWrapper createWrapper(DefaultType newDelegate) {
        // Only the lower bound is replaced; the upper bound is kept.
        return new FlexibleTypeImpl(newDelegate, this.upperBound);
    }
}
