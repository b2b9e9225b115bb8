/*
 * Runs a WorkManager job that sends the queued email through MailServerManager and shows a
 * progress notification while it does. doWork runs only when the "EMAIL_SEND" input key exists and
 * a stored send is present. On the IO dispatcher it then runs a timed progress loop alongside the
 * send. The progress percentage comes from elapsed time, not from the send itself. On success the
 * stored send and draft are cleared and 100% is shown; on failure notification 1 is removed.
 */
package com.obmevik.emailavn.ui.compose

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.obmevik.emailavn.data.firebase.EmailSharePreference
import com.emailonline.officemail.amoemail.R
import mail.MailServerManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

class SendEmailWork(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    companion object

    /**
     * The progress loop checks this flag on every tick.
     */
    private val sendCompleted = AtomicBoolean(false) // Trạng thái hoàn thành

    private fun createNotificationChannel2() {
        val name = "Send Email"
        val descriptionText = "Notifications for sending email"
        val importance = NotificationManager.IMPORTANCE_LOW
        // This channel id must match the one updateNotification builds with, or the notifications
        // have no channel.
        val channel = NotificationChannel("send_email_channel", name, importance).apply {
            description = descriptionText
        }
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    override suspend fun doWork(): Result {
        // Only the key's presence is checked; its value is not used.
        inputData.getString("EMAIL_SEND")
            ?: return Result.failure()
        
        val emailSend = EmailSharePreference.loadToSend()
        val emailDraft = EmailSharePreference.loadDraft()
        
        if (emailSend == null) {
            return Result.failure()
        }
        
        createNotificationChannel2()
        return withContext(Dispatchers.IO) {
            sendCompleted.set(false) // Đặt lại trạng thái

            // Tạo coroutine cập nhật thông báo đồng thời
            val progressJob = launch {
                // 300 steps of 100 ms cap the loop at 30 seconds. After that the notification
                // stays at its last value until the send ends.
                val each = 100L
                val totalSteps = 300
                for (i in 1..totalSteps) {
                    delay(each)
                    // For example, i = 150 gives 150 / 300 × 100 = 50, and i = 300 gives 100,
                    // which is capped to 99. So 100% shows only once completion is reported.
                    val progress = (i.toDouble() / totalSteps * 100).toInt().coerceAtMost(99)
                    if (sendCompleted.get()) {
                        updateNotification(100) // Đảm bảo hiển thị 100%
                        break
                    }
                    updateNotification(progress)
                }
            }

            // Thực hiện gửi email bên ngoài launch để cập nhật trạng thái
            val sendEmail = async {
                // This returns a Boolean for success, and the async block runs inside the IO
                // context of withContext.
                MailServerManager.getInstance().sendEmail(emailSend, emailDraft)
            }

            // Use await() to get the result from Deferred
            val isSuccess = sendEmail.await()
            // Waiting for the loop to stop keeps it from posting a stale percentage after the
            // final notification below.
            progressJob.cancelAndJoin()

            if (isSuccess) {
                // Only a successful send clears the stored send and draft, so a failed attempt
                // can be resent.
                EmailSharePreference.saveToSend(null)
                EmailSharePreference.saveDraft(null)
                sendCompleted.set(true) // Đánh dấu gửi xong
                // Progress 100 shows the success text, marks the notification auto-cancel, then
                // removes it after two seconds.
                updateNotification(100)
                Result.success()
            } else {
                // The progress notification would otherwise stay at its last percentage.
                (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(1)
                Result.failure()
            }
        }
    }

    /**
     * This is suspend because at 100 it delays before cancelling.
     */
    suspend fun updateNotification(progress: Int) {
        val message = if (progress >= 100) {
            applicationContext.getString(R.string.sending_email_successfully)
        } else {
            applicationContext.getString(R.string.sending_emails, "$progress%")
        }

        val notification = NotificationCompat.Builder(applicationContext, "send_email_channel")
            .setContentTitle(message)
            .setSmallIcon(R.drawable.notification_icon_send_email)
            .setProgress(100, progress, false)
            .setAutoCancel(progress >= 100)
            .setCategory(Notification.CATEGORY_SERVICE)
            .build()

        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id 1 makes every call replace the same notification, and the failure branch in
        // doWork cancels it.
        notificationManager.notify(1, notification)

        if (progress >= 100) {
            // The success message stays visible for two seconds, and doWork waits this long before
            // it returns success.
            delay(2000)
            notificationManager.cancel(1)
        }
    }
}
