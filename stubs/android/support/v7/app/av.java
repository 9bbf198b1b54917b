// Stand-in for the support library's NotificationCompat.Builder (obfuscated av), handing on to the
// framework Notification.Builder: a(int) small icon, a(CharSequence) title, b(CharSequence) text,
// a(max, progress) progress, b() build. From Android 8 on, notifications go to one default channel.
package android.support.v7.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class av {
    private static final String CHANNEL_ID = "default";
    private final Notification.Builder builder;

    public av(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications",
                    NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
    }

    /** setSmallIcon */
    public av a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    /** setContentTitle */
    public av a(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    /** setContentText */
    public av b(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    /** setProgress, determinate */
    public av a(int max, int progress) {
        builder.setProgress(max, progress, false);
        return this;
    }

    /** build */
    public Notification b() {
        return builder.build();
    }
}
