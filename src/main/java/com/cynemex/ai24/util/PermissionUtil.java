/*
 * Runs runtime permission requests through a two-step dialog flow and reports the outcome through
 * a two-method callback. requestPermissions calls onConsent at once below API 23 or when every
 * permission is already granted. Otherwise it explains the need in a dialog, then asks the system
 * through RxPermissions. On a permanent denial it offers a second dialog that opens the app's
 * settings page. The remaining helpers check grant status and open that settings screen.
 */
package com.cynemex.ai24.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;

import dialog.CommonDialog;
import app.helpers.ToastUtils2;

public class PermissionUtil {

    //存储读写权限
    public static String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    //文件读写权限， 存储数据到本地
    public static String fileRwPermissionDesc="文件读写权限，用于存储数据到本地";

    //存储权限，用于分享和导出删除文件
    public static String storagePermissionDesc="存储权限，用于分享和导出删除文件";


    /**
     * Opens this app's system details screen; requestCode comes back to the activity's
     * onActivityResult, and a failure to start the screen is only logged.
     */
    public static void openAppSettings(FragmentActivity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 判断权限是否获取
     *
     * @param context    上下文
     * @param permission 权限名
     * @return true为已授权
     */
    public static boolean hasPermission(Context context, String permission) {
        // Checks against the application context, so the result does not depend on which context
        // is passed.
        return ContextCompat.checkSelfPermission(context.getApplicationContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * 判断权限列表里面的是否已授权
     *
     * @param context     上下文
     * @param permissions 权限集合
     * @return true为全部授权
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        // Stops at the first permission that is not granted; an empty array returns true.
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }


    /**
     * 权限申请方法
     *
     * @param activity              当前页面的上下文
     * @param permissionName        申请的权限名字，用于提示界面
     * @param requestPermission     申请的权限
     * @param permissionCallback 接口回调
     */
    public static void requestPermissions(FragmentActivity activity,
                                          String permissionName,
                                          String[] requestPermission,
                                          PermissionUtil.PermissionCallback permissionCallback) {
        // Before API 23 permissions are granted at install time, so there is nothing to ask.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            /*Android6.0 以下不需要申请生效 直接允许*/
            permissionCallback.onConsent();
            return;
        }

        if (hasAllPermissions(activity, requestPermission)) {
            permissionCallback.onConsent();
            return;
        }

        // Explains the need before the system prompt appears; choosing cancel here rejects without
        // asking the system.
        new CommonDialog.Builder(activity,
                "权限请求",
                "当前功能需要用到" + permissionName + "，请打开该权限，否则无法正常使用。",
                "授权")
                .setCancelText("取消")
                .create()
                .setCallback(new CommonDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        // requestEachCombined emits one merged result for all requested
                        // permissions, which counts as granted only if every one is granted.
                        new RxPermissions(activity)
                                .requestEachCombined(requestPermission)
                                .subscribe(
                                        permission -> {
                                            // If the rationale flag is set, the user denied
                                            // without blocking future prompts, so a toast is shown
                                            // and the request rejected. The last branch handles a
                                            // permanent denial, where the system prompt will not
                                            // appear again.
                                            if (permission.granted) {
                                                permissionCallback.onConsent();
                                            } else if (permission.shouldShowRequestPermissionRationale) {
                                                //拒绝访问
                                                ToastUtils2.showToast(activity, "授权失败");
                                                permissionCallback.onReject();
                                            } else {
                                                // Since the system cannot ask again, this dialog
                                                // offers to send the user to the settings screen
                                                // instead.
                                                new CommonDialog.Builder(activity,
                                                        "权限手动设置",
                                                        "请在权限设置中授予\"" + permissionName + "\"，否则该功能无法使用",
                                                        "去设置")
                                                        .setCancelText("取消")
                                                        .create()
                                                        .setCallback(new CommonDialog.Callback() {
                                                            @Override
                                                            public void onConfirm() {
                                                                // onReject follows right after opening settings,
                                                                // because any change made there is not reported
                                                                // through this callback.
                                                                PermissionUtil.openAppSettings(activity, 9001);
                                                                permissionCallback.onReject();
                                                            }

                                                            @Override
                                                            public void onCancel() {
                                                                super.onCancel();
                                                                permissionCallback.onReject();
                                                            }
                                                        })
                                                        .show(false);
                                            }
                                        }, error -> {
                                            // Errors from the permission stream are logged and
                                            // reported as a rejection.
                                            error.printStackTrace();
                                            permissionCallback.onReject();
                                        });

                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                        permissionCallback.onReject();
                    }
                })
                .show(false);


    }

    /**
     * Receives the outcome of requestPermissions, which may call it before returning when no
     * dialog is needed.
     */
    public interface PermissionCallback {
        void onConsent();

        void onReject();
    }


}
