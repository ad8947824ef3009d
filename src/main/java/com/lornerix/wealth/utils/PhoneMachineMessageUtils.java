/*
 * Reads device details from android.os.Build and the default Locale. The Build values are fixed
 * for the process, while the language follows whatever Locale is the default at call time.
 */
package com.lornerix.wealth.utils;

import android.os.Build;

import java.util.Locale;

/**
 * 设备信息
 */

public class PhoneMachineMessageUtils {

    /** 首选 CPU 架构，例如 arm64-v8a */
    public static String getCpuAbi() {
        // SUPPORTED_ABIS lists ABIs in order of preference, so index 0 is the preferred one; the
        // CPU_ABI field is used when the list is empty.
        if (Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0) {
            return Build.SUPPORTED_ABIS[0];
        }
        return String.valueOf(Build.CPU_ABI);
    }

    public static String getDeviceAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceProduct() {
        return Build.PRODUCT;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceBoard() {
        return Build.BOARD;
    }

    public static String getDeviceDevice() {
        return Build.DEVICE;
    }

    public static String getDeviceLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
