/*
 * Mutable record of a URL span, its URL and its start and end offsets.
 */
package unnamed;

import android.text.style.URLSpan;

public final class LinkSpanInfo {
    public URLSpan span;
    public String url;
    public int start;
    public int end;
}
