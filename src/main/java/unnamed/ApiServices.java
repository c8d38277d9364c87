/*
 * Holds the API client and app storage context together so both travel as one object.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;
import ru.talvira.app.storage.AppContext;

public final class ApiServices {
    public final ApiClient api;
    public final AppContext storage;

    public ApiServices(AppContext storage, ApiClient api) {
        this.storage = storage;
        this.api = api;
    }
}
