/*
 * A DataLoader whose type picks the input it takes: type 0 accepts any object, type 1 a File, and
 * other types handle nothing and build no request. Each request pairs a SourceKey with a
 * SourceFetcher over the same input, and the fetcher's mode flag differs between the two types.
 */
package unnamed;

import java.io.File;

public final class FileLoaderFactory implements DataLoader {
    public static final FileLoaderFactory DEFAULT = new FileLoaderFactory(0);
    public final int type;

    public FileLoaderFactory(int i) {
        this.type = i;
    }

    @Override
    public final LoadRequest buildLoadData(Object obj, int width, int height, LoadSettings options) {
        Object obj2;
        switch (this.type) {
            case 0:
                Object obj3 = (Object) obj;
                obj2 = new LoadRequest(new SourceKey(obj3), new SourceFetcher(obj3, 1));
                break;
            case 1:
                final File file = (File) obj;
                obj2 = new LoadRequest(new SourceKey(file), new SourceFetcher(file, 0));
                break;
            default:
                obj2 = null;
                break;
        }
        return (LoadRequest) obj2;
    }

    @Override
    public final boolean handles(Object obj) {
        switch (this.type) {
            case 0:
                break;
            case 1:
                // A non-File argument makes this cast throw ClassCastException rather than return
                // false.
                File file = (File) obj;
                break;
            default:
                return false;
        }
        return true;
    }
}
