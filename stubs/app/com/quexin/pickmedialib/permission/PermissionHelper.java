/*
 * Small replacement for the maker's permission library, which no registry serves: tells the user
 * why a permission is needed, asks the system for it and runs the action once it is granted.
 */
package com.quexin.pickmedialib.permission;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

import permission.request.core.PermissionChecker;

public final class PermissionHelper {

    public static void request(AppCompatActivity activity, String title, Runnable onGranted, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= PermissionChecker.isGranted(activity, permission);
        }
        if (granted) {
            onGranted.run();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage("需要您授予相应权限才能使用此功能")
                .setNegativeButton("取消", null)
                .setPositiveButton("去授权", (dialog, which) -> activity.getActivityResultRegistry()
                        .register("permission_" + title, new ActivityResultContracts.RequestMultiplePermissions(),
                                (Map<String, Boolean> result) -> {
                                    if (!result.isEmpty() && !result.containsValue(false)) {
                                        onGranted.run();
                                    }
                                })
                        .launch(permissions))
                .show();
    }

    private PermissionHelper() {
    }
}
