/*
 * Runs one mail sync for the current account and registers linked mailboxes for push again.
 * runSync works on the IO dispatcher. It checks the notification permission, loads the first inbox
 * page of 15 mails and keeps those whose ids are not stored yet. It then saves them, tells the
 * folder observers and posts a notification before starting the sync service. relinkPushAccounts
 * reads the linked mailboxes from preferences, resolves each one's account type from the database
 * and registers it again, clearing the linked flag when registration returns LinkFailure.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.work.ListenableWorker.Result
import com.obmevik.emailavn.data.entity.Account
import com.obmevik.emailavn.data.local.EmailDatabase
import com.obmevik.emailavn.service.EmailWork
import com.obmevik.emailavn.utils.EmailMapper
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import com.obmevik.emailavn.data.entity.Email
import io.reactivex.schedulers.Schedulers

internal suspend fun EmailWork.runSync(): Result = withContext(Dispatchers.IO) {
    return@withContext try {
        AppContextHolder.init(appContext)
        if (!hasRequiredPermissions(appContext)) {
            return@withContext Result.failure()
        }
        val account: Account = MailUtils.getCurrentAccount()
        // No current account means there is nothing to sync, and that counts as success rather
        // than failure.
        if (AccountUtils.isNullOrEmpty(account)) {
            return@withContext Result.success()
        }
        prepareSync()

        val mailAccount = ImapSession.getInstance()
        val request = mailAccount
            .loadEmailPage(account.getFolderNameInbox(), 0, 15, account)
            .subscribeOn(Schedulers.io())

        // Blocks this IO thread until the first page arrives; an error, or a stream that completes
        // empty, throws here and ends in the failure branch.
        val mailSynced = request.blockingFirst()

        val listEmail = EmailMapper.toEmailList(mailSynced)

        // Emails already stored locally for this inbox
        val savedEmails: List<*> = suspendCancellableCoroutine { continuation ->
            DatabaseHolder.getInstance().loadEmails(
                account.getFolderNameInbox(),
                account.getAccountEmail()
            ) { emails -> continuation.resume(emails) }
        }
        // Mails are matched by emailId: a page with ids 1, 2 and 3 checked against stored id 2
        // leaves 1 and 3.
        val filterNewEmail = listEmail.filterNewItems(savedEmails)

        Logger.log("EmailWork", "newEmails = ${filterNewEmail.size}")

        if (filterNewEmail.isNotEmpty()) {
            // 1. Ghi database trước
            DatabaseHolder.getInstance().saveEmails(filterNewEmail)
            // 2. Notify UI listener
            FolderObservers.of(account.getFolderNameInbox())
                .onNewEmails(filterNewEmail)
            // 3. Notification
            EmailNotifier.showNewEmails(appContext, account, filterNewEmail)
        }
        // Runs whether or not new mail was found.
        startSyncService()
        return@withContext Result.success()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        CrashReporter.getInstance().report(e)
        Result.failure()
    }
}

internal suspend fun relinkPushAccounts(context: Context) {
    val sharedPreferences: SharedPreferences = context.applicationContext
        .getSharedPreferences("push_link_prefs", Context.MODE_PRIVATE)
    // Linked mailboxes are stored as "linked_<email>" = true
    val linkedEmails = sharedPreferences.all
        .filter { (key, value) -> key.startsWith("linked_") && value == true }
        .map { (key, _) -> key.removePrefix("linked_") }

    if (linkedEmails.isEmpty()) {
        Logger.log("PushLinkRepository", "onNewToken: chua co tai khoan nao lien ket")
        return
    }

    for (email in linkedEmails) {
        var lookupFailed = false
        // A blank email or a missing account gives a null provider with lookupFailed still false,
        // so the entry is removed below; a lookup that throws sets lookupFailed instead.
        val provider: AccountTypes? = email.trim().takeIf { it.isNotEmpty() }?.let { trimmed ->
            val account: Account? = runCatching {
                (DatabaseHolder.getInstance().database as EmailDatabase)
                    .accountDao()
                    .getAccountByEmail(trimmed)
            }.onFailure { lookupFailed = true }.getOrNull()
            account?.let { AccountTypeCompanion.fromType(it.getAccountType()) }
        }

        if (provider == null) {
            if (lookupFailed) {
                // A failed lookup keeps the entry so a later token change can try again.
                continue
            }
            Logger.log("PushLinkRepository", "onNewToken: bo qua email khong con ho tro push")
            ProcessHelper.remove(context, email)
            continue
        }

        // Mailboxes are registered one at a time, each call on the IO dispatcher.
        val result = withContext(Dispatchers.IO) {
            register(email, context, provider)
        }
        when (result) {
            is LinkConnected ->
                Logger.log("PushLinkRepository", "onNewToken: da dang ky lai xong mot hop thu")
            is LinkFailure -> {
                Logger.log("PushLinkRepository", "onNewToken: backend doi consent lai -> ha co isLinked")
                // LinkFailure clears the linked flag and calls ConsentNotifier; LinkError and
                // LinkFailed leave the flag as it is.
                ProcessHelper.setLinked(context, email, false)
                ConsentNotifier.notify(context)
            }
            is LinkError ->
                Logger.log("PushLinkRepository", "onNewToken: loi tam thoi, giu nguyen co")
            is LinkFailed ->
                Logger.log("PushLinkRepository", "onNewToken: that bai", result.error.name)
        }
    }
}

/** The mails of this page whose ids are not among the stored ones. */
private fun List<Email>.filterNewItems(saved: List<*>): List<Email> =
    filter { email -> saved.none { (it as Email).emailId == email.emailId } }

/** What the sync needs granted: posting its new-mail notifications, a runtime permission from Android 13. */
internal fun hasRequiredPermissions(context: Context): Boolean =
    Build.VERSION.SDK_INT < 33 || CharUtils.hasPermission(context, "android.permission.POST_NOTIFICATIONS")
