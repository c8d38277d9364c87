package unnamed;

/** Represents a 'failed' Result. */
public class FailedResult {
  /**
   * Holds no state; toString always returns "Failed".
   */
  public FailedResult() {}

  @Override
  public String toString() {
    return "Failed";
  }
}
