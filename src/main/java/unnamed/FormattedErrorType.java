/*
 * Error type model that carries a constructor, member scope, argument list and nullability. Its
 * message is built by formatting the kind's messageFormat with the given arguments. Attribute and
 * refinement calls return this same instance, and attributes always read as empty. Only
 * withNullability creates a new instance, and it copies the format arguments so the two objects do
 * not share one array.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class FormattedErrorType extends DefaultType {
   public final ErrorTypeName typeConstructor;
   public final ErrorScope memberScopeProvider;
   public final ErrorTypeConstructorKind formatter;
   public final List arguments;
   public final boolean nullable;
   public final String[] formatArgs;
   public final String message;

   @Override
   public ErrorTypeName getConstructor() {
      return this.typeConstructor;
   }

   @Override
   public List getArguments() {
      return this.arguments;
   }

   @Override
   public boolean isMarkedNullable() {
      return this.nullable;
   }

   @Override
   public TypeMemberScope getMemberScope() {
      return this.memberScopeProvider;
   }

   @Override
   public DefaultType withNullability(boolean nullable) {
      String[] args = this.formatArgs;
      String[] argsCopy = Arrays.copyOf(args, args.length);
      return new FormattedErrorType(this.typeConstructor, this.memberScopeProvider, this.formatter, this.arguments, nullable, argsCopy);
   }

   @Override
   public FlatType replaceAttributes(TypeDefaults newAttributes) {
      // getClass only enforces a non-null argument; the new attributes are otherwise ignored.
      newAttributes.getClass();
      return this;
   }

   @Override
   public DefaultType withAttributes(TypeDefaults newAttributes) {
      newAttributes.getClass();
      return this;
   }

   @Override
   public TypeDefaults getAttributes() {
      // EMPTY is returned no matter what withAttributes received.
      TypeDefaults.Companion.getClass();
      return TypeDefaults.EMPTY;
   }

   @Override
   public FlatType refineUnwrapped(ParentCastTransform kotlinTypeRefiner) {
      kotlinTypeRefiner.getClass();
      return this;
   }

   @Override
   public TypeModel refine(ParentCastTransform kotlinTypeRefiner) {
      kotlinTypeRefiner.getClass();
      return this;
   }

   /**
    * The getClass calls throw early if formatter or arguments is null; constructor is not checked.
    * The message is String.format of the kind's pattern, so a pattern with one %s and the argument
    * "x" gives that pattern with "x" in place; a pattern needing more arguments than given throws.
    */
   public FormattedErrorType(ErrorTypeName constructor, ErrorScope memberScopeProvider, ErrorTypeConstructorKind formatter, List arguments, boolean nullable, String... formatArgs) {
      super();
      formatter.getClass();
      arguments.getClass();
      this.typeConstructor = constructor;
      this.memberScopeProvider = memberScopeProvider;
      this.formatter = formatter;
      this.arguments = arguments;
      this.nullable = nullable;
      this.formatArgs = formatArgs;
      String format = formatter.messageFormat;
      Object[] args = Arrays.copyOf(formatArgs, formatArgs.length);
      this.message = String.format(format, Arrays.copyOf(args, args.length));
   }
}
