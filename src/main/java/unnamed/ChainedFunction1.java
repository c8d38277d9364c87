/*
 * Wraps two one-argument Kotlin functions so that a single call passes the same argument to both.
 * The stored mode is read, but both branches behave alike.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Invokes both functions in order with the same argument.
 */
public final class ChainedFunction1 implements Function1 {
  public final Function1 first;
  public final Function1 second;
  public final int mode;

  public ChainedFunction1(
      final Function1 first,
      final Function1 second,
      final int mode) {
    this.mode = mode;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(final Object desc) {
    // If first throws, second is never called. Both return values are dropped and Unit is
    // returned.
    if (
      this.mode == 0
    ) {
      first.invoke(desc);
      second.invoke(desc);
      return Unit.INSTANCE;
    }
    else {
      first.invoke(desc);
      second.invoke(desc);
      return Unit.INSTANCE;
    }
  }
}
