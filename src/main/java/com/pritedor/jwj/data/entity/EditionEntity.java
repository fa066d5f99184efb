/*
 * Read-only answer of the version check. The int versionCode can be compared with the installed
 * app's version code.
 */
package com.pritedor.jwj.data.entity;

/**
 * The newest app version and where its apk lies.
 */
public class EditionEntity {

    private int versionCode;
    private String appUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
