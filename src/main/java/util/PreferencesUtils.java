/*
 * Stores simple values and serialized objects in the SharedPreferences held by the SupportData
 * singleton. Every setter and getter first checks that those preferences exist. When they are
 * null, setters do nothing and getters return the caller's default. Setters use commit, so the
 * write is finished when the call returns. setObjInfo and getObjInfo add Java serialization and
 * StringUtil's hex encoding on top of the string setter and getter. An object therefore
 * round-trips as an uppercase hex string under its key.
 */
package util;

import android.content.SharedPreferences;

import app.SupportData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class PreferencesUtils {


    public static void setStringPreferences(String key, String value) {

        if (SupportData.getInstance().getSharePreferences() != null) {
            SharedPreferences.Editor editor = SupportData.getInstance().getSharePreferences().edit();
            editor.putString(key, value);
            editor.commit();
        }
    }

    public static void setLongPreferences(String key, long value) {

        if (SupportData.getInstance().getSharePreferences() != null) {
            SharedPreferences.Editor editor = SupportData.getInstance().getSharePreferences().edit();
            editor.putLong(key, value);
            editor.commit();
        }
    }

    public static void setBooleanPreferences(String key, boolean value) {
        if (SupportData.getInstance().getSharePreferences() != null) {
            SharedPreferences.Editor editor = SupportData.getInstance().getSharePreferences().edit();
            editor.putBoolean(key, value);
            editor.commit();
        }
    }

    public static String getStringPreference(String key, String defaultVlaue) {

        if (SupportData.getInstance().getSharePreferences() != null) {
            return SupportData.getInstance().getSharePreferences().getString(key, defaultVlaue);
        } else {
            return defaultVlaue;
        }
    }

    public static boolean getBooleanPreference(String key, boolean defaultVlaue) {
        if (SupportData.getInstance().getSharePreferences() != null) {
            return SupportData.getInstance().getSharePreferences().getBoolean(key, defaultVlaue);
        } else {
            return defaultVlaue;
        }
    }

    public static long getLongPreference(String key, long defaultVlaue) {
        if (SupportData.getInstance().getSharePreferences() != null) {
            return SupportData.getInstance().getSharePreferences().getLong(key, defaultVlaue);
        } else {
            return defaultVlaue;
        }
    }

    /**
     * The object must be Serializable; otherwise writeObject throws an IOException, which is
     * logged, and nothing is stored. Example: serialized bytes 0x0A and 0xFF are saved as "0AFF".
     */
    public static void setObjInfo(Object userDetailInfoVo,String key){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(userDetailInfoVo);
            String  toHexString =StringUtil.bytesToHexString(baos.toByteArray());
            setStringPreferences(key, toHexString);
            oos.close();
            baos.close();
        }
        catch (IOException e) {
            LogUtil.i("setUserInfo=", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Returns null on any failure. A missing key gives "", which decodes to an empty array, so the
     * ObjectInputStream constructor reaches end of stream and the empty catch leaves the result
     * null.
     */
    public static Object getObjInfo(String key){
        Object object=null;
        String usetinfo=getStringPreference(key, "");
        byte[] bytes =StringUtil.StringToBytes(usetinfo);
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        try {
            ObjectInputStream ois = new ObjectInputStream(bais);
            object = ois.readObject();
            LogUtil.i("userInfo1", usetinfo);
            ois.close();
            bais.close();
        } catch (Exception e) {
        }
        return object;

    }

}
