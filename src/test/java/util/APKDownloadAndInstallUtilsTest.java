/*
 * Calls downloadApk and checks through ShadowDownloadManager that one request was enqueued with
 * the given URL and title. It then broadcasts a download-complete intent and expects an
 * ACTION_VIEW start for an apk whose path ends in obrotec/news.apk. The LegacyStorageRequest
 * shadow is installed for the whole class through @Config.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * Job 17: the apk download is enqueued, and its completion opens the installer for that file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = APKDownloadAndInstallUtilsTest.LegacyStorageRequest.class)
public class APKDownloadAndInstallUtilsTest {

    /**
     * A device lets an app that targets SDK 23 use any folder of shared storage (legacy storage);
     * Robolectric's request allows only the standard folders, so this one does what the device does.
     */
    @Implements(DownloadManager.Request.class)
    public static class LegacyStorageRequest extends ShadowDownloadManager.ShadowRequest {
        /**
         * The real Request behind this shadow, so the replacement can call the request's own
         * setDestinationUri.
         */
        @RealObject
        private DownloadManager.Request mRequest;

        @Implementation
        @Override
        protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
            // Any subfolder of the public directory is accepted, and mkdirs creates the directory
            // when it is missing.
            File dir = Environment.getExternalStoragePublicDirectory(dirType);
            dir.mkdirs();
            // Returns the request so that calls can chain, as the real method allows.
            return mRequest.setDestinationUri(Uri.fromFile(new File(dir, subPath)));
        }
    }

    @Test
    public void downloadThenInstall() {
        Application app = RuntimeEnvironment.getApplication();
        // The name news becomes the file news.apk, and the last argument becomes the download
        // title, as the checks below show.
        APKDownloadAndInstallUtils.downloadApk(app, "http://127.0.0.1:18080/app.apk", "news", "新闻");
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertEquals("http://127.0.0.1:18080/app.apk", shadowOf(downloads.getRequest(0)).getUri().toString());
        assertEquals("新闻", shadowOf(downloads.getRequest(0)).getTitle());

        // The broadcast is sent with no extras, and the install below is still expected.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Idling the main looper delivers the broadcast to its receiver before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Only the end of the path is checked, because the root of external storage comes from the
        // environment.
        assertTrue(install.getData().getPath().endsWith("/obrotec/news.apk"));
    }
}
