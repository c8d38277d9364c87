/*
 * Kotlin function object that stores the captured string, wrapped by StringHolders.holderOf, under
 * ConfigKeys.TEXT in the given ConfigBuilder, then returns Unit. For kind 0 it also calls
 * ConfigDefaults.applyKind with 5 after setting the text; every other kind sets only the text.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringFieldInitializer extends Lambda implements Function1 {
    public final int kind;
    public final String value;

    public StringFieldInitializer(String str, int i2) {
        super(1);
        this.kind = i2;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i2 = this.kind;
        String str = this.value;
        switch (i2) {
            case 0:
                ConfigBuilder configBuilder = (ConfigBuilder) obj;
                DelegatedProperty[] properties = ConfigDefaults.PROPERTIES;
                configBuilder.set(ConfigKeys.TEXT, StringHolders.holderOf(str));
                ConfigDefaults.applyKind(configBuilder, 5);
                return Unit.INSTANCE;
            default:
                ConfigBuilder configBuilder2 = (ConfigBuilder) obj;
                DelegatedProperty[] properties2 = ConfigDefaults.PROPERTIES;
                configBuilder2.set(ConfigKeys.TEXT, StringHolders.holderOf(str));
                return Unit.INSTANCE;
        }
    }
}
