/*
 * Shows message as a short Toast using the mContext of MNUploader.getInstance(), so that field
 * must hold a usable context first.
 */
package com.drarano.sdk.uploadlibrary.utils;

import android.widget.Toast;

import com.drarano.sdk.uploadlibrary.config.MNUploader;

public class MNToastUtils {

    public void show(String message) {
        Toast.makeText(MNUploader.getInstance().mContext, message, Toast.LENGTH_SHORT).show();
    }
}
