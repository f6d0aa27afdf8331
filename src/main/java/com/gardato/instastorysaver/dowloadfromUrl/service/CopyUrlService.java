/*
 * Watches the system clipboard while the service runs and posts a notification whenever the first
 * clip item is text containing "instagram.com". onCreate registers one listener and keeps it in
 * clipListener, and onDestroy removes that same object, so the field ties the two together. The
 * listener checks the clip and passes the text to showNotification. From Android O on,
 * showNotification hands the URL to NotificationHelper to build the notification. On older
 * versions it builds the notification itself, with a tap intent that carries the URL to
 * MainActivity.
 */
package com.gardato.instastorysaver.dowloadfromUrl.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.gardato.instastorysaver.R;
import com.gardato.instastorysaver.activity.MainActivity;

import java.util.Random;

import notification.NotificationHelper;

public class CopyUrlService extends Service {

    /**
     * Holds the single listener registered in onCreate, so onDestroy can remove exactly that
     * object. It stays null until onCreate runs.
     */
    private ClipboardManager.OnPrimaryClipChangedListener clipListener;

    private boolean isInstagramUrl(String url) {
        return url.contains("instagram.com");
    }

    /**
     * Chooses how to build the notification by API level. From O on, notification channels are
     * required, so building goes through NotificationHelper with the URL. Below O the notification
     * is built here.
     */
    private void showNotification(String url) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                NotificationHelper notificationHelper = new NotificationHelper(getBaseContext(), url);
                Notification.Builder nb = notificationHelper.getNotificationBuilder();

                // Each notification gets a fresh random id, so a new copy adds another
                // notification instead of replacing the last one. Only an id collision would
                // overwrite an earlier one.
                notificationHelper.getNotificationManager().notify(new Random().nextInt(), nb.build());
            } catch (Exception e) {
                // Failures are printed and swallowed, so the clipboard listener keeps working and
                // this copy simply shows nothing.
                e.printStackTrace();
            }
        } else {
            try {
                Intent resultIntent = new Intent(getApplicationContext(), MainActivity.class);
                // MainActivity receives the copied URL under the "CopyLink" extra.
                resultIntent.putExtra("CopyLink", url);
                // The pending intent of an earlier copy is updated, so a tap opens the newest link.
                PendingIntent resultPendingIntent = PendingIntent.getActivity(getApplicationContext(), 121, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);


                // The vibration pattern {0, 100, 100, 100} gives off and on times in milliseconds:
                // wait 0, buzz 100, pause 100, buzz 100, which makes two short buzzes.
                // setAutoCancel removes the notification once it is tapped.
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getBaseContext())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getString(R.string.link_copied))
                        .setContentText(getString(R.string.link_copied_download))
                        .setOnlyAlertOnce(true)
                        .setAutoCancel(true)
                        .setContentIntent(resultPendingIntent)
                        .setVibrate(new long[]{0, 100, 100, 100}
                        );
                NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // Uses the same random-id scheme as the O branch, so notifications for older links
                // stay listed.
                mNotifyMgr.notify(new Random().nextInt(), mBuilder.build());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service does its work only when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Registered in onCreate and removed in onDestroy, so once per service instance. It fires
        // on every change of the primary clip.
        clipboardManager.addPrimaryClipChangedListener(clipListener = new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                // The clip may be unavailable or hold no text (e.g. background access, copied images)
                ClipData clip = clipboardManager.getPrimaryClip();
                // The checks run in short-circuit order, so each later call is made only when the
                // earlier ones passed: a clip exists, it has at least one item, the first item has
                // text, and that text contains the host. Items after the first are ignored.
                if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null
                        && isInstagramUrl(clip.getItemAt(0).getText().toString())) {
                    showNotification(clip.getItemAt(0).getText().toString());
                }
            }
        });
    }

    /**
     * Removing the same listener stops clipboard callbacks once the service ends. Without it, the
     * registered anonymous listener would keep firing and keep this service referenced.
     */
    @Override
    public void onDestroy() {
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).removePrimaryClipChangedListener(clipListener);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Keeps Service's default start result. The listener is set up in onCreate, which runs
        // once per instance, so repeated start requests register no extra listeners.
        return super.onStartCommand(intent, flags, startId);
    }
}
