/*
 * Starts a system-managed download of an APK into a public external-storage folder and hands back
 * a receiver that waits for it to finish. downloadApk gets the target path from isFolderExist and
 * registers a CompleteReceiver built with that path for download-complete broadcasts. It then
 * removes any stale file at that path and enqueues the request with DownloadManager.
 */
package util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import receiver.CompleteReceiver;

public class APKDownloadAndInstallUtils {

    /**
     * 更新程序版本（下载新版本，并且安装）
     */
    public static CompleteReceiver downloadApk(Context context,final String url, String name, String appName) {
        String saveDirName=isFolderExist("obrotec");
        String targetPath = saveDirName+ "/" +name+".apk";
        CompleteReceiver completeReceiver = new CompleteReceiver(targetPath);
        // The receiver is registered before the request is enqueued, so the completion broadcast
        // cannot arrive first. It stays registered on this context until the caller unregisters
        // the returned instance.
        context.registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        File apk = new File(targetPath);
        // An earlier file with the same name is deleted so the new download is written under the
        // exact path the receiver was given.
        if(apk.exists()){
            apk.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalPublicDir("obrotec", name+".apk");
        request.allowScanningByMediaScanner();
        request.setTitle(appName);
        request.setDescription("\u7a0b\u5e8f\u66f4\u65b0\u6b63\u5728\u4e0b\u8f7d\u4e2d");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        downloadManager.enqueue(request);

        return completeReceiver;
    }

    /**
     * Returns the absolute path of the named folder, creating it if it is missing. The folder is
     * under public external storage when that is mounted, and relative to the working directory
     * otherwise. The result of mkdirs is not checked.
     */
    private static String isFolderExist(String directoryName) {
        File dir;
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            dir  = Environment.getExternalStoragePublicDirectory(directoryName);
        }else{
            dir = new File(directoryName);
        }
        if (!dir.exists() || !dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
