/*
 * String list also exposing byte-sequence elements, bulk addition, underlying elements and a
 * read-only view.
 */
package unnamed;

import java.util.List;

public interface LazyStringList extends List {

    ByteSequence getByteString(int index);

    void addAllFrom(StringListSource values);

    List getUnderlyingElements();

    ReadOnlyStringList getUnmodifiableView();
}
