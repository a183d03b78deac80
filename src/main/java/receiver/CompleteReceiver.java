/*
 * Starts the package installer for the file at the path given at construction when a
 * download-complete broadcast arrives.
 */
package receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Opens the installer for the downloaded apk when the download manager reports it complete.
 */
public class CompleteReceiver extends BroadcastReceiver {
    private String mPath;

    public CompleteReceiver(String path) {
        mPath = path;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(Uri.fromFile(new File(mPath)), "application/vnd.android.package-archive");
            // A receiver's context need not be an activity, and starting an activity from outside
            // one needs a new task.
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(install);
        }
    }
}
