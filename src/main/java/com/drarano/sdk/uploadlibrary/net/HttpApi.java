/*
 * Wraps each video-cloud endpoint as one static call. Each call builds an OkHttpUtils request to
 * HOST plus a fixed path and hands the caller's callback to execute, so results arrive only
 * through that callback. GET calls put their params in the query string, and POST calls send them
 * as form fields. The token and upload calls take a StringCallback and get the raw body. The
 * others take a ResultCallback typed to the matching response bean, so the body is parsed into
 * that bean.
 */
package com.drarano.sdk.uploadlibrary.net;

import com.drarano.sdk.uploadlibrary.net.bean.CreateFolderResp;
import com.drarano.sdk.uploadlibrary.net.bean.FolderListResp;
import com.drarano.sdk.uploadlibrary.net.bean.LoginResp;
import com.drarano.sdk.uploadlibrary.net.bean.PlayUrlResp;
import com.drarano.sdk.uploadlibrary.net.bean.VideoInfoResp;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Holds no per-instance state; every request URL is HOST plus a path. HOST is fixed when the class
 * loads, so setting the property afterwards does not change where requests go, and with no
 * property the built-in default is used.
 */
public class HttpApi {

    /**
     * 视频云的地址，设置 wealth.upload.url 时发到该地址
     */
    private static final String HOST = System.getProperty("wealth.upload.url", "https://open.videocloud.example/");

    /**
     * 获取上传视频的token
     */
    public static void getUploadToken(StringCallback callback) {
        // POST with no params; the reply is handed over unparsed as a string.
        OkHttpUtils.post().url(HOST + "api/video/file/jdk_upload_token.do")
                .build()
                .execute(callback);
    }

    /**
     * 获取文件夹的列表
     */
    public static void getFolderList(String token, ResultCallback<FolderListResp> callback) {
        OkHttpUtils.get().url(HOST + "api/video/file/folder_list.do")
                .addParams("token", token)
                .build()
                .execute(callback);
    }

    /**
     * 创建文件夹
     */
    public static void createFolder(String token, String folderName, ResultCallback<CreateFolderResp> callback) {
        OkHttpUtils.get().url(HOST + "api/video/file/create_folder.do")
                .addParams("token", token)
                .addParams("folder_name", folderName)
                .build()
                .execute(callback);
    }

    /**
     * 登陆
     */
    public static void login(String userName, String password, String createTime, ResultCallback<LoginResp> callback) {
        // Sends user name, password and create time as form fields; the parsed LoginResp carries
        // the token value in data.
        OkHttpUtils.post().url(HOST + "api/manage/user/get_token.do")
                .addParams("user_name", userName)
                .addParams("password", password)
                .addParams("create_time", createTime)
                .build()
                .execute(callback);
    }

    /**
     * 上传视频
     */
    public static void uploadFile(String fileName, String fileSize, String userId, String videoRid, String folderId, String isTranscode, String callBackUrl, StringCallback callback) {
        // Every argument is a String and goes out as a form field under the key written here, such
        // as userID or folderid, so renaming a Java parameter leaves the wire name unchanged.
        OkHttpUtils.post().url(HOST + "api/video/file/jdk_file_upload.do")
                .addParams("fileName", fileName)
                .addParams("fileSize", fileSize)
                .addParams("userID", userId)
                .addParams("videoRid", videoRid)
                .addParams("folderid", folderId)
                .addParams("istranscode", isTranscode)
                .addParams("callBackUrl", callBackUrl)
                .build()
                .execute(callback);
    }


    /**
     * 上传完成后通知云端（与 uploadFile 是同一个接口）
     */
    public static void notifyUploadCompleted(String fileName, String fileSize, String userId, String videoRid, String folderId, String isTranscode, String callBackUrl, StringCallback callback) {
        // Sends exactly the same request as uploadFile, to the same endpoint with the same fields;
        // only the method name differs.
        uploadFile(fileName, fileSize, userId, videoRid, folderId, isTranscode, callBackUrl, callback);
    }

    /**
     * 上传后获取视频的信息
     */
    public static void getVideoInfo(String token, String fileName, ResultCallback<VideoInfoResp> callback) {
        // GET with token and fileName in the query; the body is parsed into VideoInfoResp, whose
        // data holds a source path and id strings.
        OkHttpUtils.get().url(HOST + "api/video/file/jdk_get_info.do")
                .addParams("token", token)
                .addParams("fileName", fileName)
                .build()
                .execute(callback);
    }


    /**
     * 获得视频的播放地址
     */
    public static void getPlayUrl(String token, String id, ResultCallback<PlayUrlResp> callback) {
        // The id is passed as given; the reply is parsed into PlayUrlResp, which holds a list of
        // play entries and a play count.
        OkHttpUtils.get().url(HOST + "api/video/list/get_playurl.do")
                .addParams("token", token)
                .addParams("id", id)
                .build()
                .execute(callback);
    }
}
