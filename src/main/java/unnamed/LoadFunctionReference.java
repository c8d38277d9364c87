/*
 * Wraps FunctionLoader.loadFunction as a two-argument Kotlin function: the first argument is the
 * loader, the second the function to load, and the loader's result is returned.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LoadFunctionReference extends FunctionReferenceBase implements Function2 {

    /**
     * Shared instance; arity 2, owner class, member name and JVM descriptor are passed to
     * FunctionReferenceBase as given.
     */
    public static final LoadFunctionReference INSTANCE = new LoadFunctionReference(2, FunctionLoader.class, "loadFunction", "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lkotlin/reflect/jvm/internal/impl/descriptors/SimpleFunctionDescriptor;", 0);

    public LoadFunctionReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        FunctionLoader loader = (FunctionLoader) p0;
        ProtoFunction function = (ProtoFunction) p1;
        return loader.loadFunction(function);
    }
}
