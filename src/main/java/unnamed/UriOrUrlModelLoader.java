/*
 * Adapts models for a delegate loader. Kind 0 turns a String into a Uri and forwards it only if
 * the delegate handles that Uri; any other kind wraps a URL in UrlWrapper and always forwards it.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.URL;

public final class UriOrUrlModelLoader implements DataModelLoader {
    public final int kind;
    public final DataModelLoader delegate;

    public UriOrUrlModelLoader(DataModelLoader modelLoader, int i2) {
        this.kind = i2;
        this.delegate = modelLoader;
    }

    @Override // unnamed.DataModelLoader
    public ModelLoadData buildLoadData(Object obj, int i2, int i3, LoadOptions options) {
        Uri uri;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                if (TextUtils.isEmpty(str)) {
                    uri = null;
                } else if (str.charAt(0) == '/') {
                    uri = Uri.fromFile(new File(str));
                } else {
                    uri = Uri.parse(str);
                    if (uri.getScheme() == null) {
                        uri = Uri.fromFile(new File(str));
                    }
                }
                if (uri == null || !this.delegate.handles(uri)) {
                    return null;
                }
                return this.delegate.buildLoadData(uri, i2, i3, options);
            default:
                return this.delegate.buildLoadData(new UrlWrapper((URL) obj), i2, i3, options);
        }
    }

    /**
     * Always true; strings are filtered inside buildLoadData, which returns null for them.
     */
    @Override // unnamed.DataModelLoader
    public boolean handles(Object obj) {
        return true;
    }
}
