/*
 * Keeps the signed-in user's profile in the private SharedPreferences file "login_info" and reads
 * it back. saveUser and saveUserAgain write every profile field under the same keys and set the
 * LOGIN_STORED flag. getUser fills a LoginDataBean only while that flag is true, and clearUser
 * turns it off. The flag alone decides whether a stored user is seen, so any new writer must set
 * it too.
 */
package com.lornerix.wealth.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.lornerix.wealth.model.bean.LoginBean;
import com.lornerix.wealth.model.bean.LoginDataBean;

/**
 * 登录用户 用户通过该类判断是否登录以及获取用户的信息
 */

public class LoginUtil {
    /**
     * Every method checks this for null before use.
     */
    private SharedPreferences sharedPreferences;

    public LoginUtil(Context context) {
        Log.d("", "LoginUtil: llllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllll");
        // MODE_PRIVATE keeps the file to this app, and every instance built from any Context in
        // the process reads and writes the same file.
        sharedPreferences = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
    }

    /**
     * Keys shared by both save methods and getUser. The string value, not the constant name, is
     * what is stored, so LOGIN_USERID lives on disk as "LOGIN_ID". Renaming a value here leaves
     * earlier saved data unreadable.
     */
    interface LoginKey {
        String LOGIN_STORED = "LOGIN_STORED";
        String LOGIN_TEST = "LOGIN_TEST";
        String LOGIN_USERID = "LOGIN_ID";
        String LOGIN_NAME = "LOGIN_NAME";
        String LOGIN_HEADIMAGE = "LOGIN_HEADIMAGE";
        String LOGIN_UNIONID = "LOGIN_UNIONID";
        String LOGIN_USERTYPE = "LOGIN_USERTYPE";
        String LOGIN_INTEGRAL = "LOGIN_INTEGRAL";
        String LOGIN_BACKGROUNDIMG = "LOGIN_BACKGROUNDIMG";
        String LOGIN_EXPERIENCE = "LOGIN_EXPERIENCE";
        String LOGIN_GRADE = "LOGIN_GRADE";
        String LOGIN_GOLD = "LOGIN_GOLD";
        String LOGIN_PHONE = "LOGIN_PHONE";
        String LOGIN_EMAIL = "LOGIN_EMAIL";
        String LOGIN_WX = "LOGIN_WX";
        String LOGIN_ALIPAY = "LOGIN_ALIPAY";
        String LOGIN_ISPASSWORD = "LOGIN_ISPASSWORD";
        String LOGIN_ISPACKET = "LOGIN_ISPACKET";
    }

    /**
     * 用户登录存储到偏好，
     *
     */
    public void saveUser(LoginBean user) {
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // All puts are applied together by commit, so the flag and the fields land in one
            // atomic write. commit blocks the calling thread until the file is written.
            editor.putBoolean(LoginKey.LOGIN_STORED, true);
            editor.putString(LoginKey.LOGIN_USERID, user.getUserId());
            editor.putString(LoginKey.LOGIN_NAME, user.getPetName());
            editor.putString(LoginKey.LOGIN_UNIONID, user.getUnionId());
            editor.putString(LoginKey.LOGIN_HEADIMAGE, user.getHeadPortrait());
            editor.putInt(LoginKey.LOGIN_GRADE, user.getGrade());
            // Integral, experience and gold are stored as floats, which hold whole numbers exactly
            // only up to 16,777,216. getUser casts integral back to int, so 42.0f becomes 42.
            editor.putFloat(LoginKey.LOGIN_INTEGRAL, (float) user.getIntegral());
            editor.putFloat(LoginKey.LOGIN_EXPERIENCE, (float) user.getExperience());
            editor.putFloat(LoginKey.LOGIN_GOLD, (float) user.getGold());
            editor.putString(LoginKey.LOGIN_USERTYPE, user.getIdentityType());
            editor.putString(LoginKey.LOGIN_BACKGROUNDIMG, user.getBackgroundImg());
            editor.putString(LoginKey.LOGIN_PHONE, user.getPhoneNumber());
            editor.putString(LoginKey.LOGIN_EMAIL, user.geteMail());
            editor.putBoolean(LoginKey.LOGIN_WX, user.isWx());
            editor.putBoolean(LoginKey.LOGIN_ALIPAY, user.isAliPay());
            editor.putBoolean(LoginKey.LOGIN_ISPASSWORD, user.isPassword());
            editor.putBoolean(LoginKey.LOGIN_ISPACKET, user.isPacket());
            editor.commit();
        }
    }

    /**
     * 用户退出时，删除用户信息
     *
     */
    public void clearUser() {
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Only the flag is reset. The profile keys stay in the file, but getUser ignores them
            // while the flag is false, and the next save overwrites them.
            editor.putBoolean(LoginKey.LOGIN_STORED, false);
            editor.commit();
        }
    }


    /**
     * 获取本地存储的用户信息
     *
     */
    public LoginDataBean getUser() {
        // Returned even when nothing is stored, so callers always get a bean rather than null and
        // must tell a logged-out state by its unset fields.
        LoginDataBean user = new LoginDataBean();
        // A getter throws ClassCastException when a key holds a value of another type. The catch
        // then returns the bean with only the fields set before the failure.
        try {
            if (null != sharedPreferences && sharedPreferences.getBoolean(LoginKey.LOGIN_STORED, false)) {
                user.setPetName(sharedPreferences.getString(LoginKey.LOGIN_NAME, ""));
                user.setUserId(sharedPreferences.getString(LoginKey.LOGIN_USERID, ""));
                user.setHeadPortrait(sharedPreferences.getString(LoginKey.LOGIN_HEADIMAGE, ""));
                user.setIdentityType(sharedPreferences.getString(LoginKey.LOGIN_USERTYPE, ""));
                user.setUnionId(sharedPreferences.getString(LoginKey.LOGIN_UNIONID, ""));
                user.setIntegral((int) sharedPreferences.getFloat(LoginKey.LOGIN_INTEGRAL, 0f));
                user.setBackgroundImg(sharedPreferences.getString(LoginKey.LOGIN_BACKGROUNDIMG, ""));
                user.setExperience(sharedPreferences.getFloat(LoginKey.LOGIN_EXPERIENCE, 0));
                user.setGrade(sharedPreferences.getInt(LoginKey.LOGIN_GRADE, 0));
                user.setGold(sharedPreferences.getFloat(LoginKey.LOGIN_GOLD, 0));
                user.setPhoneNumber(sharedPreferences.getString(LoginKey.LOGIN_PHONE, ""));
                user.seteMail(sharedPreferences.getString(LoginKey.LOGIN_EMAIL, ""));
                user.setWx(sharedPreferences.getBoolean(LoginKey.LOGIN_WX, false));
                user.setAliPay(sharedPreferences.getBoolean(LoginKey.LOGIN_ALIPAY, false));
                user.setPassword(sharedPreferences.getBoolean(LoginKey.LOGIN_ISPASSWORD, false));
                user.setPacket(sharedPreferences.getBoolean(LoginKey.LOGIN_ISPACKET, false));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * 用户登录存储到偏好，
     *
     */
    public void saveUserAgain(LoginDataBean user) {
        // Writes a LoginDataBean under the same keys as saveUser, so a bean from getUser can be
        // edited and written back. It also sets the flag, which marks the user as logged in again.
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(LoginKey.LOGIN_STORED, true);
            editor.putString(LoginKey.LOGIN_USERID, user.getUserId());
            editor.putString(LoginKey.LOGIN_NAME, user.getPetName());
            editor.putString(LoginKey.LOGIN_UNIONID, user.getUnionId());
            editor.putString(LoginKey.LOGIN_HEADIMAGE, user.getHeadPortrait());
            editor.putInt(LoginKey.LOGIN_GRADE, user.getGrade());
            editor.putFloat(LoginKey.LOGIN_INTEGRAL, user.getIntegral());
            editor.putFloat(LoginKey.LOGIN_EXPERIENCE, user.getExperience());
            editor.putFloat(LoginKey.LOGIN_GOLD, user.getGold());
            editor.putString(LoginKey.LOGIN_USERTYPE, user.getIdentityType());
            editor.putString(LoginKey.LOGIN_BACKGROUNDIMG, user.getBackgroundImg());
            editor.putString(LoginKey.LOGIN_PHONE, user.getPhoneNumber());
            editor.putString(LoginKey.LOGIN_EMAIL, user.geteMail());
            editor.putBoolean(LoginKey.LOGIN_WX, user.isWx());
            editor.putBoolean(LoginKey.LOGIN_ALIPAY, user.isAliPay());
            editor.putBoolean(LoginKey.LOGIN_ISPASSWORD, user.isPassword());
            editor.putBoolean(LoginKey.LOGIN_ISPACKET, user.isPacket());
            editor.commit();
        }
    }

}
