/*
 * Supplies shared error descriptors, types and scopes, and a check that recognises them. The
 * static block builds the error class and two prebuilt error types at class load through the same
 * factory chain callers use. createErrorType builds a type constructor, and
 * createErrorTypeWithConstructor pairs it with a non-throwing scope from createSimpleErrorScope.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public final class ErrorUtils {

    public static final ErrorUtils INSTANCE = new ErrorUtils();

    public static final ErrorTypeKind ERROR_TYPE_KIND = ErrorTypeKind.INSTANCE;

    public static final ErrorClassDescriptor ERROR_CLASS;

    public static final FormattedErrorType CYCLIC_SUPERTYPES_TYPE;

    public static final FormattedErrorType ERROR_PROPERTY_TYPE;

    public static final Set ERROR_TYPE_NAMES;

    static {
        // The container name is formatted once, giving "<Error class: unknown class>".
        String containerName = String.format("<Error class: %s>", Arrays.copyOf(new Object[]{"unknown class"}, 1));
        ERROR_CLASS = new ErrorClassDescriptor(ErrorClassName.create(containerName));
        // Both prebuilt types are made with no format parameters and an empty argument list.
        CYCLIC_SUPERTYPES_TYPE = createErrorType(ErrorTypeConstructorKind.CYCLIC_SUPERTYPES);
        ERROR_PROPERTY_TYPE = createErrorType(ErrorTypeConstructorKind.ERROR_PROPERTY_TYPE);
        ERROR_TYPE_NAMES = SetUtils.setOf(new ErrorNameSet());
    }

    public static final ErrorScope createErrorScope(ErrorScopeKind kind, boolean throwException, String... formatParams) {
        // The flag alone picks the scope class. Both classes receive a copy of the parameters, so
        // later changes to the caller's array do not reach the scope.
        return throwException ? new ThrowingErrorScope(kind, Arrays.copyOf(formatParams, formatParams.length)) : new ErrorScope(kind, Arrays.copyOf(formatParams, formatParams.length));
    }

    public static final FormattedErrorType createErrorType(ErrorTypeConstructorKind kind, String... formatParams) {
        String[] typedArray = Arrays.copyOf(formatParams, formatParams.length);
        return createErrorTypeWithConstructor(kind, EmptyList.INSTANCE, createErrorTypeConstructor(kind, Arrays.copyOf(typedArray, typedArray.length)), Arrays.copyOf(typedArray, typedArray.length));
    }

    public static ErrorType createErrorTypeConstructor(ErrorTypeConstructorKind kind, String... formatParams) {
        return new ErrorType(kind, Arrays.copyOf(formatParams, formatParams.length));
    }

    public static FormattedErrorType createErrorTypeWithConstructor(ErrorTypeConstructorKind kind, List arguments, ErrorTypeName errorTypeName, String... formatParams) {
        // The scope never throws and gets the type name's toString as its only parameter.
        return new FormattedErrorType(errorTypeName, createSimpleErrorScope(ErrorScopeKind.ERROR_TYPE_SCOPE, errorTypeName.toString()), kind, arguments, false, Arrays.copyOf(formatParams, formatParams.length));
    }

    public static final ErrorScope createSimpleErrorScope(ErrorScopeKind kind, String... formatParams) {
        return createErrorScope(kind, false, Arrays.copyOf(formatParams, formatParams.length));
    }

    public static final boolean isError(MemberDescriptor member) {
        // Null gives false. Otherwise the result is true for the error class itself, for anything
        // declared inside an error class, or for the shared ERROR_TYPE_KIND instance, compared by
        // identity.
        return member != null && ((member instanceof ErrorClassDescriptor) || (member.getContainingDeclaration() instanceof ErrorClassDescriptor) || member == ERROR_TYPE_KIND);
    }
}
