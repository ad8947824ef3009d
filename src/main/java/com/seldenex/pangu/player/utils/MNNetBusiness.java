/*
 * Sends HTTP requests through one shared OkHttpClient and reports results to an
 * IMNOnRequestListener. getInstance builds the instance and the client together on first use, and
 * enqueueOkHttp is static but needs that client, so getInstance has to run first and again after
 * release(). Each reply is parsed as JSON, its status code is checked, and the body is mapped onto
 * the caller's class with Gson. Listener methods run on OkHttp's callback thread, and reqCode (1
 * info, 2 time deviation, 3 time shift) lets one listener tell the requests apart.
 */
package com.seldenex.pangu.player.utils;

import com.seldenex.pangu.player.bean.MNRequestConstants;
import com.seldenex.pangu.player.bean.MNTimeShiftBean;
import com.seldenex.pangu.player.listener.IMNOnRequestListener;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 发送网络请求
 */
public class MNNetBusiness{

    private static final String TAG = "MNNetBusiness";
    public static final String POST = "POST";
    public static final String GET = "GET";
    private static MNNetBusiness INSTANCE;
    private static OkHttpClient mOkHttpClient;

    public static MNNetBusiness getInstance() {
        if(INSTANCE == null) {
            INSTANCE = new MNNetBusiness();

            // Each timeout is 10,000 ms. The client is rebuilt only when INSTANCE is null, so the
            // first getInstance after release() restores both.
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10*1000l, TimeUnit.MILLISECONDS)
                    .readTimeout(10*1000l,TimeUnit.MILLISECONDS)
                    .writeTimeout(10*1000l,TimeUnit.MILLISECONDS)
                    .build();
            return INSTANCE;
        }
        return INSTANCE;
    }
 
    public <T> void getLiveInfo(Class<T> t, final IMNOnRequestListener listener,String id)
    {
        HashMap<String, String> map = new HashMap<String, String>();
        MNLogUtil.i(TAG,"getLiveInfo.id="+id);
        map.put("id", id);
        enqueueOkHttp(1, MNRequestConstants.URL_GET_INFO, map, t,listener,GET);
    }
    
    public  <T> void getTimeDeviation(Class<T> t, final IMNOnRequestListener listener)
    {
        enqueueOkHttp(2, MNRequestConstants.URL_GET_DEVIATION, null, t,listener,GET);
    }
    
    /**
     * Sends no parameters to the URL the caller gives. reqCode 3 makes the response handler skip
     * the status-code check.
     */
    public void getTimeShiftThread(Class<MNTimeShiftBean> t, String requestUrl, final IMNOnRequestListener listener){
        enqueueOkHttp(3, requestUrl, null, t,listener,GET);
    }

    /**
     * requestMethod should be POST or GET. With any other value the URL is never set, and OkHttp's
     * build() then throws. For POST the params become a form body; for GET they go into the query
     * string. The returned Call can be cancelled by the caller.
     */
    public static <T> Call enqueueOkHttp(final int reqCode, final String url, HashMap<String, String> params, final Class<T> t, final IMNOnRequestListener listener,String requestMethod) {
        Request.Builder builderUrl = new Request.Builder().addHeader("Connection", "keep-alive");
        if(POST.equals(requestMethod)){
            FormBody.Builder builder = new FormBody.Builder();
            if(params!=null) {
                for (Object key : params.keySet()) {
                    builder.add("" + key, params.get(key).toString());
                }
            }
            builderUrl.post(builder.build()).url(url);
        }else if(GET.equals(requestMethod)){
            builderUrl.url(getGetRequstUrl(url,params)).get();
        }

        Call call = mOkHttpClient.newCall(builderUrl.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if(null != listener){
                    listener.onRequestListenerFail(reqCode, e.toString(), "-1");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx HTTP status skips parsing and reports "response fail" with code "-1".
                // The body string can be read only once, so res is reused for Gson below.
                if (response.isSuccessful()) {
                    String res = response.body().string();
                    try {
                        // Expects a JSON object. An array or non-JSON text throws here and lands
                        // in the catch as "Data Format error" with code "-1".
                        JSONObject obj = new JSONObject(res);
                        //返回结果的状态码字段可能是code或resultCode
                        String code = "";
                        // Either field name is accepted and read as a string, so a numeric 200
                        // also passes the check below. With neither field the code stays empty and
                        // fails the check. For example, {"resultCode":"404","msg":"x"} on reqCode
                        // 1 calls onRequestListenerFail(1, "x", "404").
                        if(obj.has("code")){
                            code = obj.getString("code");
                        }else if(obj.has("resultCode")){
                            code = obj.getString("resultCode");
                        }
                        String msg = "";
                        if(obj.has("msg")){
                            msg = obj.getString("msg");
                        }
                        MNLogUtil.all(TAG,"reqCode="+reqCode+",url="+url);
                        MNLogUtil.all(TAG,"reqCode="+reqCode+",response="+res);
                        // 时移请求(reqCode 3)不检查状态码
                        if (!"200".equals(code)&&reqCode!=3) {
                            if(null != listener){
                                //此code用于客户端后续触发错误码响应
                                listener.onRequestListenerFail(reqCode, msg, code);
                            }
                        } else {
                            // Maps the whole body onto the caller's class, and a null result from
                            // Gson is reported like a parse error.
                            T responseBean = new Gson().fromJson(res.toString(), t);
                            if (null != responseBean) {
                                if(null != listener){
                                    listener.onRequestListenerSuc(reqCode, responseBean);
                                }
                            } else {
                                if(null != listener){
                                    listener.onRequestListenerFail(reqCode, "Data Format error", "-1");
                                }
                            }
                        }
                    } catch(Exception e){
                        e.printStackTrace();
                        if(null != listener){
                            listener.onRequestListenerFail(reqCode, "Data Format error", "-1");
                        }
                    }
                } else {
                    if(null != listener){
                        listener.onRequestListenerFail(reqCode,"response fail" , "-1");
                    }
                }
            }
        });
        return call;
    }

    /**
     * Null or empty params leave url unchanged. Keys are written as they are, values are
     * URL-encoded as UTF-8, and pairs are joined by & in HashMap order. For example, "u" with {id:
     * "a b"} becomes "u?id=a+b".
     */
    private static String getGetRequstUrl(String url,HashMap<String, String> params){
        try{
            if(params!=null && !params.isEmpty()){
                StringBuilder sb = new StringBuilder();
                int i = 0;
                for (String key : params.keySet()) {
                    if(i>0)
                    sb.append("&");
                    sb.append(String.format("%s=%s", key,URLEncoder.encode(params.get(key), "utf-8")));
                    i++;
                }
                url = url + "?" + sb.toString();
            }
        }catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            url = null;
        }
        return url;
    }

    /**
     * The request goes to a fixed host, and the url argument travels only in the WS_URL header
     * added by genericNGBClient. The reply goes straight to the caller's Callback.
     */
    public void getBestIP(String url,Callback callback){
        Request request = new Request.Builder().url("http://sdkoptedge.chinanetcenter.com").build();
        Call call = genericNGBClient(url).newCall(request);
        call.enqueue(callback);
    }

    /**
     * Drops the request without notice after release(), because the shared client is then null.
     */
    public void excuteCall(Request request,Callback callback){
        if(mOkHttpClient != null){
            Call call = mOkHttpClient.newCall(request);
            call.enqueue(callback);
        }

    }

    /**
     * Builds a new client on every call, using OkHttp's default timeouts rather than the 10 s ones
     * above. Its interceptor appends three WS_ headers to every request it sends.
     */
    public OkHttpClient genericNGBClient(final String url) {
        // OkHttp
        OkHttpClient okClient = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    Request r = request.newBuilder()
                        .addHeader("WS_URL", url)
                        .addHeader("WS_RETIP_NUM", "3")
                        .addHeader("WS_URL_TYPE", "1")
                        .build();
                    return chain.proceed(r);
                }
            })
            .build();
        return okClient;
    }

    /**
     * Until getInstance runs again, the shared client stays null, and enqueueOkHttp cannot create
     * calls.
     */
    public void release(){
        mOkHttpClient = null;
        INSTANCE = null;
    }
   
}
