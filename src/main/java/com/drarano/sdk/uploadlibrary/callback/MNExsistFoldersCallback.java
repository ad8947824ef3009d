/*
 * Receives the existing folders as FolderBean items, or a string error code and message.
 */
package com.drarano.sdk.uploadlibrary.callback;

import com.drarano.sdk.uploadlibrary.net.bean.FolderBean;

import java.util.List;

public interface MNExsistFoldersCallback {
    void onSuccess(List<FolderBean> list);
    void onError(String errorCode, String errorMsg);
}
