/*
 * Lazily computes either the constructor descriptors of a Java class model or the set of its
 * synthetic member names. Both constructors take the same arguments in swapped order, and that
 * order alone picks the result: (context, classContext) sets kind 1 for names, while
 * (classContext, context) sets kind 0 for constructors. For kind 0, each declared non-synthetic
 * constructor is resolved in its own context. A record may add a synthesized constructor,
 * synthetic parts may add more, and an annotation class with none gets a default constructor from
 * its members. The final list then passes through the signature enhancer.
 */
package unnamed

import java.lang.reflect.Modifier
import java.util.Collections

/**
 * Implementing () -> Any? lets it be handed to code that expects a no-argument function; the
 * result type depends on kind.
 */
class DescriptorMembersProvider : () -> Any? {
    val kind: Int
    val context: ResolverContext
    val classContext: JavaClassImpl

    constructor(context: ResolverContext, classContext: JavaClassImpl) {
        kind = 1
        this.context = context
        this.classContext = classContext
    }

    constructor(classContext: JavaClassImpl, context: ResolverContext) {
        kind = 0
        this.classContext = classContext
        this.context = context
    }

    override fun invoke(): Any? {
        val context = this.context
        // context is the outer resolver context, used for synthetic parts and the enhancer;
        // scopeContext is the class scope's own context, used to resolve types and annotations.
        when (kind) {
            0 -> {
                val emptyAnnotations = AnnotationDefaults.EMPTY
                val scope = classContext
                val jClass = scope.jClass
                val scopeContext = scope.context
                val ownerDescriptor = scope.ownerDescriptor

                // Constructors
                val constructors = jClass.klass.declaredConstructors.asSequence()
                    .filterNot { it.isSynthetic }
                    .map { ConstructorModel(it) }
                    .toList()
                // Only constructors that are not marked synthetic are resolved here.
                val result = ArrayList<JavaClassConstructorDescriptor>(constructors.size)
                for (javaConstructor in constructors) {
                    val annotations = resolveAnnotations(scopeContext, javaConstructor)
                    val components = scopeContext.components as AnnotationDeserializer
                    val constructorDescriptor = JavaClassConstructorDescriptor.create(
                        ownerDescriptor,
                        annotations,
                        false,
                        sourceElementOf(javaConstructor)
                    )
                    // The constructor's own type parameters are numbered after the class's, so the
                    // resolver starts at the class's count; for example, a class <K, V> with a
                    // constructor <T> gives T index 2.
                    val typeParameterOffset = ownerDescriptor.declaredTypeParameters().size
                    val defaultQualifiers = scopeContext.defaultTypeQualifiers as QualifierDefaults
                    val typeParameterResolver = ConstructorTypeParameterResolver(
                        scopeContext,
                        constructorDescriptor,
                        javaConstructor,
                        typeParameterOffset
                    )
                    // Each constructor gets a fresh context that combines the shared components
                    // with its own type-parameter resolver, so its parameter types can refer to
                    // its own type parameters.
                    val constructorContext = ResolverContext(components, typeParameterResolver, defaultQualifiers)
                    val member = javaConstructor.member
                    var genericParameterTypes = member.genericParameterTypes
                    val valueParameters = if (genericParameterTypes.isEmpty()) {
                        emptyList()
                    } else {
                        val declaringClass = member.declaringClass
                        // Constructors of inner classes take the outer instance as a leading parameter
                        if (declaringClass.declaringClass != null && !Modifier.isStatic(declaringClass.modifiers)) {
                            // For example, types (Outer, String) become (String).
                            genericParameterTypes = genericParameterTypes.copyOfRange(1, genericParameterTypes.size)
                        }
                        var parameterAnnotations = member.parameterAnnotations
                        // With fewer annotation arrays than parameter types, the two cannot be
                        // matched; this is passed to illegalState, and if that returns, invoke
                        // returns null for the whole list.
                        if (parameterAnnotations.size < genericParameterTypes.size) {
                            illegalState(member, "Illegal generic signature: ")
                            return null
                        }
                        // Surplus annotation arrays are trimmed from the front so the trailing
                        // ones line up with the types; for example, 3 arrays for 2 types keeps
                        // arrays 1 and 2.
                        if (parameterAnnotations.size > genericParameterTypes.size) {
                            parameterAnnotations = parameterAnnotations.copyOfRange(
                                parameterAnnotations.size - genericParameterTypes.size,
                                parameterAnnotations.size
                            )
                        }
                        javaConstructor.valueParameters(genericParameterTypes, parameterAnnotations, member.isVarArgs)
                    }
                    // hasSynthesizedNames from this resolution is copied onto the descriptor
                    // below.
                    val resolvedParameters = resolveValueParameters(constructorContext, constructorDescriptor, valueParameters)
                    val classTypeParameters = ownerDescriptor.declaredTypeParameters()
                    // Every constructor type parameter must resolve; the !! throws if the resolver
                    // returns null for one.
                    val constructorTypeParameters = javaConstructor.typeParameters.map {
                        (constructorContext.typeParameterResolver as TypeParameterResolver).resolveTypeParameter(it)!!
                    }
                    // The class's type parameters come before the constructor's own, matching the
                    // offset given to the resolver.
                    constructorDescriptor.initializeWithTypeParameters(
                        resolvedParameters.descriptors,
                        toDescriptorVisibility(javaConstructor.javaVisibility()),
                        classTypeParameters + constructorTypeParameters
                    )
                    // Declared constructors are marked as not having stable parameter names, while
                    // the default annotation constructor built later is marked stable.
                    constructorDescriptor.setStableParameterNames(false)
                    constructorDescriptor.setSynthesizedParameterNames(resolvedParameters.hasSynthesizedNames)
                    constructorDescriptor.setReturnType(ownerDescriptor.defaultType())
                    result.add(constructorDescriptor)
                }

                val klass = jClass.klass
                // A record gets a constructor built from its components in declaration order, with
                // parameter indices counting from 0.
                if (jClass.isRecord()) {
                    val recordConstructor = JavaClassConstructorDescriptor.create(
                        ownerDescriptor,
                        emptyAnnotations,
                        true,
                        sourceElementOf(jClass)
                    )
                    val components = jClass.recordComponents()
                    val parameters = ArrayList<ValueParameterImpl>(components.size)
                    // Component types are resolved in the class scope with COMMON usage and the
                    // flag false, whereas annotation member types below pass true.
                    val attributes = typeAttributes(TypeUsageKind.COMMON, false)
                    var index = 0
                    for (component in components) {
                        val type = (scopeContext.typeResolver as TypeResolver).transformType(component.type(), attributes)
                        val name = component.name()
                        val source = sourceElementOf(component)
                        parameters.add(
                            ValueParameterImpl(
                                recordConstructor, null, index, emptyAnnotations, name, type,
                                false, false, false, null, source
                            )
                        )
                        index++
                    }
                    recordConstructor.setSynthesizedParameterNames(false)
                    var visibility = ownerDescriptor.visibility
                    // For the synthesized constructor, PROTECTED_AND_PACKAGE owner visibility
                    // becomes PROTECTED_STATIC; any other visibility is kept.
                    if (visibility == VisibilityConstants.PROTECTED_AND_PACKAGE) {
                        visibility = VisibilityConstants.PROTECTED_STATIC
                    }
                    recordConstructor.initialize(parameters, visibility)
                    recordConstructor.setStableParameterNames(false)
                    recordConstructor.setReturnType(ownerDescriptor.defaultType())
                    // The record constructor is added only if no declared constructor has the same JVM signature
                    val recordSignature = jvmDescriptorOf(recordConstructor)
                    // A declared constructor with the same JVM signature, such as an explicit
                    // canonical constructor, wins, and the synthesized one is discarded.
                    if (result.none { jvmDescriptorOf(it) == recordSignature }) {
                        result.add(recordConstructor)
                    }
                }

                ((context.components as AnnotationDeserializer).syntheticParts as SyntheticPartsProvider)
                    .generateConstructors(ownerDescriptor, result, context)
                // Synthetic parts may append to result just before this, so the empty check below
                // also sees their additions; that step uses the outer context, not the class
                // scope's.
                val enhancer = (context.components as AnnotationDeserializer).signatureEnhancer
                // A default constructor is considered only when no constructor exists at all, and
                // only an annotation class gets one; for any other empty class the list stays
                // empty.
                val constructorsToEnhance = if (result.isEmpty()) {
                    val isAnnotation = klass.isAnnotation
                    klass.isInterface
                    val defaultConstructor = if (!isAnnotation) {
                        null
                    } else {
                        val typeResolver = scopeContext.typeResolver as TypeResolver
                        val constructorDescriptor = JavaClassConstructorDescriptor.create(
                            ownerDescriptor,
                            emptyAnnotations,
                            true,
                            sourceElementOf(jClass)
                        )
                        val valueParameters = if (isAnnotation) {
                            val methods = jClass.methods()
                            val parameters = ArrayList<ValueParameterImpl>(methods.size)
                            val attributes = typeAttributes(TypeUsageKind.COMMON, true)
                            // partition keeps method order within each group, so the non-value
                            // members keep their relative order.
                            val (valueMethods, otherMethods) = methods.partition {
                                it.name() == AnnotationMemberNames.VALUE
                            }
                            valueMethods.size
                            val valueMethod = valueMethods.firstOrNull()
                            if (valueMethod != null) {
                                val returnType = valueMethod.returnType()
                                // An array-typed value member becomes a vararg parameter; for
                                // example, String[] value() gives the transformed array type with
                                // String as its vararg element type.
                                val (type, varargElementType) = if (returnType is ArrayTypeModel) {
                                    Pair(
                                        typeResolver.transformArrayType(returnType, attributes, true),
                                        typeResolver.transformType(returnType.componentType, attributes)
                                    )
                                } else {
                                    Pair(typeResolver.transformType(returnType, attributes), null)
                                }
                                scope.addValueParameter(parameters, constructorDescriptor, 0, valueMethod, type, varargElementType)
                            }
                            // The "value" member, if present, always comes first
                            val offset = if (valueMethod != null) 1 else 0
                            // For example, members value, a and b get indices 0, 1 and 2; without
                            // value, a and b get 0 and 1.
                            var index = 0
                            // Non-value members are never vararg, so they pass null for the
                            // element type.
                            for (method in otherMethods) {
                                scope.addValueParameter(
                                    parameters,
                                    constructorDescriptor,
                                    index + offset,
                                    method,
                                    typeResolver.transformType(method.returnType(), attributes),
                                    null
                                )
                                index++
                            }
                            parameters
                        } else {
                            Collections.emptyList()
                        }
                        constructorDescriptor.setSynthesizedParameterNames(false)
                        var visibility = ownerDescriptor.visibility
                        if (visibility == VisibilityConstants.PROTECTED_AND_PACKAGE) {
                            visibility = VisibilityConstants.PROTECTED_STATIC
                        }
                        constructorDescriptor.initialize(valueParameters, visibility)
                        constructorDescriptor.setStableParameterNames(true)
                        constructorDescriptor.setReturnType(ownerDescriptor.defaultType())
                        constructorDescriptor
                    }
                    listOfNotNull(defaultConstructor)
                } else {
                    result
                }
                // Every returned constructor, whether declared, record, synthetic or default, goes
                // through the enhancer with the outer context.
                return enhancer.enhance(context, constructorsToEnhance).toList()
            }
            else -> {
                // kind 1 returns only the owner's synthetic names, collected into a Set, so
                // duplicates collapse to one.
                val syntheticParts = (context.components as AnnotationDeserializer).syntheticParts
                val ownerDescriptor = classContext.ownerDescriptor
                return (syntheticParts as SyntheticPartsProvider).syntheticNames(ownerDescriptor, context).toSet()
            }
        }
    }
}
