/*
 * LoadResult carrying a required code string, a status that is also given to the superclass, and
 * an optional detail. getStatus returns the local copy of the status.
 */
package org.koin.generated.DefaultKy;

public final class ResultCode extends LoadResult {
    public final int status;
    public final String code;
    public final String detail;

    public ResultCode(String code, int status, String detail) {
        super(status);
        code.getClass();
        this.status = status;
        this.code = code;
        this.detail = detail;
    }

    @Override
    public final int getStatus() {
        return this.status;
    }
}
