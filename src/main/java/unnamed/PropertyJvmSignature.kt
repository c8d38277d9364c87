/*
 * Builds a JVM signature string for a deserialized property once, during construction, and
 * asString returns it. If the proto has a getter, the signature is the getter's resolved name
 * followed by its resolved descriptor. Otherwise it is assembled from the property's field
 * signature: an accessor name derived from the field name, then a suffix chosen by visibility and
 * container, then "()" and the field descriptor.
 */
package unnamed

class PropertyJvmSignature(
    val propertyDescriptor: DeserializedProperty,
    val nameResolver: PropertyProto,
    val proto: SignatureProto,
    val stringTable: StringResolver,
    val typeTable: TypeTable
) : Logger2() {
    val signature: String

    init {
        if (proto.hasGetter()) {
            signature = stringTable.getString(proto.getter.name) + stringTable.getString(
                proto.getter.desc
            )
        } else {
            val extensions = SignatureLookup.extensions
            // Resolved from the property proto held in nameResolver; on null,
            // ExceptionThrower.fail reports the descriptor and construction ends with a thrown
            // exception.
            val jvmSignature = SignatureLookup.fieldSignature(
                nameResolver,
                stringTable,
                typeTable,
                true
            )
                ?: run {
                    ExceptionThrower.fail(
                        propertyDescriptor,
                        "No field signature for property: "
                    )
                    throw NullPointerException()
                }
            val fieldDesc = jvmSignature.name
            val getterDesc = jvmSignature.desc
            // AccessorNames.getterName receives the field signature's name, despite the fieldDesc
            // variable name.
            val sb = StringBuilder().append(
                AccessorNames.getterName(
                    fieldDesc
                )
            )
            val containing = propertyDescriptor.container()
            val getterImplParamsSignature: String
            // Internal members of a deserialized class get "$" plus the class's module name, with
            // every match of invalidChars replaced by "_".
            if (propertyDescriptor.visibility == Visibilities.INTERNAL && containing is DeserializedClass) {
                val classProto = containing.classProto
                val extension = ProtoExtensions.moduleNameExtension
                val original = ProtoUtils.getExtensionOrNull(classProto, extension) as Int?
                // falls back to the default module name
                val getterFqName = original?.let { stringTable.getString(it) } ?: "main"
                getterImplParamsSignature = "$" + NameSanitizer.invalidChars.replace(
                    getterFqName,
                    "_"
                )
            } else {
                // Private members of a package container get "$" plus the part class's simple name
                // only when the source is a PackagePartSource with a facade name, e.g. internal
                // name a/b/FooKt gives $FooKt; every other case leaves the suffix empty.
                if (propertyDescriptor.visibility == Visibilities.PRIVATE && containing is PackageContainer) {
                    val containerSource = propertyDescriptor.containerSource
                    getterImplParamsSignature = if (containerSource is PackagePartSource
                        && containerSource.facadeName != null
                    ) {
                        val className = containerSource.partClassName.internalName ?: run {
                            NullReporter.report(
                                10
                            )
                            throw NullPointerException()
                        }
                        StringBuilder("$").append(
                            SimpleName.of(
                                className.substringAfterLast(
                                    '/',
                                    className
                                )
                            ).asString()
                        ).toString()
                    } else {
                        ""
                    }
                } else {
                    getterImplParamsSignature = ""
                }
            }
            this.signature = StringFormatter.build(
                sb,
                getterImplParamsSignature,
                "()",
                getterDesc
            )
        }
    }

    override fun asString(): String {
        return this.signature
    }
}
