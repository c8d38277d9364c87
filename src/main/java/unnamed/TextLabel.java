/*
 * Mutable holder for a text string and a float size, both public.
 */
package unnamed;

public final class TextLabel {
    public String text;
    public float size;
}
