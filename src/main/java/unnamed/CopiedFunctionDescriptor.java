/*
 * Describes a function-like declaration. It keeps annotations, visibility, containing declaration,
 * name and source in its own fields and hands the remaining data to FunctionInfoBase. Both copy
 * entry points lead to copyWith. copyWith builds a new instance that reuses this instance's stored
 * fields and isPrimary but takes a new owner, original, kind, annotation list and constants. It
 * also carries over overriddenDescriptors. The external, inline, suspend and operator queries
 * report false for every instance.
 */
package unnamed;

public final class CopiedFunctionDescriptor extends FunctionInfoBase implements CopyableFunctionDescriptor {
    public final AnnotationData annotations;
    public final StringResolver visibility;
    public final DeclarationInfo containingDeclaration;
    public final FunctionName name;
    public final SourceHolder source;

    public CopiedFunctionDescriptor(OwnerClassInfo owner, ConstructorInfo original, AnnotationList annotationList,
            boolean isPrimary, int kind, AnnotationData annotationData, StringResolver stringResolver,
            DeclarationInfo declarationInfo, FunctionName functionName, SourceHolder sourceHolder,
            AppConstants appConstants) {
        // A null appConstants is replaced with AppConstants.DEFAULT_CONFIG before it reaches the
        // base constructor.
        super(owner, original, annotationList, isPrimary, kind,
                appConstants == null ? AppConstants.DEFAULT_CONFIG : appConstants);
        this.annotations = annotationData;
        this.visibility = stringResolver;
        this.containingDeclaration = declarationInfo;
        this.name = functionName;
        this.source = sourceHolder;
    }

    @Override
    public final SourceHolder getSource() {
        return this.source;
    }

    @Override
    public final FunctionInfo createCopy(int kind, AnnotationList annotationList, ItemHashSource owner,
            FunctionRef original, NameInfo newName, AppConstants appConstants) {
        // The copy keeps this descriptor's own name and source; the newName argument is not passed
        // on.
        return copyWith(owner, original, kind, annotationList, appConstants);
    }

    @Override
    public final FunctionInfoBase newCopyBuilder(int kind, AnnotationList annotationList, ItemHashSource owner,
            FunctionRef original, NameInfo newName, AppConstants appConstants) {
        // Follows the same path as createCopy, so both methods build identical copies from
        // identical arguments.
        return copyWith(owner, original, kind, annotationList, appConstants);
    }

    @Override
    public final MessageLiteValue getAnnotations() {
        return this.annotations;
    }

    /**
     * owner must be an OwnerClassInfo and original a ConstructorInfo; any other type throws
     * ClassCastException at the casts below.
     */
    public final CopiedFunctionDescriptor copyWith(ItemHashSource owner, FunctionRef original, int kind,
            AnnotationList annotationList, AppConstants appConstants) {
        OwnerClassInfo ownerClass = (OwnerClassInfo) owner;
        ConstructorInfo constructor = (ConstructorInfo) original;
        CopiedFunctionDescriptor copiedFunctionDescriptor = new CopiedFunctionDescriptor(ownerClass, constructor,
                annotationList, this.isPrimary, kind, this.annotations, this.visibility, this.containingDeclaration,
                this.name, this.source, appConstants);
        // Assigns the same overriddenDescriptors reference, so the copy and this instance share
        // one object.
        copiedFunctionDescriptor.overriddenDescriptors = this.overriddenDescriptors;
        return copiedFunctionDescriptor;
    }

    /**
     * This value and the next three flags are constants and do not depend on constructor input.
     */
    @Override
    public final boolean isExternal() {
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isSuspend() {
        return false;
    }

    @Override
    public final boolean isOperator() {
        return false;
    }

    @Override
    public final DeclarationInfo getContainingDeclaration() {
        return this.containingDeclaration;
    }

    @Override
    public final StringResolver getVisibility() {
        return this.visibility;
    }
}
