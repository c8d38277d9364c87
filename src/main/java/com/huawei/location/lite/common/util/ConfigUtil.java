package com.huawei.location.lite.common.util;

/**
 * 配置工具类
 *
 */
public abstract class ConfigUtil {
    /**
     * getDefaultConfig
     *
     * @return empty String
     */
    public static String getDefaultConfig() {
        // Always returns an empty string, so there is no default configuration.
        return "";
    }
}
