package unnamed

import android.content.Context
import android.content.SharedPreferences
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

private suspend fun EmailWork.syncData(): Result = withContext(Dispatchers.IO) {
    return@withContext try {
        TimberUtils.init(appContext)
        if (!hasRequiredPermissions(appContext)) {
            return@withContext Result.failure()
        }
        val account: Account = UserHolder.getCurrentAccount()
        if (StringUtils.isEmptyOrZeroId(account)) {
            // Without a current account there is nothing to sync, so the run still counts as
            // success.
            return@withContext Result.success()
        }
        prepareSync(this@syncData)

        val mailAccount = MailAccountImpl1.getInstance()
        // Only the first 15 inbox messages, from offset 0, are fetched each run.
        val request = mailAccount
            .fetchMessages(account.getFolderNameInbox(), 0, 15, account)
            .runOn(WorkSchedulers.io)

        val mailSynced = FirstResultSource(request, 0).await()

        val listEmail = EmailMapper.toEmailList(mailSynced)

        // Emails already stored locally for this inbox
        val savedEmails: List<*> = suspendCancellableCoroutine { continuation ->
            DatabaseHolder.getInstance().loadEmails(
                account.getFolderNameInbox(),
                account.getAccountEmail()
            ) { emails -> continuation.resume(emails) }
        }
        // Only messages absent from the local store are saved, announced and notified.
        val filterNewEmail = listEmail.filterNewItems(savedEmails)

        DebugLog.log("EmailWork", "newEmails = ${filterNewEmail.size}")

        if (filterNewEmail.isNotEmpty()) {
            // 1. Ghi database trước
            DatabaseHolder.getInstance().saveEmails(filterNewEmail)
            // 2. Notify UI listener
            FolderObservers.of(account.getFolderNameInbox())
                .onNewEmails(filterNewEmail)
            // 3. Notification
            EmailNotifier.showNewEmails(appContext, account, filterNewEmail)
        }
        // Runs after every successful pass, even when no new mail arrived.
        startSyncService(this@syncData)
        return@withContext Result.success()
    } catch (e: CancellationException) {
        // Cancellation must propagate so a stopped worker is not reported and turned into a
        // failure.
        throw e
    } catch (e: Throwable) {
        // Any other error is reported and ends the work as failure, not retry.
        ErrorReporter.getInstance().report(e)
        Result.failure()
    }
}

private suspend fun relinkPushAccounts(context: Context) {
    val sharedPreferences: SharedPreferences = context.applicationContext
        .getSharedPreferences("push_link_prefs", Context.MODE_PRIVATE)
    // Linked mailboxes are stored as "linked_<email>" = true
    val linkedEmails = sharedPreferences.all
        .filter { (key, value) -> key.startsWith("linked_") && value == true }
        .map { (key, _) -> key.removePrefix("linked_") }

    if (linkedEmails.isEmpty()) {
        DebugLog.log("PushLinkRepository", "onNewToken: chua co tai khoan nao lien ket")
        return
    }

    for (email in linkedEmails) {
        // A blank email, an unknown account or a failed lookup all yield a null provider.
        val provider: PushProvider? = email.trim().takeIf { it.isNotEmpty() }?.let { trimmed ->
            val account: Account? = runCatching {
                (DatabaseHolder.getInstance().database as EmailDatabase)
                    .accountDao()
                    .getAccountByEmail(trimmed)
            }.getOrNull()
            account?.let { PushProvider.fromAccountType(it.getAccountType()) }
        }

        if (provider == null) {
            DebugLog.log("PushLinkRepository", "onNewToken: bo qua email khong con ho tro push")
            // Dropping the entry stops later token changes from retrying a mailbox that cannot
            // push.
            PushLinkPrefs.remove(context, email)
            continue
        }

        val result = withContext(Dispatchers.IO) {
            registerPushLink(email, context, provider)
        }
        when (result) {
            is PushLinkResult.Linked ->
                DebugLog.log("PushLinkRepository", "onNewToken: da dang ky lai xong mot hop thu")
            is PushLinkResult.ConsentRequired -> {
                DebugLog.log("PushLinkRepository", "onNewToken: backend doi consent lai -> ha co isLinked")
                // Only entries set to true are re-registered, so this mailbox is skipped until
                // consent is given again.
                PushLinkPrefs.setLinked(context, email, false)
                ConsentNotifier.notify(context)
            }
            is PushLinkResult.TransientError ->
                DebugLog.log("PushLinkRepository", "onNewToken: loi tam thoi, giu nguyen co")
            is PushLinkResult.Failed ->
                DebugLog.log("PushLinkRepository", "onNewToken: that bai", result.reason.name)
        }
    }
}
