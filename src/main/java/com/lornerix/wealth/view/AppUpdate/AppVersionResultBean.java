/*
 * Holds an app version result extending Data: status, version, description and download URL, with
 * getters that pass values through StringToInt and notNull instead of returning the raw fields.
 */
package com.lornerix.wealth.view.AppUpdate;

import com.lornerix.wealth.model.bean.Data;

public class AppVersionResultBean  extends Data {
    private int appStatus;
    private String version;
    private String description;
    private String downloadUrl;

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    /**
     * Version is kept as the raw string from setVersion and converted to an int on each read.
     */
    public int getVersion() {
        return StringToInt(version);
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescription() {
        return notNull(description);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadUrl() {
        return notNull(downloadUrl);
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
