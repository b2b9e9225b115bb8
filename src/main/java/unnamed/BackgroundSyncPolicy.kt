@file:JvmName("EmailSyncUtils")

package unnamed

import android.content.Context
import android.content.Intent
import androidx.work.WorkManager
import com.obmevik.emailavn.service.EmailService

// The background-sync policy (moved out of EmailSyncUtils.kt, whose other functions belong to
// libraries): a push-linked account needs no EmailService; any account keeps the periodic sync.

fun refreshEmailSync(context: Context) {
    val applicationContext = context.applicationContext!!
    if (isLinkedAccount(applicationContext)) {
        stopEmailService(applicationContext)
    }

    val noAccount = AccountUtils.isNullOrEmpty(MailUtils.getCurrentAccount())
    val instance = WorkManager.getInstance(applicationContext)
    if (noAccount) {
        instance.cancelUniqueWork("EmailWorkPeriodic")
    } else {
        SyncScheduler.schedule(applicationContext)
    }
}

fun isLinkedAccount(context: Context?): Boolean {
    val account = MailUtils.getCurrentAccount()
    if (AccountUtils.isNullOrEmpty(account)) {
        return false
    }

    val type = AccountTypeCompanion.fromType(account.accountType)
    return type != null && ProcessHelper.isLinked(context, account.accountEmail)
}

fun stopEmailService(context: Context) {
    val result = runCatching {
        context.applicationContext.stopService(Intent(context.applicationContext, EmailService::class.java))
    }

    if (result.isSuccess) {
        if (result.getOrThrow()) {
            Logger.log("BackgroundSyncPolicy", "push dang phu -> da dung EmailService")
        }

        runCatching {
            val applicationContext = context.applicationContext
            NotificationStatus(applicationContext).notificationManager.cancel(null, 101)
        }
    }

    val error = result.exceptionOrNull()
    if (error != null) {
        Logger.log("BackgroundSyncPolicy", "dung EmailService loi:", error.javaClass.simpleName)
    }
}
