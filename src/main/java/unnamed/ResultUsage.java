/*
 * Three result-usage levels, each carrying the fixed int that getNumber returns: 0, 1 or 2.
 */
package unnamed;

public enum ResultUsage implements EnumLite {
  UNSPECIFIED(0),

  MUST_USE(1),

  EXPLICITLY_IGNORABLE(2),
  ;

  public final int number;

  private ResultUsage(int number) {
    this.number = number;
  }

  @Override
  public final int getNumber() {
    return number;
  }
}
