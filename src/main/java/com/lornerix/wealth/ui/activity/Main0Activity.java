/*
 * Test screen whose three buttons start live watching, video replay or another test activity, with
 * Pangu doing the playback and reporting play status through OnWatchListener callbacks. It also
 * holds helpers that send a form-encoded SMS verification request with a random four-digit code,
 * through HttpURLConnection in HTTP_POST or through OkHttp in post, each on a background thread.
 * When a string response arrives, onSuccessCallBack reads user.UserId from it and saves it with
 * SharedPreUtil.
 */
package com.lornerix.wealth.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.seldenex.pangu.activity.WatchVideoActivity;
import com.seldenex.pangu.bean.LiveDataBean;
import com.seldenex.pangu.listener.OnLiveListener;
import com.seldenex.pangu.listener.OnWatchListener;
import com.seldenex.pangu.utils.Pangu;
import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivity;
import com.lornerix.wealth.base.BaseResponse;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.ui.fragment.LiveFragment;
import com.lornerix.wealth.ui.fragment.WatchLiveFragment;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Main0Activity extends BaseActivity {
    private CommonProtocol protocol;
    private Button tv_to_watch_live;
    private Button tv_to_watch_video;
    private Button tv_to_testb;
    /**
     * Stream address handed to Pangu.toWatchLive in toWatchLive.
     */
    private String mliveUrl = "http://hls.seldenex.com/live/b79fcfe4feb03d2a162e/playlist.m3u8?token=YOUR_TOKEN&secret=YOUR_SECRET&ckey=YOUR_CKEY";

    /**
     * One OkHttp client shared by every call made through post.
     */
    OkHttpClient client = new OkHttpClient();

    /**
     * Despite its name, holds the form-urlencoded media type used for post's request body.
     */
    public static final MediaType JSON = MediaType.parse("application/x-www-form-urlencoded");
    /**
     * Written by the worker thread in post and read by post's return statement; it starts empty,
     * so a call before any successful response returns "".
     */
    String string = "";

    public void play(View view) {
        startActivity(new Intent(this, PlayerActivity.class));
    }

    public void play2(View view) {
        // Network access must stay off the main thread on Android; any exception, including a
        // non-200 status thrown by HTTP_POST, is only printed here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The code is nextInt(9000) + 1000, so it lies between 1000 and 9999; the
                    // message text is URL-encoded as gb2312 before it is joined into the form.
                    HTTP_POST("http://service.winic.org:8009/sys_port/gateway/index.asp",
                            "id=demo_user&pwd=YOUR_PASSWORD&to=13800000000&content="+ URLEncoder.encode("【金向标】验证码{" + (new SecureRandom().nextInt(9000) + 1000) + "}，您正在注册成为金向标用户，感谢您的支持！","gb2312")+ "&time=");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public String post() throws IOException {
        StringBuilder builder = new StringBuilder();
        // nextInt(9000) gives 0 to 8999, and adding 1000 gives a four-digit code from 1000 to
        // 9999.
        int code = new SecureRandom().nextInt(9000) + 1000;
        builder.append("id=").append(URLEncoder.encode("demo_user","gb2312"));
        builder.append("&pwd=").append("YOUR_PASSWORD");
        builder.append("&to=").append("13800000000");
        String messageContent = "【金向标】验证码{" + code + "}，您正在注册成为金向标用户，感谢您的支持！";
        builder.append("&content=").append(URLEncoder.encode(messageContent,"gb2312"));
        // The time parameter is sent with an empty value.
        builder.append("&time=").append("");

        RequestBody body = RequestBody.create(JSON, builder.toString());
        final Request request = new Request.Builder()
                .url("http://service.winic.org:8009/sys_port/gateway/index.asp")
                .post(body)
                .build();

        // 请求在子线程中执行，返回的是上一次保存的结果
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs synchronously on this worker thread; a non-successful status leaves
                    // string unchanged.
                    Response response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        string = response.body().string();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return string;
    }

    /**
     * Sends the given body with POST and returns all response lines joined without separators; a
     * status other than 200 throws, while an IOException is printed and yields null.
     */
    public static String HTTP_POST(String strURL, String strPostDataAndParams) throws Exception {
        URL url = null;
        try {
            url = new URL(strURL);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            PrintWriter out = new PrintWriter(conn.getOutputStream());
            // println appends a line separator after the body, and flush pushes it out before the
            // status is read.
            out.println(strPostDataAndParams);
            out.flush();
            // getResponseCode waits for the server reply, so the request is complete before the
            // body is read.
            if (conn.getResponseCode() != 200)
                throw new Exception("HTTP_POST_ERROR_RETURN_STATUS：" + conn.getResponseCode());
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuffer line = new StringBuffer();
            String tempStr;
            while ((tempStr = reader.readLine()) != null) {
                line.append(tempStr);
            }
            reader.close();
            line.toString();
            return line.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onSuccessCallBack(int reqType, BaseResponse data) {
        super.onSuccessCallBack(reqType, data);
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        try {
            JSONObject userjson = new JSONObject(data);
            // Expects a top-level "user" object holding a "UserId" string; if either is missing or
            // data is not JSON, the JSONException is printed and nothing is saved.
            JSONObject object = userjson.getJSONObject("user");
            String userId = object.getString("UserId");
            SharedPreUtil.saveUserId(userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_main0;
    }

    @Override
    public void initView() {
        protocol = new CommonProtocol();
        tv_to_watch_live = findViewById(R.id.tv_to_watch_live);
        tv_to_watch_video = findViewById(R.id.tv_to_watch_video);
        tv_to_testb = findViewById(R.id.tv_to_testb);
        // All three buttons share this activity's onClick(View), which dispatches on the view id.
        tv_to_testb.setOnClickListener(this);

        tv_to_watch_live.setOnClickListener(this);
        tv_to_watch_video.setOnClickListener(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v, int id) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_to_watch_live://观看直播
                toWatchLive();
                break;
            case R.id.tv_to_watch_video://观看录像
                toWatchVideo();
                break;
            case R.id.tv_to_testb://测试
                UIHelper.jumpTo(mContext, TestBActivity.class);
                break;
        }
    }

    /**
     * Creates a new live broadcast through Pangu; success logs the returned LiveDataBean, failure
     * logs and toasts the error message, and the connect callbacks do nothing.
     */
    private void toCreateLive() {
        String courseKey = "thirdkey";//直播密钥
        String title = "自定义的直播名字";
        String introduction = "自定义的直播描述";
        Pangu.toLive(Main0Activity.this, "demo@example.com", "YOUR_PASSWORD", courseKey, title, introduction, true, null, false, new OnLiveListener() {
            @Override
            public void onLiveCreateSuccess(Activity activity, LiveDataBean liveDataBean) {
                Log.w("MainActivity", "LiveDataBean:" + liveDataBean.toString());
            }

            @Override
            public void onLiveCreateFailed(Activity activity, String s, Exception e) {
                Log.d("MainActivity", s);
                Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLiveConnectSuccess(Activity activity) {

            }

            @Override
            public void onLiveConnectFailed(Activity activity, String s) {

            }
        });
    }

    private void toStartExistLive() {
        // Resumes an earlier broadcast only when Pangu reports a stored channel; otherwise a toast
        // says a new broadcast must be created first.
        if (!Pangu.isExistLiveChannel()) {
            Toast.makeText(Main0Activity.this, "不存在上次直播的推流地址 需要创建直播", Toast.LENGTH_SHORT).show();
        } else {
            Pangu.toExistLive(Main0Activity.this, new LiveFragment(), true, new OnLiveListener() {
                @Override
                public void onLiveCreateSuccess(Activity activity, LiveDataBean liveDataBean) {
                }

                @Override
                public void onLiveCreateFailed(Activity activity, String s, Exception e) {

                }

                @Override
                public void onLiveConnectSuccess(Activity activity) {

                }

                @Override
                public void onLiveConnectFailed(Activity activity, String s) {

                }
            });
        }
    }

    private void getVideoList() {

    }


    private void toWatchLive() {
        String mliveName = "直播标题";
        // Passes a new WatchLiveFragment and the stream address to Pangu; both watch callbacks are
        // empty, so status changes are ignored.
        Pangu.toWatchLive(Main0Activity.this, mliveUrl, mliveName, new WatchLiveFragment(), true, new OnWatchListener() {
            @Override
            public void onPrePlay(Activity activity) {
            }

            @Override
            public void onPlayStatusChanged(Activity activity, int status) {

            }
        });
    }


    private void toWatchVideo() {
        String mPlayUrl = "http://qv.seldenex.com/hls/YOUR_TOKEN/e3unjap6oqksgxp95zqj/480_25_4_500_4_3_n/8b979665108b02407a35be598c9a2d81.m3u8";
        String mLocalPath = null;

        Pangu.toWatchVideo(Main0Activity.this, mPlayUrl, "录像名称", mLocalPath, false, new OnWatchListener() {
            @Override
            public void onPrePlay(Activity activity) {
            }

            @Override
            public void onPlayStatusChanged(Activity activity, int status) {
                // Only the listed status values are handled and any other value does nothing; the
                // two later cases treat the activity as WatchVideoActivity to read lengths or
                // reset playback.
                switch (status) {
                    case 25:
                        Toast.makeText(activity, "网络请求超时！", Toast.LENGTH_SHORT).show();
                        break;
                    case 52:
                        Toast.makeText(activity, "开始缓冲数据", Toast.LENGTH_SHORT).show();
                        break;
                    case 54:
                        ((WatchVideoActivity) activity).getTotalLength();//当前播放文件长度
                        ((WatchVideoActivity) activity).getPlayedLength();//当前已播放长度
                        ((WatchVideoActivity) activity).getBufferedLength();//当前已缓冲长度
                        break;
                    case 55:
                        Toast.makeText(activity, "播放结束", Toast.LENGTH_SHORT).show();
                        ((WatchVideoActivity) activity).resetVideoPlay();
                        break;

                }
            }
        });

    }
}
