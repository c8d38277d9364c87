/*
 * Constants for fetching and caching the activity-recognition model file: the download endpoint
 * and service fields, the storage keys for the saved model's metadata, and a model directory path
 * built once when the class loads.
 */
package com.huawei.hms.location.activity;

import com.huawei.hms.location.activity.util.Un7zUtil;

import java.io.File;

import nh.s1_2;

public class RiemannConstants {
    public static final String KIT_NAME = "Location";
    public static final String LOCATION_ACTIVITY_KIT = "Location-ACTIVITY-";
    public static final String MODEL_FILE_NAME = "Ml_Location.net";
    public static final String MODEL_FILE_PATH;
    /**
     * Read as milliseconds, 604800000 equals 7 × 24 × 3600 × 1000, which is seven days.
     */
    public static final long MODEL_SPECIFY_INTERVAL = 604800000;
    public static final String REQUEST_DOWNLOAD_FILE = "/location/v1/getFileDownloadUrl";
    public static final String SERVICE_TYPE = "activitityRecognition";
    public static final String SPLIT = "-";
    public static final String SP_MODEL_FILE_NAME = "spModelFileName";
    public static final String SP_MODEL_LAST_SAVE_TIME = "spModelLastTime";
    public static final String SP_MODEL_VERSION_NUM = "spModelVersionNum";
    public static final String SUB_TYPE = "01";

    static {
        StringBuilder sb = new StringBuilder();
        sb.append(Un7zUtil.getFilePath(s1_2.a()));
        sb.append(File.separator);
        // The trailing separator lets a file name such as MODEL_FILE_NAME be appended directly to
        // this path.
        MODEL_FILE_PATH = sb.toString();
    }
}
