/*
 * IOException that carries the ApiResponse it was raised for, so handlers can inspect that
 * response.
 */
package unnamed;

import java.io.IOException;
import ru.talvira.api.model.ApiResponse;

public final class ResponseIOException extends IOException {
    public final ApiResponse response;

    public ResponseIOException(ApiResponse response) {
        this.response = response;
    }
}
