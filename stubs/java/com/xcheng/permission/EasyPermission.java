// Stand-in for the xcheng permission library: asks the platform for runtime permissions through a headless fragment and reports the answer.
package com.xcheng.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class EasyPermission {

    private static final String FRAGMENT_TAG = "com.xcheng.permission.request";

    private final Activity activity;
    private String[] permissions = new String[0];

    private EasyPermission(Activity activity) {
        this.activity = activity;
    }

    public static EasyPermission with(Activity activity) {
        return new EasyPermission(activity);
    }

    public EasyPermission permissions(String... permissions) {
        this.permissions = permissions == null ? new String[0] : permissions;
        return this;
    }

    /**
     * Reports allowed at once when every permission is already held; otherwise the platform asks
     * the user and the callback hears the answer.
     */
    public void request(int requestCode, OnRequestCallback callback) {
        List<String> missing = missing(activity, permissions);
        if (missing.isEmpty()) {
            callback.onAllowed();
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onRefused(new DeniedResult(missing));
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.pending(missing.toArray(new String[missing.size()]), requestCode, callback);
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, FRAGMENT_TAG + requestCode).commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    private static List<String> missing(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    /** Sends one platform request and removes itself once the answer came. */
    public static class RequestFragment extends Fragment {

        private String[] permissions;
        private int requestCode;
        private OnRequestCallback callback;

        void pending(String[] permissions, int requestCode, OnRequestCallback callback) {
            this.permissions = permissions;
            this.requestCode = requestCode;
            this.callback = callback;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated without its caller: nobody waits for an answer.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int code, String[] perms, int[] grantResults) {
            if (code != requestCode || callback == null) {
                return;
            }
            List<String> denied = new ArrayList<>();
            if (perms.length == 0) {
                // The request was interrupted: nothing was granted.
                for (String permission : permissions) {
                    denied.add(permission);
                }
            }
            for (int i = 0; i < perms.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(perms[i]);
                }
            }
            OnRequestCallback answer = callback;
            callback = null;
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (denied.isEmpty()) {
                answer.onAllowed();
            } else {
                answer.onRefused(new DeniedResult(denied));
            }
        }
    }
}
