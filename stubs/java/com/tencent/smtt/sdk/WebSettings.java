// Stand-in for the X5 TBS settings: sets the same options on the platform WebView's settings.
package com.tencent.smtt.sdk;

public class WebSettings {

    public static final int LOAD_NO_CACHE = android.webkit.WebSettings.LOAD_NO_CACHE;

    public enum LayoutAlgorithm {
        NORMAL,
        SINGLE_COLUMN,
        NARROW_COLUMNS
    }

    public enum PluginState {
        ON,
        ON_DEMAND,
        OFF
    }

    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setJavaScriptEnabled(boolean flag) {
        settings.setJavaScriptEnabled(flag);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        settings.setJavaScriptCanOpenWindowsAutomatically(flag);
    }

    public void setAllowFileAccess(boolean allow) {
        settings.setAllowFileAccess(allow);
    }

    @SuppressWarnings("deprecation")
    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
    }

    public void setSupportZoom(boolean support) {
        settings.setSupportZoom(support);
    }

    public void setBuiltInZoomControls(boolean enabled) {
        settings.setBuiltInZoomControls(enabled);
    }

    public void setUseWideViewPort(boolean use) {
        settings.setUseWideViewPort(use);
    }

    public void setSupportMultipleWindows(boolean support) {
        settings.setSupportMultipleWindows(support);
    }

    public void setDisplayZoomControls(boolean enabled) {
        settings.setDisplayZoomControls(enabled);
    }

    public void setDomStorageEnabled(boolean flag) {
        settings.setDomStorageEnabled(flag);
    }

    public void setGeolocationEnabled(boolean flag) {
        settings.setGeolocationEnabled(flag);
    }

    public void setCacheMode(int mode) {
        settings.setCacheMode(mode);
    }

    /** Newer platforms dropped the application cache; there the call has nothing to set. */
    @SuppressWarnings("deprecation")
    public void setAppCacheEnabled(boolean flag) {
        try {
            settings.setAppCacheEnabled(flag);
        } catch (LinkageError | UnsupportedOperationException e) {
            // no application cache on this platform
        }
    }

    @SuppressWarnings("deprecation")
    public void setAppCacheMaxSize(long size) {
        try {
            settings.setAppCacheMaxSize(size);
        } catch (LinkageError | UnsupportedOperationException e) {
            // no application cache on this platform
        }
    }

    /** Newer platforms dropped plugins; there the call has nothing to set. */
    @SuppressWarnings("deprecation")
    public void setPluginState(PluginState state) {
        try {
            settings.setPluginState(android.webkit.WebSettings.PluginState.valueOf(state.name()));
        } catch (LinkageError | UnsupportedOperationException e) {
            // no plugins on this platform
        }
    }
}
