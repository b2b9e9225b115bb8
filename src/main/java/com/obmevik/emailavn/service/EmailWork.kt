package com.obmevik.emailavn.service

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.emailonline.officemail.amoemail.R
import unnamed.AccountTypeCompanion
import unnamed.AccountUtils
import unnamed.AppUtils
import unnamed.CrashReporter
import unnamed.ImapSession
import unnamed.MailUtils
import unnamed.ProcessHelper
import unnamed.runSync

/**
 * Worker đồng bộ dữ liệu email và khởi động EmailService khi cần.
 */
class EmailWork(
    val appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {
    /** The sync (SyncCoroutine's runSync): the inbox's new mails saved and notified, then the service check. */
    override suspend fun doWork(): Result = runSync()

    /** Signs the account in through the shared loader unless a session is already open. */
    internal suspend fun prepareSync() {
        val session = ImapSession.getInstance()
        val isRunning = session.isRunning()

        // Accounts are loaded only when no session is already running, so a live session is not
        // reloaded.
        if (!isRunning) {
            val callback = MailUtils.getCachedAccountLoader()
            callback.blockingFirst()
        }
    }

    internal fun startSyncService() {
        // Không khởi động FGS khi push đã phủ tài khoản hiện tại.
        val context = appContext
        val account = MailUtils.getCurrentAccount()
        
        val isPurePop = !AccountUtils.isNullOrEmpty(account) 
                 && AccountTypeCompanion.fromType(account.accountType) != null 
                 && ProcessHelper.isLinked(context, account.accountEmail)

        if (isPurePop) return

        // Chỉ khởi động FGS trên Android 12 trở xuống và khi service chưa chạy.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S && 
            !AppUtils.isEmailServiceRunning(context)) {
            // Start failures are reported, not rethrown, so the work still succeeds.
            runCatching {
                val intent = Intent(context, EmailService::class.java)
                intent.putExtra("key_content", context.getString(R.string.str_sync_data))
                context.startForegroundService(intent)
            }.exceptionOrNull()?.let { error -> CrashReporter.getInstance().report(error) }
        }
    }
}
