/*
 * Builder of immutable sets that rejects null elements. By size it returns a shared empty set, a
 * SingletonSet or a constructed set.
 */
package unnamed;

import java.util.Objects;

public final class ListBuilder extends CollectionBuilder {
    public ListBuilder(int i2) {
        super(i2);
    }

    @Override // unnamed.CollectionBuilder
    public final CollectionBuilder add(Object obj) {
        addNonNull(obj);
        return this;
    }

    public final void addNonNull(Object obj) {
        // getClass() throws NullPointerException on null, so nulls never reach contents.
        obj.getClass();
        append(obj);
    }

    public final SetSource build() {
        int i2 = this.size;
        if (i2 == 0) {
            int tableLimit = SetSource.TABLE_LIMIT;
            return ImmutableHashSet.EMPTY;
        }
        Object[] objArr = this.contents;
        if (i2 == 1) {
            Object obj = objArr[0];
            Objects.requireNonNull(obj);
            int tableLimit = SetSource.TABLE_LIMIT;
            return new SingletonSet(obj);
        }
        SetSource result = SetSource.construct(i2, objArr);
        // The size is reset to the built set's size, which counts each distinct element once:
        // adding a, b, a gives 3 entries but size 2. forceCopy is set because contents was handed
        // to construct.
        this.size = result.size();
        this.forceCopy = true;
        return result;
    }
}
