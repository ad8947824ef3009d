/*
 * Helpers for picking a video through the system chooser and turning the returned Uri into a
 * file-system path when the Uri allows it.
 */
package com.drarano.sdk.uploadlibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FileUtils {

    /**
     * 选择视频文件的 Intent
     */
    public static Intent createGetContentIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        // CATEGORY_OPENABLE limits the choice to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    /**
     * Uri 转文件路径：file:// 直接取，content:// 查 DATA 列；取不到时返回 null
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Scheme comparison ignores case; a Uri with any other scheme, or none, falls through to
        // the final null.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                // moveToFirst is false for an empty cursor, and getColumnIndex returns -1 when the
                // DATA column is missing; both cases end in null.
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (RuntimeException e) {
                return null;
            } finally {
                // The finally block closes the cursor even when a value was already returned from
                // inside the try.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }
}
