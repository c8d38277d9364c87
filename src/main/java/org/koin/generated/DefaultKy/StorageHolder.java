/*
 * Holds one required StorageProvider; the getClass call rejects null with NullPointerException
 * during construction.
 */
package org.koin.generated.DefaultKy;

public final class StorageHolder {
    public final StorageProvider storage;

    public StorageHolder(StorageProvider storage) {
        storage.getClass();
        this.storage = storage;
    }
}
