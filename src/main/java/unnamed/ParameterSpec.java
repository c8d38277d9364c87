/*
 * Describes a parameter through its value expression, getter, item list, input and output types
 * and nullability; copy and withModifiers return ParameterSpec instances.
 */
package unnamed;

import java.util.ArrayList;

public interface ParameterSpec extends ReflectOwner, ValueAccessor {
    ParameterSpec copy();

    ValueExpression getValue();

    ValueGetter getGetter();

    ArrayList getItems();

    ValueType getInputType();

    ValueType getOutputType();

    boolean isNullable();

    ParameterSpec withModifiers(ModifierList modifierList);
}
