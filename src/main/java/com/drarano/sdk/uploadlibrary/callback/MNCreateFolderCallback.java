/*
 * Receives the new folder's id, or an error code and message.
 */
package com.drarano.sdk.uploadlibrary.callback;

public interface MNCreateFolderCallback {
    void onSuccess(String folderId);
    void onError(String errorCode, String errorMsg);
}
