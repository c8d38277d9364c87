/*
 * Writes a blob value to a writer as two byte-array entries, clearBlob first and then
 * encryptedBlob. The bytes are read from fields a and b after a cast to kz0, which throws
 * ClassCastException for any other type.
 */
package unnamed;

import java.io.IOException;

public final class EncryptedBlobSerializer implements gj7 {
    public static final EncryptedBlobSerializer INSTANCE = new EncryptedBlobSerializer();
    public static final u34 CLEAR_BLOB_KEY = u34.c("clearBlob");
    public static final u34 ENCRYPTED_BLOB_KEY = u34.c("encryptedBlob");

    @Override
    public final void a(Object value, Object output) throws IOException {
        mx3 blob = (mx3) value;
        hj7 writer = (hj7) output;
        byte[] clearBlob = ((kz0) blob).a;
        writer.a(CLEAR_BLOB_KEY, clearBlob);
        byte[] encryptedBlob = ((kz0) blob).b;
        writer.a(ENCRYPTED_BLOB_KEY, encryptedBlob);
    }

}
