/*
 * Describes a structured type by name, kind, nullability and annotations, with its elements
 * reached by integer index; getElementIndex maps an element name to the index the per-index
 * getters take.
 */
package unnamed;

import java.util.List;

public abstract interface ElementSchema
{
    public abstract boolean isNullable();

    public abstract int getElementIndex(final String p0);

    public abstract int getElementsCount();

    public abstract String getElementName(final int p0);

    public abstract List getElementAnnotations(final int p0);

    public abstract ElementSchema getElementSchema(final int p0);

    public abstract List getAnnotations();

    public abstract ElementKind getKind();

    public abstract String getSchemaName();

    public abstract boolean isElementOptional(final int p0);

    public abstract boolean isInline();
}
