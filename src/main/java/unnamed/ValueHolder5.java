/*
 * Holds an enum value and an enabled flag as public mutable fields.
 */
package unnamed;

public final class ValueHolder5 extends ProtoBase {
    public ValueEnum value;
    public boolean enabled;
}
