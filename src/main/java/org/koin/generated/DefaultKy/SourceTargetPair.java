package org.koin.generated.DefaultKy;

/**
 * Pairs one event source with one event target. Both are set once, in the constructor.
 */
public final class SourceTargetPair implements EventPair {
  public final EventSource source;
  public final EventTarget target;

  public SourceTargetPair(EventSourceImpl var1, EventTargetImpl var2) {
    this.source = var1;
    this.target = var2;
  }
}
