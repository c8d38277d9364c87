/*
 * Computes type information for a declaration, chosen by mode. Mode 0 substitutes the declared
 * type through a substitutor built from the declaration's name and type parameters. Any other mode
 * makes a fresh parameter for each declared type parameter, builds a substitutor over these
 * copies, then rewrites each copy's upper bounds through it. A null substitution in either path is
 * reported by name and ends in an exception.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class TypeParameterProvider implements Function0 {
    public final int mode;
    public final TypeDeclaration declaration;
    public final SubstitutorFactory substitutorFactory;

    public TypeParameterProvider(TypeDeclaration declaration, SubstitutorFactory substitutorFactory, int mode) {
        this.mode = mode;
        this.declaration = declaration;
        this.substitutorFactory = substitutorFactory;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                TypeDeclaration declaration = this.declaration;
                DeclaredType declaredType = declaration.getDeclaredType();
                List typeParameters = declaration.getTypeParameters();
                // The projection is substituted as INVARIANT and only its type is kept.
                ProductListSource type = this.substitutorFactory.createSubstitutor(declaration.getName(), typeParameters).substituteProjection(declaredType, TypeVariance.INVARIANT).type;
                if (type != null) {
                    return type;
                }
                TypeErrors.reportMissing(declaration.getName());
                // After the report the branch throws, so a missing type never yields a return
                // value.
                throw null;
            default:
                TypeDeclaration declaration2 = this.declaration;
                List declaredTypeParameters = declaration2.getDeclaration().getTypeParameters();
                SubstitutorFactory substitutorFactory = this.substitutorFactory;
                Iterable<TypeParameterDescriptor> iterable = (Iterable<TypeParameterDescriptor>) declaredTypeParameters;
                // The list is presized from sizeOrDefault, with 10 as the fallback capacity.
                ArrayList<TypeParameterImpl> arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable, 10));
                for (TypeParameterDescriptor parameter : iterable) {
                    // Each copy records the declaration's container and its source parameter,
                    // which must not be null.
                    arrayList.add(new TypeParameterImpl(DeclarationUtils.getContainer(declaration2), Objects.requireNonNull(parameter)));
                }
                // The substitutor is built over the copies first; only afterwards are their bounds
                // rewritten.
                TypeSubstitutor substitutor = substitutorFactory.createSubstitutor(declaration2.getName(), arrayList);
                for (TypeParameterImpl typeParameterImpl : arrayList) {
                    Iterable<ProductListSource> upperBounds = (Iterable<ProductListSource>) typeParameterImpl.getUpperBounds();
                    ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(upperBounds, 10));
                    for (ProductListSource bound : upperBounds) {
                        ProductListSource type2 = substitutor.substituteProjection(bound, TypeVariance.INVARIANT).type;
                        if (type2 != null) {
                            arrayList2.add(type2);
                        } else {
                            TypeErrors.reportMissing(declaration2.getName());
                            throw null;
                        }
                    }
                    // Each copy's bounds become a new list in the original bound order; a single
                    // null result aborts the whole call.
                    typeParameterImpl.upperBounds = arrayList2;
                }
                return arrayList;
        }
    }
}
