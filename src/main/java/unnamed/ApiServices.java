package unnamed;

import ru.talvira.app.api.ApiClient;
import ru.talvira.app.storage.AppContext;

public final class ApiServices {
    public final ApiClient api;
    public final AppContext storage;

    /**
     * The repository comes first in the parameters, although api is declared first.
     */
    public ApiServices(AppContext historyRepository, ApiClient apiClient) {
        this.storage = historyRepository;
        this.api = apiClient;
    }
}
