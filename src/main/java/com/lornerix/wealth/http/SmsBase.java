/*
 * Sends a random four-digit verification code by SMS through an HTTP gateway, either as a GET with
 * the form fields in the query string or as a form-encoded POST through OkHttp, and returns the
 * gateway's reply text.
 */
package com.lornerix.wealth.http;

import com.lornerix.wealth.utils.SharedPreUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SmsBase {

    /**
     * One SecureRandom is shared by both methods; nextInt(9000) + 1000 gives codes from 1000 to
     * 9999.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * HttpURLConnection 發送短信
     */
    public String SendSms() throws UnsupportedEncodingException {
        Integer isggError = 10;
        HttpURLConnection httpconn = null;
        BufferedReader rd = null;
        // Returned unchanged when the URL is malformed or the request or read fails, since those
        // exceptions are caught below.
        String result = "Error";
        StringBuilder sb = new StringBuilder();
        sb.append("http://service.winic.org:8009/sys_port/gateway/index.asp?");
        // 4位随机数
        int code = RANDOM.nextInt(9000) + 1000;
        // The recipient number comes from stored preferences rather than a parameter.
        String to = SharedPreUtil.getUSER_MOBILE_NUMBER();
        // Values are percent-encoded as GB2312 so the Chinese message text reaches the gateway in
        // that charset; an encoding failure here is thrown to the caller, as the throws clause
        // declares.
        sb.append("id=").append(URLEncoder.encode("YOUR_SMS_ACCOUNT_ID","gb2312"));
        sb.append("&pwd=").append("YOUR_SMS_PASSWORD");
        sb.append("&to=").append(to);
        String content2 = "【示例应用】验证码{"+code+"}，您正在注册成为示例应用用户，感谢您的支持！";
        sb.append("&content=").append(URLEncoder.encode(content2,"gb2312"));
        sb.append("&time=").append("");
        try {
            URL url = new URL(sb.toString());
            httpconn = (HttpURLConnection) url.openConnection();
            rd = new BufferedReader(new InputStreamReader(httpconn
            .getInputStream()));
            // Only the first line of the reply is kept.
            result = rd.readLine();
            rd.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (httpconn != null) {
                httpconn.disconnect();
            }
        }
        return result;
    }


    /**
     * OkHttp發送短信
     */
    public static String SendSmsTwo(String toPhoneNum) throws IOException {
        OkHttpClient client=new OkHttpClient();
        StringBuilder sb = new StringBuilder();
        // 4位随机数
        int code = RANDOM.nextInt(9000) + 1000;
        // Same form fields as SendSms, but here the message text has no braces around the code.
        sb.append("id=").append(URLEncoder.encode("YOUR_SMS_ACCOUNT_ID","gb2312"));
        sb.append("&pwd=").append("YOUR_SMS_PASSWORD");
        sb.append("&to=").append(toPhoneNum);
        String content2 = "【示例应用】验证码"+code+"，您正在注册成为示例应用用户，感谢您的支持！";
        sb.append("&content=").append(URLEncoder.encode(content2,"gb2312"));
        sb.append("&time=").append("");
        String requestBody=sb.toString();
        RequestBody body = RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded"),
                requestBody);
        Request request=new Request.Builder().url("http://service.winic.org:8009/sys_port/gateway/index.asp").post(body).build();


        try {
            // execute blocks the calling thread until the reply arrives, so on Android this must
            // run off the main thread.
            Response response=client.newCall(request).execute();
            // A non-2xx status and a caught IOException both give null, so callers must check for
            // it.
            if(response.isSuccessful()){
                return response.body().string();
            }else {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


}
