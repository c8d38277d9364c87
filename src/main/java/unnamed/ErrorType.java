/*
 * Represents a type that could not be resolved: it carries a readable message and answers every
 * type query with an empty or fixed error value.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class ErrorType implements ErrorTypeName {
    public final String message;
    public final ErrorTypeConstructorKind constructor;
    public final String[] arguments;

    public ErrorType(ErrorTypeConstructorKind constructor, String... arguments) {
        // A null constructor kind fails here with NullPointerException before any field is set.
        constructor.getClass();
        this.constructor = constructor;
        this.arguments = arguments;
        String format = String.format(constructor.pattern, Arrays.copyOf(arguments, arguments.length));
        // The pattern is filled with the arguments, then wrapped; for a pattern of "%s" and
        // argument "Foo" the message is "[Error type: Foo]".
        this.message = String.format("[Error type: %s]", Arrays.copyOf(new Object[]{format}, 1));
    }

    @Override
    public final Collection getSupertypes() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean isMarkedNullable() {
        return false;
    }

    @Override
    public final MemberScope getMemberScope() {
        return (ErrorScopes) ErrorScopes.lazyInstance.getValue();
    }

    @Override
    public final ClassifierDescriptor getDeclarationDescriptor() {
        ErrorUtils.INSTANCE.getClass();
        return ErrorUtils.ERROR_CLASS;
    }

    @Override
    public final List getParameters() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final String toString() {
        return this.message;
    }
}
