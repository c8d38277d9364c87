/*
 * Mutable holder of one millisecond duration on top of the shared base type.
 */
package unnamed;

public final class ElapsedTimeState extends ProtoBase {
    public long durationMillis;
}
