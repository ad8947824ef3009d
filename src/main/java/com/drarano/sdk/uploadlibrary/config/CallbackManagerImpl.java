/*
 * Runs the SDK's network workflow: a repeating login keeps userToken fresh, and each upload passes
 * through a chain of asynchronous requests that hand off to one another through shared fields.
 * registerCallback starts the login loop on a CommonHandler. processUploadFile fetches an upload
 * token, then the video info that supplies the storage key, then uploads the file with the Qiniu
 * UploadManager, notifies the server and finally fetches play URLs for the returned video id.
 * Folder creation and listing reuse userToken and report an empty token as code "404". Upload
 * failures reach MNUploadCallback with an ErrorCode constant.
 */
package com.drarano.sdk.uploadlibrary.config;

import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;

import com.drarano.sdk.uploadlibrary.callback.MNCreateFolderCallback;
import com.drarano.sdk.uploadlibrary.callback.MNExsistFoldersCallback;
import com.drarano.sdk.uploadlibrary.callback.MNRegisterCallback;
import com.drarano.sdk.uploadlibrary.callback.MNUploadCallback;
import com.drarano.sdk.uploadlibrary.net.HttpApi;
import com.drarano.sdk.uploadlibrary.net.ResultCallback;
import com.drarano.sdk.uploadlibrary.net.bean.CreateFolderResp;
import com.drarano.sdk.uploadlibrary.net.bean.FolderListResp;
import com.drarano.sdk.uploadlibrary.net.bean.LoginResp;
import com.drarano.sdk.uploadlibrary.net.bean.MNUser;
import com.drarano.sdk.uploadlibrary.net.bean.PlayUrlResp;
import com.drarano.sdk.uploadlibrary.net.bean.VideoInfo;
import com.drarano.sdk.uploadlibrary.net.bean.VideoInfoResp;
import com.drarano.sdk.uploadlibrary.utils.MD5Util;
import com.drarano.sdk.uploadlibrary.utils.TimeUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.http.UrlConverter;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class CallbackManagerImpl implements CallbackManager, CommonHandler.HandlerCallBack {

  /**
   * 使用七牛上传器
   */
  private UploadManager uploadManager;
  /**
   * 用户token
   */
  private String userToken;

  /**
   * Receives the first successful login and every login failure; unregisterCallback clears it.
   */
  private MNRegisterCallback registerCallback;

  /**
   * 上传文件信息
   */
  private VideoInfo      videoInfo;
  /**
   * 上传文件信息token key，上传key
   */
  private String         uploadTokenKey;
  /**
   * 上传文件信息token value
   */
  private String uploadTokenValue;

  /**
   * Folder of the current upload, sent to the server in onUploadCompleted.
   */
  private String folderId;
  /**
   * Callback of the most recent processUploadFile call; every step of the upload chain reports to
   * it, so a new upload replaces it for any upload still in flight.
   */
  private MNUploadCallback callback;
  /**
   * 上传的文件路径
   */
  private String uploadFilePath;

  /**
   * File, name and size of the current upload, captured in processUploadFile before any request is
   * sent; the size goes to the server as a decimal string.
   */
  private File           uploadFile;
  private long fileSize;
  private String uploadFileName;


  /**
   * Message code of the token refresh loop.
   */
  private static final int REFRESH_USER_TOKEN = 0;
  /**
   * 9 * 60 * 1000 = 540000 ms, so userToken is refreshed every nine minutes after the first,
   * immediate login.
   */
  private static final long REFRESH_INTERVAL = 9*60*1000;

  /**
   * Created by registerCallback and set to null by unregisterCallback; drives the refresh loop.
   */
  private CommonHandler mHandler;
  /**
   * 是否是第一次刷新 userToken
   */
  private boolean isFirstRefreshUserToken = true;

  /**
   * 获取视频信息
   */
  private void getUploadVideoInfo() {
    // Requests video info for the file name with the current userToken; a transport failure is
    // reported as 1003, the same code as a 403 reply.
    HttpApi.getVideoInfo(userToken, uploadFileName, new ResultCallback<VideoInfoResp>() {
      @Override public void onError(Call call, Exception e, int id) {
        e.printStackTrace();
        callback.onError(ErrorCode.ERROR_VIDEO_INFO_TOKEN_INVALID, "获取上传文件信息失败");
      }

      @Override public void onResponse(VideoInfoResp response, int id) {
        if (response != null) {
          if (response.isSuccessFully() && response.data != null) {
            videoInfo = response.data;
            if (videoInfo != null) {
              // The server's source path becomes the storage key passed to uploadManager.put.
              uploadTokenKey = videoInfo.getSourcePath();
              startUploadFile();
            }
          } else {
            // Only code "403" maps to ERROR_VIDEO_INFO_TOKEN_INVALID; every other failure code
            // maps to ERROR_VIDEO_INFO_OTHER.
            if ("403".equals(response.code)) {
              callback.onError(ErrorCode.ERROR_VIDEO_INFO_TOKEN_INVALID, "获取上传文件信息失败:"+ response.msg);
            } else {
              // 404 及其他失败
              callback.onError(ErrorCode.ERROR_VIDEO_INFO_OTHER, "获取上传文件信息失败:"+ response.msg);
            }
          }
        } else {
          callback.onError(ErrorCode.ERROR_VIDEO_INFO_OTHER, "获取上传文件信息失败");
        }
      }
    });
  }
  /**
   * 上传完成后的操作，需要给服务端一个返回的上传结果
   */
  private void onUploadCompleted(){
    // Needs the user id and video rid that getUploadVideoInfo stored.
    if (videoInfo != null) {
      // Sends file name, size, user id, video rid and folder id; the last two string arguments are
      // sent empty.
      HttpApi.notifyUploadCompleted(uploadFileName, String.valueOf(fileSize), ""+videoInfo.getUserId(),
          ""+videoInfo.getVideoRid(), folderId, "", "", new StringCallback() {
        @Override public void onError(Call call, Exception e, int id) {
          e.printStackTrace();
          if (callback != null) {
            callback.onError(ErrorCode.ERROR_NOTIFY_CLOUD, "" + e.getMessage());
          }
        }

        @Override public void onResponse(String response, int id) {
          if (callback != null) {
            // A successful reply body is the new video id, which getPlayUrl uses; an empty body or
            // the literal "error" (compared case-sensitively here) counts as failure.
            if (TextUtils.isEmpty(response) || "error".equals(response)) {
              callback.onError(ErrorCode.ERROR_NOTIFY_CLOUD, "" + response);
            }else{
              //根据videoId获取播放地址
              getPlayUrl(response);
            }
          }
        }
      });
    }
  }

  private void startUploadFile() {
    // The UploadManager is built once and reused for later uploads, so changing the property after
    // the first upload has no effect.
    if (uploadManager == null) {
      final String uploadUrl = System.getProperty("wealth.upload.url");
      // Example: with the property set to a URL whose authority is host:port, the zone lists only
      // that host:port, and the converter rewrites every request URL to the full property value.
      if (uploadUrl != null) {
        // 上传地址由设置指定时，不再查询七牛的上传域名，上传请求都发到这个地址
        uploadManager = new UploadManager(new Configuration.Builder().useHttps(false)
            .zone(new FixedZone(new String[]{Uri.parse(uploadUrl).getAuthority()}))
            .urlConverter(new UrlConverter() {
              @Override public String convert(String url) {
                return uploadUrl;
              }
            }).build());
      } else {
        uploadManager = new UploadManager();
      }
    }
    // Progress values are forwarded to the upload callback while the upload runs.
    UploadOptions options = new UploadOptions(null, null, false, new UpProgressHandler() {
      public void progress(String key, double percent) {
        if (callback != null) {
          callback.onUploading(percent);
        }
      }
    }, null);
    // Uploads under the key from the video info, authorised by the token value fetched in
    // processUploadFile.
    uploadManager.put(uploadFile, uploadTokenKey, uploadTokenValue, new UpCompletionHandler() {
      public void complete(String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
          // Reading key and hash only checks that both are present; a missing one throws
          // JSONException, which reports 1006, and the server is not notified.
          try {
            response.getString("key");
            response.getString("hash");
            onUploadCompleted();
          } catch (JSONException e) {
            callback.onError(ErrorCode.ERROR_UPLOAD_RESULT_PARSE, "上传回复解析错误");
          }
        } else {
          // Any non-OK response info, including network failures, reports ERROR_UPLOAD with an
          // empty message.
          callback.onError(ErrorCode.ERROR_UPLOAD, "");
        }
      }
    }, options);
  }


  /**
   * 创建新文件夹
   *
   * @param folderName           文件夹名称
   * @param createFolderCallback 创建文件夹回调
   */
  void createFolder(String folderName, final MNCreateFolderCallback createFolderCallback) {
    // A null callback or an empty name throws at once; an empty userToken, meaning no successful
    // login yet, is reported through the callback as code "404".
    if (createFolderCallback == null) {
      throw new IllegalArgumentException("");
    }
    if (TextUtils.isEmpty(folderName)) {
      throw new IllegalArgumentException("文件夹名称不能为空");
    }
    if (TextUtils.isEmpty(userToken)) {
      createFolderCallback.onError("404", "");
    }else{
      HttpApi.createFolder(userToken, folderName, new ResultCallback<CreateFolderResp>() {
        @Override public void onError(Call call, Exception e, int id) {
          e.printStackTrace();
          // Transport errors pass the request id as the code.
          createFolderCallback.onError("" + id, "" + e.getMessage());
        }

        @Override public void onResponse(CreateFolderResp response, int id) {
          if (response != null) {
            if (response.isSuccessFully()) {
              createFolderCallback.onSuccess(response.data);
            } else {
              createFolderCallback.onError("" + response.code, "" + response.msg);
            }
          }
        }
      });
    }

  }

  /**
   * Looks up play URLs for a video id with the current userToken and hands the data list, together
   * with the id, to the upload callback's onSuccess.
   */
  void getPlayUrl(final String videoId) {
    if (!TextUtils.isEmpty(userToken)) {
      HttpApi.getPlayUrl(userToken, videoId, new ResultCallback<PlayUrlResp>() {
        @Override public void onError(Call call, Exception e, int id) {
          callback.onError(ErrorCode.ERROR_PLAY_URL, ""+id);
        }

        @Override public void onResponse(PlayUrlResp response, int id) {
          if (response != null) {
            if (response.isSuccessFully()) {
              if (response.data != null && response.data.dataList != null) {
                if (callback != null) {
                  callback.onSuccess(videoId, response.data.dataList);
                }
              }
            } else {
              // The message is the request id followed directly by the server message, e.g. id 3
              // and msg "x" give "3x".
              callback.onError(ErrorCode.ERROR_PLAY_URL, id+response.msg);
            }
          } else {
            callback.onError(ErrorCode.ERROR_PLAY_URL, "" + id);
          }
        }
      });
    }

  }

  @Override public void handleMessage(Message msg) {
    // Each refresh schedules the next one REFRESH_INTERVAL later, so the loop runs until
    // unregisterCallback removes pending messages.
    switch (msg.what) {
      case REFRESH_USER_TOKEN:
        refreshUserToken();
        mHandler.sendEmptyMessageDelayed(REFRESH_USER_TOKEN, REFRESH_INTERVAL);
        break;
    }
  }


  /**
   * 上传文件
   *
   * @param file           文件
   * @param folderId       文件夹id
   * @param callback  回调
   */
  void processUploadFile(File file, String folderId, MNUploadCallback callback) {
    // A missing file throws before any field changes.
    if (!file.exists()) {
      throw new IllegalArgumentException("找不到该文件");
    }
    uploadFile = file;
    uploadFileName = uploadFile.getName();
    fileSize = uploadFile.length();
    if (TextUtils.isEmpty(uploadFileName)) {
      throw new IllegalStateException("上传文件名不能为空");
    }

    if (callback == null) {
      throw new IllegalStateException("");
    }

    this.callback = callback;
    this.folderId = folderId;

    // First step of the chain: the upload token needs no userToken, and the reply body is the
    // token itself; an empty body or "error" in any letter case counts as failure.
    HttpApi.getUploadToken(new StringCallback() {
      @Override public void onError(Call call, Exception e, int id) {
        e.printStackTrace();
        CallbackManagerImpl.this.callback.onError(ErrorCode.ERROR_UPLOAD_TOKEN_KEY, "获取文件上传token失败 ");
      }

      @Override public void onResponse(String response, int id) {
        if (TextUtils.isEmpty(response) || "error".equalsIgnoreCase(response)) {
          CallbackManagerImpl.this.callback.onError(ErrorCode.ERROR_UPLOAD_TOKEN_KEY, "获取文件上传token失败:"+response);
        } else {
          uploadTokenValue = response;

          // The chain moves on only after the token value is stored, because startUploadFile needs
          // it.
          getUploadVideoInfo();
        }
      }
    });
  }


  /**
   * 登录获取用户token
   */
  void refreshUserToken() {
    // Reads credentials from the MNUploader singleton; without stored credentials no request is
    // sent.
    MNUser mMNUser = MNUploader.getInstance().getMNUser();
    if (mMNUser != null) {
      String createTime = TimeUtils.getCreateTime();
      // The password is hashed twice, md5(md5(password) + "#" + createTime), e.g. password p at
      // time t sends md5(md5(p) + "#" + t), so each login carries the timestamp it was hashed
      // with.
      String password = MD5Util.getMd5Value(mMNUser.getPassword());
      password = MD5Util.getMd5Value(password + "#" + createTime);
      String userName = mMNUser.getUsername();
      HttpApi.login(userName, password, createTime, new ResultCallback<LoginResp>() {
        @Override public void onError(Call call, Exception e, int id) {
          e.printStackTrace();
          if (registerCallback != null) {
            registerCallback.onError(ErrorCode.ERROR_LOGIN_TOKEN, "");
          }
        }

        @Override public void onResponse(LoginResp response, int id) {
          if (response != null) {
            if (response.isSuccessFully()) {
              // An empty token in a successful reply leaves the previous userToken in place.
              if (!TextUtils.isEmpty(response.data)) {
                userToken = response.data;

                // onSuccess fires only on the first successful login while a callback is set;
                // later refreshes update the token silently, while failures are reported every
                // time.
                if (registerCallback != null && isFirstRefreshUserToken) {
                  registerCallback.onSuccess(ErrorCode.SUCC_REGISTER);
                  isFirstRefreshUserToken = false;
                }
              }
            }else if (registerCallback != null) {
              registerCallback.onError(ErrorCode.ERROR_LOGIN_TOKEN, "" + response.msg);
            }

          }
        }
      });

    }
  }

  /**
   * 注册回调
   * @param registerCallback
   */
  public void registerCallback(MNRegisterCallback registerCallback){
    // Each call builds a new CommonHandler bound to the calling thread's Looper and posts an
    // immediate refresh; the handler then keeps rescheduling itself.
    this.registerCallback = registerCallback;
    mHandler = new CommonHandler(this);
    mHandler.sendEmptyMessage(REFRESH_USER_TOKEN);
  }

  /**
   * 请求已经存在的文件夹
   * @param exsistFolderscallback
   */
  void requestExsistFolders(final MNExsistFoldersCallback exsistFolderscallback){
    // Same preconditions as createFolder: a null callback throws, and an empty userToken is
    // reported as "404".
    if (exsistFolderscallback == null) {
      throw new IllegalArgumentException("");
    }
    if (!TextUtils.isEmpty(userToken)) {
      HttpApi.getFolderList(userToken, new ResultCallback<FolderListResp>() {
        @Override public void onError(Call call, Exception e, int id) {
          e.printStackTrace();
          exsistFolderscallback.onError("" + id, "" + e.getMessage());
        }

        @Override public void onResponse(FolderListResp response, int id) {
          if (response != null) {
            if (response.isSuccessFully()) {
              if (exsistFolderscallback != null) {
                exsistFolderscallback.onSuccess(response.data);
              }
            } else {
              if (exsistFolderscallback != null) {
                exsistFolderscallback.onError("" + response.code, "" + response.msg);
              }
            }
          }
        }
      });
    }else{
      exsistFolderscallback.onError("404", "");
    }

  }

  public void unregisterCallback() {
    // Removing all messages stops the refresh loop; userToken keeps its last value.
    registerCallback = null;
    if (mHandler != null) {
      mHandler.removeCallbacksAndMessages(null);
      mHandler = null;
    }
  }
}
