// Stand-in for the X5 TBS load error: the app's pages take it and read nothing of it.
package com.tencent.smtt.export.external.interfaces;

public class WebResourceError {
}
