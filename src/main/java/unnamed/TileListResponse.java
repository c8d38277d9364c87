/*
 * Response model read from JSON through the code and tileInfoList fields and exposed by read-only
 * getters; the constructor stores the given list reference.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TileListResponse {
    @JsonField("code")
    private String code;

    @JsonField("tileInfoList")
    private List<TileInfo> tileInfoList;

    public final String getCode() {
        return this.code;
    }

    public final List getTileInfoList() {
        return this.tileInfoList;
    }

    public TileListResponse(String str, ArrayList list) {
        this.code = str;
        this.tileInfoList = list;
    }
}
