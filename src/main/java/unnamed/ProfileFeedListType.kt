package unnamed

import ru.talvira.api.model.ApiProfileFeed
import ru.talvira.api.model.ApiResponse

class ProfileFeedListType : ddb<ApiResponse<List<ApiProfileFeed>>>()
