package tec.android.com.qadebbuger.managers;

import android.content.Context;
import android.content.pm.PackageInfo;

import tec.android.com.qadebbuger.enums.AppInfo;

/**
 * Stand-in for the QA debugger library's PackageManager: the app's package name, version name or
 * version code as text ("" when the package can't be read).
 */
public final class PackageManager {

    private PackageManager() {
    }

    @SuppressWarnings("deprecation")
    public static String getPackageInfo(Context context, AppInfo info) {
        if (info == AppInfo.PackageName) {
            return context.getPackageName();
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info == AppInfo.VersionName) {
                return packageInfo.versionName == null ? "" : packageInfo.versionName;
            }
            return String.valueOf(packageInfo.versionCode);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
