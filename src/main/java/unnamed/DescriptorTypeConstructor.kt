/*
 * Serves as the type constructor for a class that comes from one of two sources, chosen by which
 * constructor runs: kind 0 wraps a ProtoClassDescriptor and kind 1 wraps a JavaSourceClass, kept
 * in source. Every override branches on kind and casts source back to that type, so kind and
 * source must agree. Type parameters come from a StoredLazyValue built over the storage of the
 * matching components. computeSupertypes assembles the supertype list for each kind and hands any
 * supertype that resolves to a MissingClassDescriptor to the components' problem reporter.
 */
package unnamed

import java.lang.reflect.Type

class DescriptorTypeConstructor : TypeConstructorBase {
    /**
     * 0 for a proto-backed source and 1 for a Java-backed one; any value other than 0 takes the
     * Java branch in every when.
     */
    @JvmField
    val kind: Int
    @JvmField
    val source: DescriptorBase
    /**
     * Lazy type-parameter list whose lambda gets the source and a fixed code. It lives in the same
     * storage object that the super constructor receives.
     */
    @JvmField
    val parameters: StoredLazyValue

    /**
     * The components must be ProtoComponents, or the cast throws before any field is set.
     */
    constructor(rb: ProtoClassDescriptor) : super((rb.context.components as ProtoComponents).storage) {
        this.kind = 0
        this.source = rb
        val storage = (rb.context.components as ProtoComponents).storage
        val lb = ProtoParametersLambda(rb, 6)
        this.parameters = StoredLazyValue(storage, lb)
    }

    constructor(z: JavaSourceClass) : super((z.resolverContext.components as JavaComponents).storage) {
        this.kind = 1
        this.source = z
        val storage = (z.resolverContext.components as JavaComponents).storage
        val y = JavaParametersLambda(z, 2)
        this.parameters = StoredLazyValue(storage, y)
    }

    override fun isDenotable(): Boolean {
        return true
    }

    /**
     * Kind 0 deserializes the supertypes listed in the proto through the type table and type
     * deserializer, and puts supertypes from supertypeExtensions ahead of them. All of them are
     * returned even when some are missing, because missing ones are only reported.
     */
    override fun computeSupertypes(): Collection<Any?> {
        when (this.kind) {
            0 -> {
                val rbVar = this.source as ProtoClassDescriptor
                val l = rbVar.context
                val es = ProtoTypeUtils.supertypes(rbVar.proto, l.typeTable as ProtoTypeTable)
                val list = es.map { (l.typeDeserializer as ProtoTypeDeserializer).type(it) }
                val list2 = (l.components as ProtoComponents).supertypeExtensions.supertypesFor(rbVar) + list
                val list3 = list2.mapNotNull { it.typeConstructor().declarationDescriptor() as? MissingClassDescriptor }
                if (list3.isNotEmpty()) {
                    val h = (l.components as ProtoComponents).problemReporter
                    // A missing class is reported by its qualified class name; when there is no
                    // class id, or it yields no name, its short name is used instead.
                    val list4 = list3.map { gi1 ->
                        DescriptorNames.classIdOf(gi1)?.asQualifiedName()?.unsafeName?.text
                            ?: gi1.getName().asString()
                    }
                    h.reportMissingSupertypes(rbVar, list4)
                }
                return list2.toList()
            }

            else -> {
                // Kind 1 reflects on the backing JVM class: the generic superclass comes first, or
                // Object when there is none, as for interfaces, followed by each generic
                // interface. Object itself yields no reflected supertypes.
                val gi3 = this.source as JavaSourceClass
                val k = gi3.resolverContext
                val jvmClass = gi3.reflectClass.jvmClass
                var supertypeType: TypeRef?

                val es: Collection<ReflectClassifierType> = if (jvmClass == Any::class.java) {
                    emptyList()
                } else {
                    listOf<Type>(jvmClass.genericSuperclass ?: Any::class.java, *jvmClass.genericInterfaces)
                        .map { ReflectClassifierType(it) }
                }

                // list8 collects the converted supertypes, and list6 collects the reflected types
                // that resolved to missing classes.
                val list8 = ArrayList<TypeRef>(es.size)
                val list6 = ArrayList<ReflectClassifierType>(0)

                // The class annotation may name an extra built-in supertype
                val annotation = gi3.annotations.findAnnotation(KnownAnnotationNames.IMPLEMENTS_ANNOTATION)
                val annotationValue = if (annotation != null) {
                    (annotation.valueArguments().values.firstOrNull() as? StringConstant)?.value as String?
                } else null
                val parseName = if (annotationValue != null) parseQualifiedName(annotationValue) else null
                // Only non-root names inside the built-ins package are accepted
                val implementsName = if (parseName != null && !parseName.unsafeName.isRoot()
                    && parseName.unsafeName.startsWith(BuiltInNames.BUILT_INS_PACKAGE)
                ) parseName
                else null
                // An accepted annotated name wins; otherwise the class's own qualified name goes
                // through the javaToKotlin lookup. A null result means no extra built-in supertype
                // is added.
                val targetName: QualifiedName? =
                    implementsName ?: JavaToKotlinNames.javaToKotlin[DescriptorNames.qualifiedNameOf(gi3)]
                if (targetName != null) {
                    val bf = targetName.unsafeName
                    val module = (k.components as JavaComponents).module
                    bf.isRoot()
                    val b = module.getPackage(targetName.parent()).memberScope
                        .findClassifier(bf.shortName(), LookupSource.FROM_JAVA_LOADER)
                    val over0 = b as? ClassModel
                    if (over0 != null) {
                        val size1 = over0.classTypeConstructor().getParameters().size
                        val typeParameters = gi3.typeConstructor.getParameters()
                        val size2 = typeParameters.size
                        // When the counts match, the class's own type parameters fill the target
                        // in order; for example, Java parameters T and U with a two-parameter
                        // target give the target applied to T, U.
                        if (size2 == size1) {
                            val ds = typeParameters.map { TypeArgument(it.defaultType(), ProjectionVariance.INVARIANT) }
                            supertypeType = TypeFactory.simpleType(TypeAttributeSet.EMPTY, over0, ds)
                        } else if (size2 == 1 && size1 > 1 && implementsName == null) {
                            val xka1 = TypeArgument(typeParameters.first().defaultType(), ProjectionVariance.INVARIANT)
                            val ds = (1..size1).map { xka1 }
                            supertypeType = TypeFactory.simpleType(TypeAttributeSet.EMPTY, over0, ds)
                        } else {
                            supertypeType = null
                        }
                    } else {
                        supertypeType = null
                    }
                } else {
                    supertypeType = null
                }

                // Each reflected supertype is converted with supertype attributes and then
                // enhanced; when enhancement returns null, the unenhanced type is kept.
                for (javaType in es) {
                    val h1 = (k.typeResolver as JavaTypeResolver).transformJavaType(
                        javaType,
                        JavaTypeAttributes.attributesFor(TypeUsageKind.SUPERTYPE, false, null, 7)
                    )

                    val r = (k.components as JavaComponents).typeEnhancement
                    val p1 = EnhancementQualifiers(null, false, k, ApplicabilityKind.TYPE_USE, true)
                    val enhanced = r.enhance(p1, h1, emptyList(), null, false)
                    val h2 = enhanced ?: h1

                    if (h2.typeConstructor().declarationDescriptor() is MissingClassDescriptor) list6.add(javaType)
                    // A type whose constructor equals the extra built-in supertype's is skipped
                    // here because that supertype is appended afterwards; Any is always skipped. A
                    // missing type recorded above can still be kept.
                    if (h2.typeConstructor() != supertypeType?.typeConstructor() && !TypeChecks.isAnyType(h2)) {
                        list8.add(h2)
                    }
                }

                // An extra supertype class, when present, gets its default type substituted
                // through a mapping between it and this class. It is appended ahead of the
                // built-in supertype.
                val i1 = gi3.extraSupertypeClass
                val supertypeType2 = if (i1 != null) {
                    val substitution = SubstitutionFactory.mappedSubstitution(i1, gi3)
                    Substitutor(substitution).substitute(i1.defaultType(), ProjectionVariance.INVARIANT)
                } else {
                    null
                }

                if (supertypeType2 != null) list8.add(supertypeType2)
                if (supertypeType != null) list8.add(supertypeType)
                if (list6.isNotEmpty()) {
                    val b = (k.components as JavaComponents).problemReporter
                    val es13 = list6.map { it.reflectType.toString() }
                    b.reportMissingSupertypes(gi3, es13)
                }
                // An empty result, for example when every reflected supertype was Any and nothing
                // extra was added, becomes a single Any type from the module's built-ins.
                return if (list8.isNotEmpty()) list8.toList()
                else listOf((k.components as JavaComponents).module.builtIns().anyType())
            }
        }
    }

    // Accepts dot-separated Java identifiers; a trailing dot makes the name invalid
    private fun parseQualifiedName(s: String): QualifiedName? {
        // BEGINNING and AFTER_DOT need an identifier start, and MIDDLE accepts identifier parts or
        // a dot. "a.b1" parses, while "1a" and "a..b" return null. An empty string never leaves
        // BEGINNING, so it still produces a QualifiedName.
        var state = NameParseState.BEGINNING
        for (ch in s) {
            state = when (state) {
                NameParseState.BEGINNING, NameParseState.AFTER_DOT -> {
                    if (!Character.isJavaIdentifierStart(ch)) return null
                    NameParseState.MIDDLE
                }

                NameParseState.MIDDLE -> {
                    if (ch == '.') NameParseState.AFTER_DOT
                    else if (!Character.isJavaIdentifierPart(ch)) return null
                    else NameParseState.MIDDLE
                }
            }
        }
        return if (state == NameParseState.AFTER_DOT) null else QualifiedName(s)
    }

    /**
     * Only Java-backed constructors take a loop checker from their components; proto-backed ones
     * use LoopChecker.EMPTY.
     */
    override fun supertypeLoopChecker(): LoopChecker {
        when (this.kind) {
            0 -> {
                return LoopChecker.EMPTY
            }

            else -> {
                val z = this.source as JavaSourceClass
                val loopChecker = (z.resolverContext.components as JavaComponents).loopChecker
                return loopChecker
            }
        }
    }

    override fun getParameters(): List<Any?> {
        // The first call runs the stored lambda; the unchecked cast relies on that lambda
        // producing a List.
        return this.parameters.invoke() as List<Any?>
    }

    /**
     * This method and declarationDescriptor both return source itself, cast to the type its kind
     * implies.
     */
    override fun classDescriptor(): ClassModel {
        when (this.kind) {
            0 -> {
                return this.source as ProtoClassDescriptor
            }

            else -> {
                return this.source as JavaSourceClass
            }
        }
    }

    override fun toString(): String {
        when (this.kind) {
            0 -> {
                // Proto names are read through identifier, and Java names through asString.
                val s = (this.source as ProtoClassDescriptor).getName().identifier
                return s
            }

            else -> {
                return (this.source as JavaSourceClass).getName().asString()
            }
        }
    }

    override fun declarationDescriptor(): Classifier {
        when (this.kind) {
            0 -> {
                return this.source as ProtoClassDescriptor
            }

            else -> {
                return this.source as JavaSourceClass
            }
        }
    }
}
