/*
 * Small replacement for the maker's permission library, which no registry serves: whether a
 * permission is held now.
 */
package permission.request.core;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class PermissionChecker {

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private PermissionChecker() {
    }
}
