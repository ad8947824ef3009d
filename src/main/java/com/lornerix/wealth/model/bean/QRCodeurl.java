/*
 * Wraps a single URL string whose getter passes the value through the inherited notNull helper.
 */
package com.lornerix.wealth.model.bean;

public class QRCodeurl extends Data {
    private String url;

    public String getUrl() {
        return notNull(url);
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
