// Stand-in for the xcheng permission library callback: hears whether the platform granted the requested permissions.
package com.xcheng.permission;

public interface OnRequestCallback {

    void onAllowed();

    void onRefused(DeniedResult deniedResult);
}
