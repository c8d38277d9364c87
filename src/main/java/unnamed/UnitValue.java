/*
 * Holds the shared UNIT instance, which pairs the name "Unit" with SearchRouteKey.unitConverter
 * through MustReturnRule.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class UnitValue extends MustReturnRule {
    public static final UnitValue UNIT = new UnitValue("Unit", SearchRouteKey.unitConverter);

    public UnitValue(String str, Function1 function1) {
        super(str, function1);
    }
}
