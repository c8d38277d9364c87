/*
 * Fetches image data in one of three ways chosen by kind: a file path looked up for a content Uri,
 * bytes turned into a result by a Decoder, or a string decoded with Base64Codec. loadData reports
 * the outcome through the callback's onSuccess or onFailure. getDataClass names the type delivered
 * for each kind, and close2 closes the decoded stream for the string kind.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class DataFetcher implements ResourceFetcher {
    /**
     * The single column asked of the content resolver; loadData reads the file path from it.
     */
    public static final String[] PROJECTION;

    static {
        PROJECTION = new String[]{"_data"};
    }

    // 0: file path of a content Uri, 1: decoded byte array, other: stream decoded from a string
    public final int kind;
    public final Object source;
    /**
     * For kind 0 this is the Uri to query, and for kind 1 it is the Decoder. For kind 2 it is null
     * until loadData stores the decoded result.
     */
    public Object payload;

    /**
     * Builds the string kind, whose payload is filled only when loadData runs.
     */
    public DataFetcher(String source, Base64Codec codec) {
        this.kind = 2;
        this.source = source;
    }

    public DataFetcher(int kind,Object source,Object payload){
        this.kind=kind;
        this.source=source;
        this.payload=payload;
    }

    private final void cleanupFile() {}

    private final void cancelFile() {}

    private final void cleanupBytes() {}

    private final void cancelBytes() {}

    private final void cancelDataUrl() {}

    @Override
    public final Class getDataClass() {
        switch (this.kind){
            case 0:
                return File.class;
            case 1:
                return ((Decoder)payload).getDataClass();
            default:
                return InputStream.class;
        }
    }

    @Override
    public final void close2() {
        // Only the string kind holds a stream, and a failure to close it is ignored.
        switch (this.kind){
            case 0:
            case 1:
                break;
            default:
                try {
                    ((ByteArrayInputStream)payload).close();
                    return;
                } catch (IOException e) {
                    return;
                }

        }
    }

    @Override
    public final void cancel() {
        // nothing to cancel for any kind
    }

    @Override
    public final void loadData(TaskPriority taskPriority, ResultCallback3 resultCallback3) {
        switch (this.kind){
            case 0:
                // For this kind, source must be a Context and payload a Uri.
                Cursor cursor = ((Context)source).getContentResolver().query((Uri)this.payload, PROJECTION, null, null, null);
                String string = null;
                if (cursor != null) {
                    try {
                        // Only the first row is read. No row, or a null column value, leaves
                        // string null.
                        if (cursor.moveToFirst()) {
                            string = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        }
                    }
                    finally {
                        cursor.close();
                    }
                }
                // A null or empty path fails with FileNotFoundException naming the Uri, so no File
                // is built from an empty path.
                if (TextUtils.isEmpty((CharSequence)string)) {
                    resultCallback3.onFailure(new FileNotFoundException("Failed to find file path for: " + this.payload));
                    return;
                }
                resultCallback3.onSuccess(new File(string));
                return;
            case 1:
                resultCallback3.onSuccess(((Decoder)payload).decode((byte[])source));
                return;
            default:
                try {
                    // The result is kept in payload so close2 can close it later. Malformed input
                    // throws IllegalArgumentException, which is passed to onFailure.
                    this.payload=Base64Codec.decode((String)source);
                    resultCallback3.onSuccess(this.payload);
                }catch(IllegalArgumentException e){
                    resultCallback3.onFailure(e);
                }
                return;
        }
    }

    @Override
    public final int getDataSource() {
        // Every kind reports the same data source value, 1.
        switch (this.kind){
            case 0:
                return 1;
            case 1:
                return 1;
            default:
                return 1;
        }
    }
}
