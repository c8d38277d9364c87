package unnamed

import ru.talvira.api.model.ApiProfileFeed
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as ddb

class ProfileFeedListType : ddb<ApiResponse<List<ApiProfileFeed>>>()
