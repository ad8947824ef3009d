/*
 * Compresses a local image with Luban and uploads the result to Qiniu storage, reporting progress,
 * the final image URL or the failure through UploadCallBack. getLubanPath starts the compression
 * and passes the compressed file, or the original path if compression fails, to upload. upload
 * builds a fresh UploadManager per call, optionally pinned to an upload address taken from a
 * system property. On success it joins an image host prefix with the key Qiniu returns.
 */
package com.lornerix.wealth.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.lornerix.wealth.base.IHttpService;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.http.UrlConverter;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 图片先用 Luban 压缩，再上传到七牛云；成功时回调图片的访问地址（图片域名 + 七牛返回的 key）
 */

public class UpLoadImage {

    public interface UploadCallBack {
        void success(String url);

        void fail(String key, ResponseInfo info);

        void progress(int progress);
    }

    /**
     * @param path     本地图片路径
     * @param key      七牛的文件名，空串时由七牛生成
     * @param token    七牛上传凭证
     * @param callBack 结果回调（主线程）
     */
    public void getLubanPath(Context context, final String path, final String key, final String token, final UploadCallBack callBack) {
        // ignoreBy(100) leaves files smaller than about 100 KB uncompressed; success and error
        // both lead to upload, so the callback is reached either way.
        Luban.with(context)
                .load(path)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        upload(file.getAbsolutePath(), key, token, callBack);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩失败时上传原图
                        upload(path, key, token, callBack);
                    }
                }).launch();
    }

    private void upload(String filePath, String key, String token, final UploadCallBack callBack) {
        final String uploadUrl = System.getProperty("wealth.upload.url");
        Configuration.Builder builder = new Configuration.Builder().useHttps(false);
        // The property is read on every upload, so a change takes effect on the next call; when it
        // is null, Qiniu's normal zone lookup is used.
        if (uploadUrl != null) {
            // 上传地址由设置指定时，不再查询七牛的上传域名，上传请求都发到这个地址
            builder.zone(new FixedZone(new String[]{Uri.parse(uploadUrl).getAuthority()}));
            // FixedZone gets only the host-and-port authority of the address, and the converter
            // then replaces every request URL the SDK builds with that same address.
            builder.urlConverter(new UrlConverter() {
                @Override
                public String convert(String url) {
                    return uploadUrl;
                }
            });
        }
        UploadManager uploadManager = new UploadManager(builder.build());
        // Only the progress handler is set; percent runs from 0.0 to 1.0, so 0.42 is reported as
        // 42.
        UploadOptions options = new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                callBack.progress((int) (percent * 100));
            }
        }, null);
        uploadManager.put(filePath, TextUtils.isEmpty(key) ? null : key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // Both an OK status and a JSON body are required; a response without a body goes
                // to fail.
                if (info.isOK() && response != null) {
                    String imgHost = System.getProperty("wealth.img.url", IHttpService.IMG_URL);
                    // The key in the response is preferred and the requested key is only the
                    // fallback; the host comes from a system property or IHttpService.IMG_URL.
                    callBack.success(imgHost + response.optString("key", key));
                } else {
                    callBack.fail(key, info);
                }
            }
        }, options);
    }
}
