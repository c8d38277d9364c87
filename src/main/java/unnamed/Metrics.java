/*
 * Holds a name with a float width and height; the height arrives as an int and is stored widened
 * to float.
 */
package unnamed;

public final class Metrics
{
    public final float height;
    public final float width;
    public final String name;
    
    public Metrics(final String name, final float width, final int height) {
        this.name = name;
        this.width = width;
        this.height = (float)height;
    }
}
