// Stand-in for the X5 TBS geolocation answer: passed on to the platform WebView's callback.
package com.tencent.smtt.export.external.interfaces;

public interface GeolocationPermissionsCallback {

    void invoke(String origin, boolean allow, boolean retain);
}
