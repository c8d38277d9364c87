/*
 * Immutable content item that wraps one disclaimer string. Equality and hashing depend only on
 * that string, so two instances with the same text are interchangeable as set members or map keys.
 */
package unnamed;

public final class Disclaimer
    implements ContentItem {

    public final String disclaimer;

    public Disclaimer(String s) {

        disclaimer = s;
    }

    @Override
    public final boolean equals(Object obj) {

        boolean flag;
        if (this != obj) {

            flag = false;
            // The disclaimer field is dereferenced here and in hashCode, so it must be non-null.
            if ((obj instanceof Disclaimer) && disclaimer.equals(((Disclaimer) obj).disclaimer)) {

                flag = true;
            }
        } else {

            flag = true;
        }
        return flag;
    }

    @Override
    public final int hashCode() {

        return disclaimer.hashCode();
    }

    @Override
    public final String toString() {

        return CommonUtils3.concatThreeStrings("Disclaimer(disclaimer=", disclaimer, ")");
    }
}
