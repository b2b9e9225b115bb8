package com.obmevik.emailavn.service

import android.app.NotificationChannel
import android.app.ForegroundServiceStartNotAllowedException
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.emailonline.officemail.amoemail.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.AccountTypeCompanion
import unnamed.AccountUtils
import unnamed.CrashReporter
import unnamed.ForegroundStarter
import unnamed.ImapSession
import unnamed.Logger
import unnamed.MailUtils
import unnamed.ProcessHelper
import unnamed.SyncScheduler
import unnamed.InboxSyncTask
import unnamed.runEmailServiceLoop

/**
 * Foreground service chạy job nền của ứng dụng email.
 */
class EmailService : Service() {

    // Scope sống theo service; cancel trong onDestroy để không giữ coroutine mồ côi.
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // Giữ job hiện tại để service không start chồng nhiều vòng background work.
    private var job: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        job?.cancel()
        job = null
        scope.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Xử lý các action nội bộ retry/cancel/stop.
        when (intent?.action) {

            "ACTION_RETRY_SEND_MAIL" -> {
                ImapSession.getInstance().retrySend()
                val nm = applicationContext.getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager

                // Both the retry and cancel actions clear notification 103, which is separate from
                // the service notification posted as 101.
                nm.cancel(103)
                return START_STICKY
            }

            "ACTION_CANCEL_NOTIFICATION" -> {
                val nm = applicationContext.getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager

                nm.cancel(103)
                return START_STICKY
            }

            "STOP_SERVICE" -> {
                stopForeground(true)
                stopSelfResult(startId)
                return START_STICKY
            }
        }

        // Khi push đã phủ tài khoản hiện tại thì không cần chạy FGS.
        val account = MailUtils.getCurrentAccount()
        // All three checks must pass: a non-empty account, an account type that
        // AccountTypeCompanion.fromType recognises, and ProcessHelper.isLinked for its email.
        val isPurePop = !AccountUtils.isNullOrEmpty(account)
                 && AccountTypeCompanion.fromType(account.accountType) != null
                 && ProcessHelper.isLinked(this, account.accountEmail)
        
        if (isPurePop) {
            Logger.log("EmailService", "push dang phu -> khong chay FGS")
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelfResult(startId)
            // Unlike every other path, this one returns NOT_STICKY, so the system does not
            // recreate a service that has already decided not to run.
            return START_NOT_STICKY
        }

        val content = intent?.getStringExtra("key_content") ?: ""

        // The channel must exist before the notification is posted on it. Creating it again with
        // the same id does not add a duplicate.
        val channel = NotificationChannel(
            "EmailService",
            getString(R.string.lbl_email_service_data),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        getSystemService(NotificationManager::class.java)
            ?.createNotificationChannel(channel)

        try {
            // Từ Android 11 trở lên promote FGS qua helper riêng.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                ForegroundStarter.start(
                    this,
                    ProcessHelper.buildServiceNotification(this, content, MailUtils.getCurrentAccountEmail())
                )
            } else {
                startForeground(
                    101,
                    ProcessHelper.buildServiceNotification(this, content, MailUtils.getCurrentAccountEmail())
                )
            }
        } catch (e: Exception) {
            // Only this kind of failure on API 31 and up is reported. In every case the service
            // stops instead of running its job outside the foreground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && e is ForegroundServiceStartNotAllowedException) {
                CrashReporter.getInstance().report(e)
            }
            stopSelfResult(startId)
            return START_NOT_STICKY
        }

        // A new job starts only when none exists or the last one has finished, so repeated start
        // commands reuse the running job.
        if (job == null || !(job?.isActive ?: false)) {

            // Chỉ khởi chạy job nền mới khi chưa có job nào đang chạy.
            val supplier = InboxSyncTask(this)
            val job = scope.launch { runEmailServiceLoop { supplier.invoke() } }
            this@EmailService.job = job
        }

        return START_STICKY
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Được gọi khi foreground service hết thời gian cho phép: hạ FGS và tự dừng service.
     */
    override fun onTimeout(startId: Int, fgsType: Int) {
        try {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } finally {
            // The finally block stops the service even if stopForeground throws.
            stopSelf()
        }
        // Once the foreground time is used up, sync falls back to SyncScheduler with the service
        // disabled.
        SyncScheduler.setServiceEnabled(this, false)
        SyncScheduler.schedule(this)
    }
}
