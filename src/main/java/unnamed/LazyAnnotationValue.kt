/*
 * Computes, on demand, one of three values derived from the Java annotation held by owner, picked
 * by kind. Kind 0 gives a value built from the annotation class's fully qualified name. Kind 1
 * gives the default type of the annotation's class descriptor. Any other kind gives a map from
 * argument names to resolved argument values. Implementing () -> Any? lets an instance be handed
 * over wherever a no-argument function producing the value is expected.
 */
package unnamed

class LazyAnnotationValue(val owner: JavaAnnotationDescriptor, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> return FqNames.of(ClassNames.fqNameOf(ClassNames.classIdOf(owner.annotation.classReference))).value()
            1 -> {
                val annotationFqName = owner.fqName()
                val annotation = owner.annotation
                val resolutionContext = owner.resolutionContext
                // A missing fq name yields an error type carrying the annotation's text rather
                // than an exception.
                return if (annotationFqName == null) {
                    ErrorTypes.create(
                        ErrorKind.NOT_FOUND_FQNAME_FOR_JAVA_ANNOTATION,
                        annotation.toString())
                } else {
                    val components = resolutionContext.serviceName as ResolverComponents
                    val module = components.module
                    val builtIns = module.builtIns()
                    // Names with a platform mapping are tried as built-in classes first; the
                    // resolver is used when there is no mapping or the built-in lookup returns
                    // null.
                    val classId: ClassIdentifier? = PlatformClassMap.mapJavaToKotlin(annotationFqName)
                    var classDescriptor: ClassDescriptorLike? =
                        if (classId != null) builtIns.getBuiltInClass(classId.outerClassId()) else null
                    if (classDescriptor == null) {
                        val lookup = ClassLookup(ClassNames.fqNameOf(ClassNames.classIdOf(annotation.classReference)))
                        val resolverHolder = components.resolverHolder
                        // The resolver must be set before a kind 1 value is requested, or this
                        // throws.
                        val resolver = resolverHolder.resolver as AnimationState2?
                            ?: throw UninitializedPropertyAccessException("resolver")
                        classDescriptor = resolver.resolve(lookup)
                        // If resolution also fails, a fallback class is built from the fq name
                        // split into parent and short name, so this branch always ends with a
                        // descriptor.
                        if (classDescriptor == null) {
                            classDescriptor =
                                FallbackClasses.create(
                                    module,
                                    ClassIdentifier(
                                        annotationFqName.parent(),
                                        annotationFqName.node.shortName()),
                                    components.deserialization.config().notFoundClasses)
                        }
                    }
                    classDescriptor.defaultType()
                }
            }

            else -> {
                val arguments = owner.annotation.arguments()
                val pairs =
                    ArrayList<Pair<ErrorClassName, ValueWrapper>>()
                for (argument in arguments) {
                    // Unnamed arguments take DefaultNames.annotationMember as their name, and
                    // arguments whose resolved value is null are left out of the map.
                    var argumentName: ErrorClassName? = argument.binding
                    if (argumentName == null) {
                        argumentName = DefaultNames.annotationMember
                    }
                    val argumentValue: ValueWrapper? = owner.resolveArgument(argument)
                    val pair =
                        if (argumentValue != null) {
                            Pair(argumentName, argumentValue)
                        } else {
                            null
                        }
                    if (pair != null) {
                        pairs.add(pair)
                    }
                }
                return MapBuilders.toMap(pairs)
            }
        }
    }
}
