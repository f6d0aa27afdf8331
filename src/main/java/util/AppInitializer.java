package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.gardato.instastorysaver.dowloadfromUrl.service.CopyUrlService;

/**
 * Starts the app-wide parts that no screen starts itself: the clipboard watcher.
 */
public class AppInitializer {

    public static void init(Context context, Activity activity) {
        activity.startService(new Intent(context, CopyUrlService.class));
    }
}
