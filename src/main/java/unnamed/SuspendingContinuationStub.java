/*
 * A function descriptor whose overrides do almost nothing: scope and context rebinding return this
 * same object unchanged, isSuspend is always false, collectInto adds nothing, and getResult yields
 * null. Only createSequence builds a new object, a SequentialCallable over this descriptor.
 */
package unnamed;

import java.util.Collection;

public final class SuspendingContinuationStub extends FunctionDescriptor {
   public SuspendingContinuationStub(ItemHashSource preference, FunctionDescriptor start, Annotations end, ErrorClassName parameters, int definition, AppConstants returnType) {
      super(preference, start, end, parameters, definition, returnType);
   }

   @Override
   public final MemberDescriptor bindScope(ClassDescriptor root, KClassDescriptor kClassDescriptor, ScopeContext scopeContext) {
      // The result of withScope is discarded; as overridden here it returns this, so the call
      // changes nothing and bindScope simply returns this.
      withScope(root, kClassDescriptor, scopeContext);
      return this;
   }

   @Override
   public final CallableMemberDescriptor withContext(int kind, Annotations tag, ItemHashSource descriptor, CallableKind callableKind, ErrorClassName errorClassName, AppConstants source) {
      return this;
   }

   @Override
   public final FunctionCallable createSequence() {
      return new SequentialCallable(this, 23);
   }

   @Override
   public final FunctionDescriptor withScope(ItemHashSource preference, KClassDescriptor kClassDescriptor, ScopeContext scopeContext) {
      return this;
   }

   @Override
   public final boolean isSuspend() {
      return false;
   }

   @Override
   public final void collectInto(Collection coroutineScope) {
   }

   @Override
   public final Object getResult(ResultHolder result) {
      return null;
   }
}
