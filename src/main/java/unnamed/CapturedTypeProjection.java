/*
 * Immutable captured-type value that wraps a type projection and a captured constructor, together
 * with a nullability flag and attributes. Each transforming method builds a new instance instead
 * of changing fields. The nullability methods return the same object when the requested flag
 * already matches. Substitution refines only the wrapped projection and carries the other three
 * fields over unchanged. The type reports no type arguments and an error-kind member scope.
 */
package unnamed;

import java.util.List;

public final class CapturedTypeProjection extends DefaultType implements StoppableSource {

    public CapturedTypeProjection(final TypeProjection2 typeProjection2,
                                  final CapturedTypeConstructor capturedTypeConstructor,
                                  final boolean nullable, final TypeDefaults mutableAttributeArrayOwner) {
        typeConstructor = typeProjection2;
        projection = capturedTypeConstructor;
        this.nullable = nullable;
        attributes = mutableAttributeArrayOwner;
    }

    @Override
    public final List getArguments() {
        // Always empty, because the captured form exposes no type arguments of its own.
        return EmptyList.INSTANCE;
    }

    @Override
    public final TypeDefaults getAttributes() {
        return attributes;
    }

    @Override
    public final MemberScope getMemberScope() {
        // Member lookups go to an error scope of the captured-type kind rather than to a real
        // scope.
        return ErrorUtils.createErrorScope(ErrorScopeKind.CAPTURED_TYPE_SCOPE, true);
    }

    @Override
    public final ErrorTypeName getProjection() {
        return projection;
    }

    @Override
    public final boolean isMarkedNullable() {
        return nullable;
    }

    @Override
    public final KotlinType substitute(final ParentCastTransform docCommentAwareTokenHandle) {
        return new CapturedTypeProjection(typeConstructor.refine(docCommentAwareTokenHandle), projection, nullable, attributes);
    }

    @Override
    public final UnwrappedType withNullability(final boolean nullable) {
        // Returning this when the flag is unchanged avoids an allocation. For example, a non-null
        // instance asked for nullable=false comes back as itself.
        return nullable == this.nullable ? this : new CapturedTypeProjection(typeConstructor, projection, nullable, attributes);
    }

    @Override
    public final UnwrappedType substituteWithAnnotations(final ParentCastTransform docCommentAwareTokenHandle) {
        return new CapturedTypeProjection(typeConstructor.refine(docCommentAwareTokenHandle), projection, nullable, attributes);
    }

    @Override
    public final DefaultType replaceNullability(final boolean nullable) {
        return nullable == this.nullable ? this : new CapturedTypeProjection(typeConstructor, projection, nullable, attributes);
    }

    @Override
    public final DefaultType replaceAttributes(final TypeDefaults mutableAttributeArrayOwner) {
        return new CapturedTypeProjection(typeConstructor, projection, nullable, mutableAttributeArrayOwner);
    }

    @Override
    public final String toString() {
        // Prints, for example, Captured(T)? for a nullable instance, where T is the wrapped
        // projection's own toString.
        return "Captured(" + typeConstructor + ')' + (nullable ? "?" : "");
    }

    public final CapturedTypeConstructor projection;
    public final boolean nullable;
    public final TypeDefaults attributes;
    public final TypeProjection2 typeConstructor;
}
