package com.talvono.voice.hibo.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.talvono.voice.hibo.R

/**
 * Shows an ongoing notification under ID 123 and shows it again whenever the user dismisses it.
 */
class NotificationReceiver : BroadcastReceiver() {
    companion object {
        /**
         * Shared companion state outlives each receiver instance, so a HIDE broadcast can cancel a
         * resend scheduled by an earlier RESEND broadcast.
         */
        val handler = Handler(Looper.getMainLooper())
        /**
         * Holds only the latest scheduled resend. An earlier one that is still pending gets
         * overwritten and can no longer be removed.
         */
        var pendingRunnable: Runnable? = null
    }

    fun buildNotification(context: Context, roomName: String): Notification {
        // Create a notification channel for displaying notifications (required for Android 8.0 and higher)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every build; recreating an existing channel ID does not reset its
            // importance.
            val channel = NotificationChannel(
                "RoomNotificationChannel",
                "Room Notification Channel",
                NotificationManager.IMPORTANCE_LOW // Set importance to IMPORTANCE_LOW for silent notifications
            )
            // Disable sound and vibration for this channel
            channel.setSound(null, null)
            channel.enableVibration(false)

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        // Fired as the delete intent, so a user dismissal routes to the RESEND branch with the
        // same roomName.
        val resendIntent = Intent(context, NotificationReceiver::class.java).apply {
            action = "com.talvono.chat.hibo.action.RESEND_NOTIFICATION"
            putExtra("roomName", roomName)
        }
        // FLAG_UPDATE_CURRENT makes the existing PendingIntent carry the newest roomName extra.
        val resendPendingIntent = PendingIntent.getBroadcast(
            context, 1, resendIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val clickIntent = Intent(context, NotificationClickReceiver::class.java).apply {
            action = "layam_action_notification_clicked"
        }
        // Serves both the content tap and the action button.
        val clickPendingIntent = PendingIntent.getBroadcast(
            context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Build the notification
        return NotificationCompat.Builder(context, "RoomNotificationChannel") // Use the created channel ID
            .setContentTitle("Party in the room")
            .setContentText(roomName) // Use the room name as the content text
            .setColor(Color.parseColor("#FFFFFF")) // Set the notification accent color to white
            .setSmallIcon(R.drawable.ic_launcher24_24)
            .addAction(R.drawable.ic_launcher24_24, "", clickPendingIntent) // Button with no text
            .setPriority(NotificationCompat.PRIORITY_LOW) // Set priority to LOW for silent notifications
            .setContentIntent(clickPendingIntent) // Set the click intent for the entire notification
            .setDeleteIntent(resendPendingIntent) // Set the delete intent to handle notification dismissal
            .setSound(null) // Set the notification sound to silent (null)
            .setVibrate(longArrayOf(0)) // Vibration pattern with a zero-length vibration
            .setOngoing(true) // Set the notification as ongoing
            .build()
    }

    fun cancelNotification(context: Context) {
        try {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Must match the ID passed to notify in showNotification. A cancel from code does not
            // fire the delete intent, so no resend follows.
            notificationManager.cancel(123)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Failures are logged and swallowed, so the caller never sees them.
     */
    fun showNotification(context: Context, roomName: String) {
        try {
            val notification = buildNotification(context, roomName)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(123, notification) // Same notification ID as the one cancelled on hide
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        try {
            when (intent.action) {
                "com.talvono.chat.hibo.action.SHOW_NOTIFICATION" -> {
                    // Show the notification for the given room
                    val roomName = intent.getStringExtra("roomName")
                    // A missing roomName means nothing is shown.
                    if (roomName != null) {
                        showNotification(context, roomName)
                    }
                }
                "com.talvono.chat.hibo.action.HIDE_NOTIFICATION" -> {
                    // Hide the notification
                    pendingRunnable?.let { handler.removeCallbacks(it) } // Cancel the scheduled re-sending of the notification
                    // The resend removal must run before this cancel; otherwise a pending resend
                    // could re-post the notification up to 1 second after it was hidden.
                    cancelNotification(context)
                }
                "com.talvono.chat.hibo.action.RESEND_NOTIFICATION" -> {
                    // Re-send the notification when swiped away by the user
                    val roomName = intent.getStringExtra("roomName")
                    // Without roomName no resend is scheduled, and the dismissal stays final.
                    if (roomName != null) {
                        // Re-send the notification after 1 second
                        val runnable = Runnable { showNotification(context, roomName) }
                        pendingRunnable = runnable
                        // Re-posts after 1000 ms on the main thread.
                        handler.postDelayed(runnable, 1000)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
