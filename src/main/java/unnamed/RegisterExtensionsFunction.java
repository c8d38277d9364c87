/*
 * Function1 singleton wrapping ExtensionsProto.registerAllExtensions: invoking it with an
 * ExtensionRegistry registers all extensions into that registry and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegisterExtensionsFunction extends FunctionReferenceBase implements Function1 {
    /**
     * Arity 1 with ExtensionsProto as owner; the name and JVM signature describe the referenced
     * static method.
     */
    public static final RegisterExtensionsFunction INSTANCE = new RegisterExtensionsFunction(1, ExtensionsProto.class, "registerAllExtensions", "registerAllExtensions(Lorg/jetbrains/kotlin/protobuf/ExtensionRegistryLite;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        ExtensionsProto.registerAllExtensions((ExtensionRegistry) obj);
        return Unit.INSTANCE;
    }

    public RegisterExtensionsFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
