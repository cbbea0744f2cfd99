package tec.android.com.qadebbuger.enums;

/**
 * Stand-in for the QA debugger library's AppInfo: which piece of package information to read.
 */
public enum AppInfo {
    PackageName,
    VersionName,
    VersionCode
}
