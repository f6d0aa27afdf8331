/*
 * Builds the notification for a copied link. The constructor registers its channel, and
 * getNotificationBuilder returns a builder whose tap opens MainActivity with the link in the
 * CopyLink extra. Nothing here posts it; the caller does that through getNotificationManager.
 */
package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.gardato.instastorysaver.R;
import com.gardato.instastorysaver.activity.MainActivity;

/**
 * The "link copied" notification on Android O and later, on its own channel; a tap opens
 * MainActivity with the link.
 */
public class NotificationHelper {

    private static final String CHANNEL_ID = "copied_links";
    private final Context context;
    private final String url;

    public NotificationHelper(Context context, String url) {
        this.context = context;
        this.url = url;
        // Creating a channel whose id already exists makes no new one, so a helper can be built
        // for each link.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.link_copied),
                NotificationManager.IMPORTANCE_DEFAULT);
        getNotificationManager().createNotificationChannel(channel);
    }

    public NotificationManager getNotificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public Notification.Builder getNotificationBuilder() {
        Intent intent = new Intent(context, MainActivity.class).putExtra("CopyLink", url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The fixed request code 121 plus FLAG_UPDATE_CURRENT gives every helper the same
        // PendingIntent with its extras replaced, so a tap on any of these notifications carries
        // the latest url. FLAG_IMMUTABLE stops the sender from changing the intent.
        PendingIntent pending = PendingIntent.getActivity(context, 121, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // Auto-cancel removes the notification once it is tapped.
        return new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.link_copied))
                .setContentText(context.getString(R.string.link_copied_download))
                .setAutoCancel(true)
                .setContentIntent(pending);
    }
}
