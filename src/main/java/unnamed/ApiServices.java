package unnamed;

import ru.talvira.app.api.ApiClient;

public final class ApiServices {
    public final ApiClient api;
    public final HistoryRepository storage;

    /**
     * The repository comes first in the parameters, although api is declared first.
     */
    public ApiServices(HistoryRepository historyRepository, ApiClient apiClient) {
        this.storage = historyRepository;
        this.api = apiClient;
    }
}
