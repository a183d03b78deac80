/*
 * Names shared across the app: the preferences file name and the keys stored in it.
 */
package app;

/**
 * 全局常量
 */

public class SupportConstants {
    // 首次启动
    public static final String IS_FIRST_ENTER = "IS_FIRST_ENTER";
    // 是否登录
    public static final String IS_LOGIN = "IS_LOGIN";
    /**
     * Used by SupportData as the name of its private SharedPreferences file.
     */
    public static final String PREFERENCE_NAME = "PREFERENCE_NAME";

    public static final String UKEY = "UKEY";
    public static final String USER_INFO = "USER_INFO";
    public static final String IMKIT_TOKEN = "IMKIT_TOKEN";
}
