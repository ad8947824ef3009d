/*
 * Static helpers shared across screens, for view wiring, number and text formatting, input checks,
 * badges, sizing, dates, the clipboard and cache folders under external storage. The methods keep
 * no state and can be called in any order. The one exception is lastClickTime, which
 * isFastDoubleClick reads and writes under the class lock.
 */
package com.lornerix.wealth.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通用工具
 */

public class Utils {

    /** 视频和截图的保存目录 */
    public static String video_path = Environment.getExternalStorageDirectory() + "/wealth_cache/video/";

    /** 两次点击的最短间隔（毫秒） */
    private static final long MIN_CLICK_DELAY = 500;
    /**
     * Time of the last tap let through, shared by every caller and screen; starting at 0 means the
     * first call always passes.
     */
    private static long lastClickTime;

    /**
     * 在 root 下查找所有按钮（Button / ImageButton），统一设置点击监听
     */
    public static void findButtonAndSetOnClickListener(View root, View.OnClickListener listener) {
        // Walks the tree depth first; every Button or ImageButton at any depth gets the same
        // listener, so the listener must tell them apart by the view it receives.
        if (root == null) {
            return;
        }
        if (root instanceof Button || root instanceof ImageButton) {
            root.setOnClickListener(listener);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                findButtonAndSetOnClickListener(group.getChildAt(i), listener);
            }
        }
    }

    /**
     * 与上次调用间隔不足 MIN_CLICK_DELAY 时返回 true（视为重复点击）
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long delta = time - lastClickTime;
        // Example: after a pass at 1000 ms, a call at 1300 returns true (300 < 500) and one at
        // 1500 returns false (500 is not below 500). A blocked call leaves lastClickTime
        // unchanged, so repeated taps cannot push the window forward; a negative gap from a clock
        // set backwards is let through and resets the time.
        if (delta >= 0 && delta < MIN_CLICK_DELAY) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /** 数字去掉末尾多余的 0，例如 12.50 -> "12.5"，3.0 -> "3" */
    public static String getDoubleString(double number) {
        // Going through String.valueOf keeps the short decimal form, and toPlainString avoids
        // exponent output, so 1.0E7 becomes "10000000".
        return new BigDecimal(String.valueOf(number)).stripTrailingZeros().toPlainString();
    }

    public static String getDoubleString(float number) {
        // Using the float's own text keeps 0.1f as "0.1"; widening to double first would give
        // 0.10000000149011612.
        return getDoubleString(String.valueOf(number));
    }

    public static String getDoubleString(String number) {
        // null or empty gives "0"; spaces around a number are trimmed, so " 8.00 " gives "8", and
        // text that is not a number comes back unchanged.
        if (TextUtils.isEmpty(number)) {
            return "0";
        }
        try {
            return new BigDecimal(number.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    private static int gradeOf(Object grade) {
        if (grade == null) {
            return 0;
        }
        try {
            // Works from the String form of any object and cuts the fraction toward zero: "3.9"
            // and 3.9 both give 3, while null or non-numeric input gives 0.
            return (int) Double.parseDouble(String.valueOf(grade));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 显示等级：TextView 显示“Lv.N”，ImageView 用等级作为图片 level；等级不大于 0 时隐藏
     */
    public static void setGrade(Context context, View view, Object grade) {
        int level = gradeOf(grade);
        if (view == null) {
            return;
        }
        // GONE rather than INVISIBLE, so a missing level frees its space in the layout.
        if (level <= 0) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        // Other view types are only made visible, with no text or level set.
        if (view instanceof TextView) {
            ((TextView) view).setText("Lv." + level);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setImageLevel(level);
            // setImageLevel picks the matching entry when the drawable is a level-list; the
            // description gives the image a readable label for accessibility.
            view.setContentDescription("Lv." + level);
        }
    }

    /** 等级文字“Lv.N ”，等级不大于 0 时为空 */
    public static CharSequence setGrade(Context context, Object grade) {
        int level = gradeOf(grade);
        if (level <= 0) {
            return "";
        }
        String text = "Lv." + level + " ";
        SpannableString span = new SpannableString(text);
        // The span ends one short of the text, so in "Lv.12 " (length 6) characters 0 to 4 are
        // colored and the trailing space is not.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FEC000")), 0, text.length() - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 身份标识："4" 牛人，"5" 经纪人，"6" 两者都是，其它都不显示
     */
    public static void setUserIdentityType(String identityType, View geniusView, View agentView) {
        // "6" sets both flags; any other value, null included, hides both views, and a null view
        // is skipped.
        boolean genius = "4".equals(identityType) || "6".equals(identityType);
        boolean agent = "5".equals(identityType) || "6".equals(identityType);
        if (geniusView != null) {
            geniusView.setVisibility(genius ? View.VISIBLE : View.GONE);
        }
        if (agentView != null) {
            agentView.setVisibility(agent ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 把 TabLayout 的每个标签左右各缩进 leftDip / rightDip，使指示线变短
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        LinearLayout tabStrip = null;
        try {
            // Reads TabLayout's private strip field by reflection; if that fails, the first child
            // is used when it is a LinearLayout, and otherwise the method does nothing.
            Field field = TabLayout.class.getDeclaredField("slidingTabIndicator");
            field.setAccessible(true);
            tabStrip = (LinearLayout) field.get(tabs);
        } catch (Exception e) {
            if (tabs.getChildCount() > 0 && tabs.getChildAt(0) instanceof LinearLayout) {
                tabStrip = (LinearLayout) tabs.getChildAt(0);
            }
        }
        if (tabStrip == null) {
            return;
        }
        DisplayMetrics dm = tabs.getResources().getDisplayMetrics();
        // Converts dip to pixels and truncates: 10 dip at density 2.75 is 27.5, stored as 27.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, dm);
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, dm);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View child = tabStrip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 makes the tabs share the strip width equally before the
            // margins narrow them. This replaces each tab's existing params, so only tabs present
            // when the method runs are changed.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then nine more; "12345678901" fails on its
     * second digit.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Requires a local part, an @, and a domain ending in a dot plus at least two letters.
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /** 检查手机号，不合格时提示并返回 false */
    public static boolean checkPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The number is trimmed before matching, so surrounding spaces are accepted.
        if (!PHONE.matcher(phone.trim()).matches()) {
            Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /** 检查密码（6-16 位），不合格时提示并返回 false */
    public static boolean checkPasswd(Context context, String password) {
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Length counts characters as entered, spaces included, with no trim.
        if (password.length() < 6 || password.length() > 16) {
            Toast.makeText(context, "密码长度为6-16位", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email.trim()).matches();
    }

    /** 手机号中间四位打码：13812345678 -> 138****5678 */
    public static String transPhone(String phone) {
        // Inputs under 11 characters, or null, come back as is; longer ones keep everything from
        // index 7, so "1381234567890" becomes "138****567890".
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** 把敏感词换成等长的 *；sensitive 为逗号（或竖线、顿号）分隔的词表 */
    public static String replaceSensitive(String msg, String sensitive) {
        if (TextUtils.isEmpty(msg) || TextUtils.isEmpty(sensitive)) {
            return msg;
        }
        String result = msg;
        // Splits on ASCII or full-width commas, vertical bars or the enumeration comma; entries
        // that are empty after trimming are skipped, so ",," adds nothing.
        for (String word : sensitive.split("[,，|、]")) {
            String w = word.trim();
            if (w.length() > 0) {
                StringBuilder stars = new StringBuilder();
                for (int i = 0; i < w.length(); i++) {
                    stars.append('*');
                }
                // String.replace is literal, not a regex, and replaces every occurrence: the word
                // "b" turns "abcb" into "a*c*".
                result = result.replace(w, stars.toString());
            }
        }
        return result;
    }

    /** 去掉消息里的 &lt;p&gt; 段落标签 */
    public static CharSequence checkP(String msg) {
        if (msg == null) {
            return "";
        }
        // Case-insensitive and allows attributes, so <P>, </p> and <p class=x> are all removed;
        // null gives an empty string.
        return msg.replaceAll("(?i)</?p[^>]*>", "");
    }

    /** 横幅高度：屏幕宽度的一半 */
    public static int getBannerHeight(Activity activity) {
        // Gives a 2:1 banner: a 1080-pixel-wide screen yields 540.
        return activity.getResources().getDisplayMetrics().widthPixels / 2;
    }

    /**
     * 按屏幕宽度（减去左右 marginDip）和宽高比 ratio 设置图片高度，返回该高度
     */
    public static int getBannerHeight(ImageView imageView, int marginDip, int ratio) {
        DisplayMetrics dm = imageView.getResources().getDisplayMetrics();
        // Each margin is rounded to pixels. With a 1080-pixel screen, density 3 and 15 dip, each
        // side is 45 px and the width is 990, so ratio 2 gives height 495; a ratio of 0 or less
        // keeps the height equal to the width.
        int width = dm.widthPixels - 2 * (int) (marginDip * dm.density + 0.5f);
        int height = ratio <= 0 ? width : width / ratio;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // A view with no layout params yet is left unchanged, but the height is still returned.
        if (params != null) {
            params.height = height;
            imageView.setLayoutParams(params);
        }
        return height;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 从短信内容中取出 4-6 位验证码，没有时返回原文 */
    public static String getDynamicPassword(String str) {
        if (str == null) {
            return null;
        }
        // The lookarounds stop a match inside a longer number, and the first qualifying run wins.
        // "code 123456, valid 10 min" gives "123456", while text whose only digits form a 7-digit
        // run comes back whole.
        Matcher matcher = Pattern.compile("(?<![0-9])([0-9]{4,6})(?![0-9])").matcher(str);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return str;
    }

    /** 身份证号校验，合格返回空串，否则返回错误说明 */
    public static String IDCardValidate(String idNo) throws ParseException {
        // This one message covers any shape failure, wrong characters as well as wrong length.
        if (idNo == null || !idNo.matches("^\\d{17}[\\dXx]$")) {
            return "身份证号码长度应该为18位";
        }
        SimpleDateFormat birthFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects dates that would otherwise roll over, such as day 30 of month 02;
        // characters 6 to 13 hold the birth date.
        birthFormat.setLenient(false);
        Date birth;
        try {
            birth = birthFormat.parse(idNo.substring(6, 14));
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        if (birth.after(new Date())) {
            return "身份证生日无效";
        }
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String codes = "10X98765432";
        // Multiplies the first 17 digits by the weights, and sum % 11 selects the expected last
        // character from codes: remainder 0 expects '1' and remainder 2 expects 'X'. The
        // comparison ignores the case of x.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNo.charAt(i) - '0') * weight[i];
        }
        if (Character.toUpperCase(idNo.charAt(17)) != codes.charAt(sum % 11)) {
            return "身份证无效，不是合法的身份证号码";
        }
        return "";
    }

    public static String formatDatet3(Date date) {
        // Each call builds its own SimpleDateFormat, which is not thread-safe, so these formatters
        // can be used from any thread; the device time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static String formatDatet333(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    public static String formatDatet6(long time) {
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(time));
    }

    public static String formatDatet7(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /** 按 pattern 解析时间，返回毫秒；解析不了返回 0 */
    public static long getTimeStamp(String time, String pattern) {
        try {
            // Only ParseException becomes 0; an invalid pattern throws IllegalArgumentException,
            // and a null time also throws.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** 时间流水号 yyyyMMddHHmmssSSS */
    public static String getTimeSerialNum() {
        // Gives 17 digits down to the millisecond, so two calls in the same millisecond return the
        // same value.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(Calendar.getInstance().getTime());
    }

    /** 16 位随机串（字母和数字） */
    public static String getRandomString() {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            // Each of the 16 positions is drawn uniformly from 62 characters.
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /** 剪贴板里的文字，没有时为空串 */
    public static String getClipboardContent(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first clip item's text is read; a clip without text, or no clip at all, gives
        // an empty string.
        if (cm != null && cm.hasPrimaryClip() && cm.getPrimaryClip().getItemCount() > 0) {
            CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
            if (text != null) {
                return text.toString();
            }
        }
        return "";
    }

    /** 清空剪贴板 */
    public static void removeClipboardContent(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // Sets an empty text clip rather than removing the clip, so getClipboardContent
            // returns "" afterwards.
            cm.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }

    /** 裁剪图片的保存目录（以 / 结尾），不存在时创建 */
    public static String getClipImagePath() {
        // The trailing slash lets callers append a file name directly.
        File dir = new File(Environment.getExternalStorageDirectory() + "/wealth_cache/clip/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + "/";
    }

    /** 创建视频目录 */
    public static void instanceVideoDir() {
        // video_path is only a string; this creates the folder it names.
        File dir = new File(video_path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /** 取视频第一帧作为缩略图 */
    public static Bitmap getVideoThum(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A bad path or unreadable file throws from setDataSource and gives null; the release
            // in finally runs on every path.
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // 已释放
            }
        }
    }
}
