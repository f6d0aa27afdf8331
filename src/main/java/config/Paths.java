package config;

import android.os.Environment;

/**
 * The download folder: where the DownloadManager requests save ("Insta Story Saver" under the
 * public Downloads folder) and DownloadsLoadTask lists.
 */
public class Paths {

    public static final String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .getAbsolutePath() + "/Insta Story Saver";
}
