package unnamed

/**
 * Returns the number of context receivers recorded in the annotations of this type, or 0 if none is recorded.
 */
public fun KotlinType.getArity(): Int =
    annotations.findAnnotation(AnnotationFqNames.contextFunctionTypeParams)
        ?.let { (it.allValueArguments.getValue(KnownNames.count) as IntValue).value }
        ?: 0


/**
 * Builds a not-null function type whose type arguments are, in order: parameterTypes, the optional
 * receiver, valueParameterTypes, then returnType.
 */
public fun createFunctionType(
    module: ModuleDescriptor,
    annotations: Annotations,
    receiverType: KotlinType?,
    parameterTypes: List<KotlinType>,
    valueParameterTypes: ArrayList<KotlinType>,
    returnType: KotlinType,
    isSuspend: Boolean,
): SimpleType {
    var m: Annotations = annotations
    val b: Annotations = BufferCache.EMPTY
    val contextReceiversNumber = valueParameterTypes.size
    // Capacity covers every argument plus the return type, e.g. 2 valueParameterTypes, 1
    // parameterType and a receiver give 2 + 1 + 1 + 1 = 5.
    val parameterTypeProjections = ArrayList<TypeWrapper>(contextReceiversNumber + parameterTypes.size + (if (receiverType != null) 1 else 0) + 1)
    parameterTypeProjections.addAll(parameterTypes.map { TypeWrapper(it) })
    receiverType?.let { parameterTypeProjections.add(TypeWrapper(it)) }
    parameterTypeProjections.addAll(valueParameterTypes.map { TypeWrapper(it) })
    parameterTypeProjections.add(TypeWrapper(returnType))
    val arity: Int = contextReceiversNumber + parameterTypes.size + (if (receiverType != null) 1 else 0)
    // Arity counts every argument except the return type, so the example above selects Function4,
    // or the suspend class of arity 4.
    val functionClassDescriptor: ClassDescriptor = if (isSuspend) module.getSuspendFunction(arity) else module.getBuiltInClassByName("Function${arity}")
    // The extension marker is added only when absent, so a caller's own annotation is never
    // duplicated.
    if (receiverType != null && !m.hasAnnotation(AnnotationFqNames.extensionFunctionType)) {
        m = (m + LazyTypedEntry(module, AnnotationFqNames.extensionFunctionType, emptyMap())).let {
            if (it.isEmpty()) b else AnnotationsImpl(it, 0)
        }
    }
    // The recorded count equals parameterTypes.size, which getArity reads back to find where the
    // receiver and value parameters start.
    if (!parameterTypes.isEmpty() && !m.hasAnnotation(AnnotationFqNames.contextFunctionTypeParams)) {
        m = (m + LazyTypedEntry(module, AnnotationFqNames.contextFunctionTypeParams,
            mapOf(KnownNames.count to IntValue(parameterTypes.size)))
        ).let {
            if (it.isNotEmpty()) AnnotationsImpl(it, 0) else b
        }
    }
    // The type-argument order built above is what the accessors below index into.
    return KotlinTypeFactory.simpleNotNullType(TypeAttributeUtils.toAttributes(m), functionClassDescriptor, parameterTypeProjections)
}


/**
 * Returns the name given by the [AnnotationFqNames.parameterName] annotation of this type,
 * or null if the annotation is absent or its value is not a valid identifier.
 */
public fun KotlinType.getFunctionTypeName(): ErrorClassName? =
    annotations.findAnnotation(AnnotationFqNames.parameterName)?.let {
        // Only a single argument that is a StringValue yields a name; anything else gives null.
        it.allValueArguments.values.singleOrNull() as? StringValue
    }?.value?.let {
        if (ErrorClassName.isValidIdentifier(it)) ErrorClassName.identifier(it) else null
    }


/**
 * Returns the built-in function kind named by this fully qualified name, or null if it names none.
 */
public fun FqNameUnsafe.getFunctionKind(): EnumType? {
    // A root name has no parent or short name, and only a safe name can be converted by toSafe.
    if (isSafe() && !isRoot()) {
        return FunctionKindExtractor.DEFAULT.getFunctionalClassKind(parent().toSafe(), shortName().asString())?.kind
    }
    return null
}


/**
 * For a given function type of shape Ext.(P1, ..., Pn) -> R returns KotlinType corresponding to Ext, or null if it is absent
 */
public fun KotlinType.getExtensionReceiverType(): KotlinType? {
    isFunctionTypeLike()
    return if (annotations.findAnnotation(AnnotationFqNames.extensionFunctionType) != null) {
        // The receiver follows the context receivers, so its index is the arity, e.g. arity 2
        // reads arguments[2].
        arguments[getArity()].type
    } else null
}


/**
 * Returns the context receiver types of this function type, which come first among its type arguments
 */
public fun KotlinType.getParameterTypes(): List<*> {
    isFunctionTypeLike()
    val arity = getArity()
    // With no recorded count, no context receivers are returned.
    if (arity == 0) return emptyList<Nothing?>()
    return arguments.subList(0, arity).map { it.type }
}


/**
 * For a given type of kind (c1, ..., ck, ext, e1, ..., en, r) returns the type arguments (e1, ..., en)
 */
public fun KotlinType.getValueParameterTypes(): List<*> {
    isFunctionTypeLike()
    val arguments = this.arguments
    // We have to skip arguments for extension receiver and context receivers in order to return only value parameters
    val offset: Int = (if (isFunctionTypeLike() && annotations.findAnnotation(AnnotationFqNames.extensionFunctionType) != null) 1 else 0) + getArity()
    // The last argument is the return type and is excluded, so the example returns subList(2, 4).
    return arguments.subList(offset, arguments.size - 1)
}


/**
 * Returns true if this type is a built-in function or suspend function type
 */
public fun KotlinType.isFunctionTypeLike(): Boolean {
    // Only built-in class descriptors can yield a kind; any other classifier gives null and the
    // result false.
    val functionKind: EnumType? = typeConstructor.declarationDescriptor?.let { classifier ->
        (classifier as? ClassDescriptor)
            ?.takeIf { ModuleDescriptor.isBuiltIn(it) }
            ?.let { DescriptorUtils.getFqName(it).getFunctionKind() }
    }

    return functionKind == FunctionType.FUNCTION || functionKind == SuspendFunctionType.SUSPEND_FUNCTION
}

public fun KotlinType.isSuspendFunctionType(): Boolean {
    val functionKind: EnumType? = typeConstructor.declarationDescriptor?.let { classifier ->
        (classifier as? ClassDescriptor)
            ?.takeIf { ModuleDescriptor.isBuiltIn(it) }
            ?.let { DescriptorUtils.getFqName(it).getFunctionKind() }
    }

    return functionKind == SuspendFunctionType.SUSPEND_FUNCTION
}


/**
 * Try to pick a value from [candidateValues]
 * due to logic:
 * - If [allowNullInResult] is true, the default is [firstDefaultValue] if the set contains it,
 *   else [secondDefaultValue] if the set contains it, else null.
 *   If the default is [firstDefaultValue] and [preferredValue] is [secondDefaultValue], return null;
 *   otherwise return [preferredValue], or the default if [preferredValue] is null.
 * - Otherwise, return the single value of [candidateValues] together with [preferredValue],
 *   or null if there is not exactly one.
 */
public fun <T : Enum<*>> chooseEnumValue(
    candidateValues: Set<T>,
    firstDefaultValue: T,
    secondDefaultValue: T,
    preferredValue: T?,
    allowNullInResult: Boolean,
): T? {
    if (allowNullInResult) {
        val defaultValue = when {
            candidateValues.contains(firstDefaultValue) -> firstDefaultValue
            candidateValues.contains(secondDefaultValue) -> secondDefaultValue
            else -> null
        }

        // Example: candidates {A, B}, first default A, second default B, preferred B gives null.
        if (defaultValue == firstDefaultValue && preferredValue == secondDefaultValue) return null

        return preferredValue ?: defaultValue
    }

    // Example: candidates {A}, preferred B gives {A, B}, which has no single value, so null.
    val effectiveValues = preferredValue?.let { (candidateValues + it).toSet() } ?: candidateValues
    return effectiveValues.singleOrNull()
}
