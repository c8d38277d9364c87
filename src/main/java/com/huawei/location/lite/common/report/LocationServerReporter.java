/*
 * Sends the result of a location server API call to Tracker. Builder creates a ReportBuilder with
 * service name Location_serverApi, fills in the api name and app id, and calls setEndTime in
 * finish. It then hands that builder to a LocationServerReporter, whose report adds the
 * transaction id and result code, sends it both instantly and batched, then resets it.
 */
package com.huawei.location.lite.common.report;

/**
 * Reports the result of a location server API call.
 *
 */
public class LocationServerReporter {
    public ReportBuilder reportBuilder;

    public LocationServerReporter(ReportBuilder builder) {
        this.reportBuilder = builder;
    }

    /**
     * report
     *
     * @param transactionId request transactionId
     * @param resultCode resultCode
     */
    public void report(final String transactionId, String resultCode) {
        // Both Tracker calls get the same builder after it has been filled in here, so reset must
        // stay after them.
        reportBuilder.setTransactionId(transactionId);
        reportBuilder.setResultCode(resultCode);
        Tracker.getInstance().reportInstant(reportBuilder);
        Tracker.getInstance().reportBatched(reportBuilder);
        reportBuilder.reset();
    }

    /**
     * Builder class
     *
     */
    public static class Builder {
        public ReportBuilder reportBuilder;

        public Builder() {
            reportBuilder = new ReportBuilder();
            reportBuilder.setServiceName("Location_serverApi");
        }

        public Builder setApiName(String apiName) {
            reportBuilder.setApiName(apiName);
            return this;
        }

        public Builder setAppId(String appId) {
            reportBuilder.setAppId(appId);
            return this;
        }

        public Builder finish() {
            reportBuilder.setEndTime();
            return this;
        }

        /**
         * build
         *
         * @return LocationServerReporter
         */
        public LocationServerReporter build() {
            // The reporter gets the same ReportBuilder instance, not a copy, so later Builder
            // setter calls still change what report sends.
            return new LocationServerReporter(reportBuilder);
        }
    }
}
