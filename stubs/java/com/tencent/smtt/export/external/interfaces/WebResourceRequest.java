// Stand-in for the X5 TBS resource request: the address the platform WebView is loading.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {

    Uri getUrl();
}
