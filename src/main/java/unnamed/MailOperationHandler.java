package unnamed;

import com.obmevik.emailavn.data.local.AccountRepository;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.local.EmailDatabase;
import com.obmevik.emailavn.ui.main.MailFragment;
import com.obmevik.emailavn.ui.main.MainActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.sun.mail.imap.IMAPFolder;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import jakarta.mail.Flags;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.search.MessageIDTerm;
import jakarta.mail.search.OrTerm;
import jakarta.mail.search.SearchTerm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class MailOperationHandler implements Function, SingleTask, MailSubscriber, ConsumerTask, GmsTaskOnCompleteListener, Cancellable, AdLoadListener {
    public final Object second;
    public final Object first;

    public MailOperationHandler(MainActivity mainActivity, Intent intent) {
        this.second = mainActivity;
        this.first = intent;
    }

    public MailOperationHandler(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public Object apply(Object obj) {
        MailClient mailClient = (MailClient) this.first;
        final Account account = (Account) this.second;
        final Long n = (Long)obj;
        return Observable.create(new EmailSyncTask(0, mailClient, account)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void runTask(SingleEmitter emitter) {
        ArrayList emails = (ArrayList) this.first;
        String folder = (String) this.second;

        ArrayList<Email> emailsWithFolder = new ArrayList<>();
        for (Object item : emails) {
            Email email = (Email) item;
            Email newEmail = new Email(email);
            newEmail.folderName = folder;
            emailsWithFolder.add(newEmail);
        }
        ((EmailDatabase) DatabaseHolder.getInstance().database).contactDao().delete(emails);
        List<Long> contactInserted = ((EmailDatabase) DatabaseHolder.getInstance().database).contactDao().insertAll(emailsWithFolder);
        if (contactInserted == null || contactInserted.size() <= 0) {
            emitter.onError(new Throwable("Not found email to mask on DB"));
        } else {
            emitter.onSuccess(true);
        }
    }

    @Override
    public void onRefreshRequested(NativeAd2 nativeAd) {
        NativeAdPool nativeAdPool = (NativeAdPool) this.first;
        String placement = (String) this.second;

        nativeAdPool.adHolder.update(nativeAd);
        NetworkInfoHolder networkInfoHolder = nativeAdPool.callback;
        if (networkInfoHolder != null) {
            MailFragment mailFragment = (MailFragment) networkInfoHolder.target;
            MailAdapter mailAdapter = mailFragment.adapter;
            if (mailAdapter != null) {
                SharedPreferences preferences = AppPrefs.preferences;
                if (preferences.getBoolean("KEY_SHOW_NATIVE_IN_MAIN_LIST", true)) {
                    for (int i = 0; i < mailAdapter.items.size(); i++) {
                        Object item = mailAdapter.items.get(i);
                        if (item instanceof AdsItem) {
                            mailAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
        nativeAd.setListener(new NativeAdLoader(placement, nativeAdPool, nativeAd));
    }

    @Override
    public void subscribe(Callback4 callback) {
        ArrayList emails = (ArrayList) this.second;
        ImapSession imapSession = (ImapSession) this.first;
        try {
            String folderNeed = AccountRepository.getCurrentAccount().getFolderNeed(5).apiName;
            IMAPFolder imapFolder = (IMAPFolder) imapSession.openFolders.get(folderNeed);
            if (imapFolder == null || !imapFolder.isOpen()) {
                imapFolder = (IMAPFolder) imapSession.store.getFolder(folderNeed);
                imapFolder.open(2);
                imapSession.openFolders.put(folderNeed, imapFolder);
            }
            int messageCount = imapFolder.getMessageCount();
            if (messageCount > 0) {
                try {
                    ArrayList searchTerms = new ArrayList();
                    Iterator it = emails.iterator();
                    while (it.hasNext()) {
                        searchTerms.add(new MessageIDTerm(((Email) it.next()).emailId));
                    }
                    Message[] messages = imapFolder.search(new OrTerm((SearchTerm[]) searchTerms.toArray(new SearchTerm[0])));
                    if (messages != null && messages.length > 0) {
                        for (Message message : messages) {
                            message.setFlag(Flags.Flag.DELETED, true);
                        }
                        imapFolder.expunge(messages);
                    }
                } catch (Exception e) {
                    MailClient.deleteEmails(emails);
                }
            } else {
                MailClient.reportError(callback, "No message in this folder !");
            }
            Logger.log("JavaMailApi", "deleteMessage: success");
            callback.onSuccess(true);
            callback.onComplete();
        } catch (MessagingException e2) {
            Logger.log("JavaMailApi", "deleteMessage: failed");
            MailClient.deleteEmails(emails);
            MailClient.reportError(callback, "MessagingException :" + e2);
        } catch (Exception e3) {
            Logger.log("JavaMailApi", "deleteMessage: failed");
            MailClient.deleteEmails(emails);
            MailClient.reportError(callback, "Exception :" + e3);
        }
    }

    @Override
    public void showNativeAd(AdDisplayContext displayContext) {
        BannerAdLoader2 nativeAdLoader = (BannerAdLoader2) this.first;
        NativeAd2 nativeAd = (NativeAd2) this.second;

        MainActivity activity = nativeAdLoader.activity;
        AdContent adData = nativeAd.getAdContent();
        AdDetails adInfo = adData != null ? adData.details : null;
        String tag = nativeAdLoader.tag;
        String screenName = "MainActivity".toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(screenName, "toLowerCase(...)");
        AdEventReporter.report(activity, adInfo, displayContext, "native", tag);
    }

    @Override
    public void launchResultIntent() {
        MainActivity activity = (MainActivity) this.second;
        Intent intent = (Intent) this.first;
        ActivityLauncher launcher = activity.resultLauncher;
        if (launcher != null) {
            launcher.launch(intent, null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
            throw null;
        }
    }

    @Override
    public void onComplete(FetchContinuation task) {
        HandlerHolder handlerHolder = (HandlerHolder) this.first;
        final MainActivity activity = (MainActivity) this.second;
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            ResultHolder result = (ResultHolder) task.getResult();
            final ReviewInfoImpl reviewInfo = (ReviewInfoImpl)result;
            HttpRequest flowTask;
            if (reviewInfo.isNoOp) {
                flowTask = TaskResults.forResult(null);
            } else {
                final Intent flowIntent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                flowIntent.putExtra("confirmation_intent", reviewInfo.pendingIntent);
                final View decorView = activity.getWindow().getDecorView();
                final String string = "window_flags";
                final int systemUiVisibility = decorView.getWindowSystemUiVisibility();
                flowIntent.putExtra(string, systemUiVisibility);
                final ServiceConnection2 gmsTaskCompletionSource = new ServiceConnection2();
                final Handler context = (Handler) handlerHolder.handler;
                final ReviewResultReceiver resultReceiver = new ReviewResultReceiver(context, gmsTaskCompletionSource);
                final String string2 = "result_receiver";
                flowIntent.putExtra(string2, resultReceiver);
                activity.startActivity(flowIntent);
                final HttpRequest gmsTask = gmsTaskCompletionSource.task;
                flowTask = gmsTask;
            }
            Intrinsics.checkNotNullExpressionValue(flowTask, "launchReviewFlow(...)");
            flowTask.addListener(new MultiRoleHelper());
        }
    }
}
