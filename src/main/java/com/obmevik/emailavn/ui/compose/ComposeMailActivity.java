package com.obmevik.emailavn.ui.compose;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import butterknife.ButterKnife;

import com.core.adslib.sdk.important.BannerAdsManagerWithPlaceholder;
import com.core.adslib.sdk.viewcustom.BannerContainerWithPlaceholder;
import com.core.support.baselib.LoggerSync;
import com.emailonline.officemail.amoemail.R;
import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.Contact;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.entity.EmailAttachmentFile;
import com.obmevik.emailavn.data.entity.MediaObj;
import com.obmevik.emailavn.data.firebase.EmailSharePreference;
import com.obmevik.emailavn.ui.base.BaseActivity;
import com.obmevik.emailavn.ui.compose.customview.ReceptionInputView;
import com.obmevik.emailavn.ui.compose.dialog.ComposeAddAttachedBottomSheetDialogFragment;
import com.obmevik.emailavn.ui.detail.customview.CustomWebView;
import com.obmevik.emailavn.data.local.AccountRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.AbstractDecoder;
import unnamed.AppPrefs;
import unnamed.AsyncCallback;
import unnamed.AttachmentDownloadTask;
import unnamed.AttachmentPathStore;
import unnamed.ComposeBackHandler;
import unnamed.ComposeSendCallback;
import unnamed.ContactDao;
import unnamed.DatabaseHolder;
import unnamed.DialogHost;
import unnamed.ImapSession;
import unnamed.Logger;
import unnamed.MailClient;
import unnamed.MailUtils;
import unnamed.SendMailCallback;
import unnamed.ViewClickHandler;

/**
 * Writes a new mail: recipients with suggestions from the Contact table, subject, body, signature
 * and attachments. Send hands the mail to SendEmailWork; back offers to keep it as a draft in the
 * account's Drafts folder. The reply, forward, draft and share screens extend it.
 */
public class ComposeMailActivity extends BaseActivity implements ComposeAddAttachedBottomSheetDialogFragment.AttachOptionListener {
    public static final int DEFAULT_INDEX = 0;
    public static final int REQUEST_MEDIA = 101;
    public static final int REQUEST_FILES = 102;
    public static final int REQUEST_PHOTO = 103;
    public static final int REQUEST_OTHER_APP = 104;

    public Toolbar toolBar;
    public ReceptionInputView itemTo;
    public ReceptionInputView itemCc;
    public ReceptionInputView itemBcc;
    public RecyclerView rcvAttachment;
    public TextView tvFrom;
    public LinearLayout llCcBccContainer;
    public EditText edtComposeMail;
    public EditText edtSignature;
    public TextView btnAttachment;
    public EditText edtSubject;
    public View btnShowDetailMail;
    public RelativeLayout lnlShowDetailMail;
    public CustomWebView wvDetailReplyMail;
    public BannerContainerWithPlaceholder oneBannerContainer;

    public String titleFwd0;
    public String titleFwd;
    public String titleReply0;
    public String titleReply;
    public String titleForwardFirst;
    public String titleFwdTo;
    public String titelDateFwd;
    public String titleSubjectFwd;
    public String titleFromReply;

    public AttachFilesAdapter attachmentAdapter;
    public ArrayList<EmailAttachmentFile> attachFiles = new ArrayList<>();
    /** Length of the "mailto:" prefix that a viewed address starts with. */
    public int maxAttachments = 7;
    /** The mail as the form holds it (collectFormData); a reopened draft keeps its id and folder. */
    public Email draftEmail;
    public String signature = "";
    public boolean isShowingAd;
    public String bodyText;
    public String bodyHtml;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose_mail);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(new ViewClickHandler(this, 2));
        getOnBackPressedDispatcher().addCallback(this, new ComposeBackHandler(this));
        initData();
        loadBanner();
    }

    public void initData() {
        Account account = AccountRepository.getCurrentAccount();
        tvFrom.setText(account.getAccountEmail());
        signature = AbstractDecoder.getStringPref(this, "KEY_SIGNATURE_" + AccountRepository.getCurrentEmail(), MailUtils.buildSentFromSignature(this));
        edtSignature.setText(signature);

        attachmentAdapter = new AttachFilesAdapter();
        attachmentAdapter.activity = this;
        attachmentAdapter.attachments = attachFiles;
        attachmentAdapter.fileStorage = AttachmentPathStore.getInstance(this);
        rcvAttachment.setLayoutManager(new LinearLayoutManager(this));
        rcvAttachment.setAdapter(attachmentAdapter);

        DialogHost host = new DialogHost(this);
        itemTo.setListener(host);
        itemCc.setListener(host);
        itemBcc.setListener(host);
        // suggestions: every address of the Contact table
        Single.fromCallable(() -> (Object) new ContactDao(DatabaseHolder.getInstance().database).getAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecipientListConsumer(this), e -> Logger.log("ComposeMailActivity", "contacts: " + e));
    }

    public void loadBanner() {
        if (LoggerSync.getInAppPurchase(this)) {
            oneBannerContainer.setVisibility(View.GONE);
            return;
        }
        String idBanner = LoggerSync.getAdmob_banner_home0(this)[0];
        new BannerAdsManagerWithPlaceholder(idBanner, this, oneBannerContainer, AppPrefs.prefs.getBoolean("KEY_USING_COLLAPSIBLE_BANNER_ADMOB", true)).initAdaptiveBanner();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_compose, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_send) {
            if (checkRecipients()) {
                // the mail session is checked (and signed in again if it dropped) before sending
                ImapSession.getInstance().openSession().subscribe(new ComposeSendCallback(this, 1), new ComposeSendCallback(this, 3));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Typed text still in a recipient row becomes a recipient when it is an address; the mail
     * needs at least one recipient in To, and every recipient a valid address.
     */
    public boolean checkRecipients() {
        String invalid = getString(R.string.msg_invalid_email_address);
        if (!itemTo.validateInput(invalid) || !itemCc.validateInput(invalid) || !itemBcc.validateInput(invalid)) {
            return false;
        }
        if (itemTo.isTokenListEmpty()) {
            Toast.makeText(this, R.string.msg_please_enter_receiver, Toast.LENGTH_SHORT).show();
            return false;
        }
        List<Contact> all = new ArrayList<>(itemTo.getListContact());
        all.addAll(itemCc.getListContact());
        all.addAll(itemBcc.getListContact());
        for (Contact contact : all) {
            if (contact.email == null || !Patterns.EMAIL_ADDRESS.matcher(contact.email.trim()).matches()) {
                Toast.makeText(this, invalid, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /** The footer the default signature stands for. */
    public String getSentFromFooter() {
        return MailUtils.buildSentFromSignature(this);
    }

    /** Body and signature as HTML, links made clickable. */
    public void buildBodies() {
        SpannableString body = new SpannableString(edtComposeMail.getText().toString());
        Linkify.addLinks(body, Linkify.ALL);
        bodyText = Html.toHtml(body);
        SpannableString sign = new SpannableString(edtSignature.getText().toString());
        Linkify.addLinks(sign, Linkify.ALL);
        bodyHtml = bodyText + "<br/>" + Html.toHtml(sign);
    }

    /**
     * Copies the form into draftEmail (typed addresses included), making it on first use as a new
     * mail of the Drafts folder.
     */
    public void collectFormData() {
        Account account = AccountRepository.getCurrentAccount();
        if (draftEmail == null) {
            draftEmail = new Email(String.valueOf(System.currentTimeMillis()));
            draftEmail.isSaveLocal = true;
            draftEmail.folderName = account.getFolderNameDraft();
        }
        draftEmail.accountEmail = account.getAccountEmail();
        draftEmail.fromAddress = account.getAccountEmail();
        draftEmail.fromName = account.getFullName();
        // Typed text still in a recipient row becomes a recipient when it is an address, as on Send.
        String invalid = getString(R.string.msg_invalid_email_address);
        itemTo.validateInput(invalid);
        itemCc.validateInput(invalid);
        itemBcc.validateInput(invalid);
        draftEmail.toAddress = itemTo.getListContact();
        draftEmail.ccAddress = itemCc.getListContact();
        draftEmail.bccAddress = itemBcc.getListContact();
        draftEmail.subject = edtSubject.getText().toString();
        buildBodies();
        draftEmail.body = bodyHtml;
        draftEmail.snippet = edtComposeMail.getText().toString();
        draftEmail.attachFiles = attachFiles;
        draftEmail.isContainAttachment = !attachFiles.isEmpty();
        draftEmail.isUnRead = false;
        draftEmail.dateLong = System.currentTimeMillis();
    }

    /** True when the user has put anything in the form. */
    public boolean hasContent() {
        return !itemTo.isTokenListEmpty() || !itemCc.isTokenListEmpty() || !itemBcc.isTokenListEmpty()
                || edtSubject.length() > 0 || edtComposeMail.length() > 0 || !attachFiles.isEmpty();
    }

    /** Adds a file to the mail unless the attachments would pass the size limit. */
    public void addAttachment(EmailAttachmentFile file) {
        long total = file.getSize();
        for (EmailAttachmentFile attached : attachFiles) {
            total += attached.getSize();
        }
        if (!AttachmentSizeChecker.isValidSize(total)) {
            Toast.makeText(this, getString(R.string.msg_over_size_attach_files) + " " + AttachmentSizeChecker.getMaxSizeText(), Toast.LENGTH_SHORT).show();
            return;
        }
        attachFiles.add(file);
    }

    /** The folder holding the mail whose attachments are only on the server. */
    public String getFolderName() {
        return draftEmail != null ? draftEmail.folderName : AccountRepository.getCurrentAccount().getFolderNameDraft();
    }

    /** The mail whose attachments are only on the server: a reopened draft. */
    public Email getAttachmentSource() {
        return draftEmail;
    }

    /**
     * Sends the mail: attachments only on the server are downloaded first, then SendEmailWork
     * ("EMAIL_SEND") sends it and stores it in Sent; a reopened draft is removed once sent.
     */
    public void uploadEmail() {
        collectFormData();
        ArrayList<EmailAttachmentFile> missing = new ArrayList<>();
        for (EmailAttachmentFile file : attachFiles) {
            if (TextUtils.isEmpty(file.path) && TextUtils.isEmpty(file.getPathDownloaded())) {
                missing.add(file);
            }
        }
        if (missing.isEmpty() || getAttachmentSource() == null) {
            enqueueSend();
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.str_status_please_waiting));
        progressDialog.setCancelable(false);
        MailClient.downloadTask = new AttachmentDownloadTask(ImapSession.getInstance(), missing, getFolderName(), getAttachmentSource().emailId, new AsyncCallback() {
            @Override
            public void onPreExecute() {
                progressDialog.show();
            }

            @Override
            public void onSuccess(Object result) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                enqueueSend();
            }
        });
        MailClient.downloadTask.execute();
    }

    public void enqueueSend() {
        collectFormData();
        Email email = new Email(draftEmail);
        email.emailId = String.valueOf(System.currentTimeMillis());
        Email draft = draftEmail.isSaveLocal ? null : draftEmail;
        EmailSharePreference.INSTANCE.saveToSend(email);
        EmailSharePreference.INSTANCE.saveDraft(draft);
        saveContacts(email);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SendEmailWork.class)
                .setInputData(new Data.Builder().putString("EMAIL_SEND", email.emailId).build())
                .build();
        WorkManager workManager = WorkManager.getInstance(getApplicationContext());
        workManager.enqueue(request);
        SendMailCallback callback = new SendMailCallback(this);
        workManager.getWorkInfoByIdLiveData(request.getId()).observeForever(new androidx.lifecycle.Observer<WorkInfo>() {
            @Override
            public void onChanged(WorkInfo info) {
                if (info == null || !info.getState().isFinished()) {
                    return;
                }
                workManager.getWorkInfoByIdLiveData(request.getId()).removeObserver(this);
                if (info.getState() == WorkInfo.State.SUCCEEDED) {
                    callback.onSuccess(Boolean.TRUE);
                } else {
                    callback.onFailure(info.getState().name());
                }
            }
        });
        finish();
    }

    /** The recipients become suggestions for later mails. */
    public void saveContacts(Email email) {
        ArrayList<Contact> contacts = new ArrayList<>(email.toAddress);
        contacts.addAll(email.ccAddress);
        contacts.addAll(email.bccAddress);
        Completable.fromAction(() -> new ContactDao(DatabaseHolder.getInstance().database).insertAll(contacts))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, e -> Logger.log("ComposeMailActivity", "contacts: " + e));
    }

    /**
     * Stores the form as a draft in the Drafts folder, on the device and on the server. A draft
     * reopened from the server is replaced: its old copy is queued for deletion.
     */
    public void saveDraftLocally() {
        collectFormData();
        Email draft = draftEmail;
        Account account = AccountRepository.getCurrentAccount();
        List<Email> replaced = Collections.emptyList();
        if (!draft.isSaveLocal) {
            Email old = new Email(draft);
            replaced = Collections.singletonList(old);
            draft.emailId = String.valueOf(System.currentTimeMillis());
            draft.emailServerId = null;
            draft.isSaveLocal = true;
        }
        draft.folderName = account.getFolderNameDraft();
        List<Email> stale = replaced;
        Completable.fromAction(() -> {
                    if (!stale.isEmpty()) {
                        MailClient.deleteEmail(stale.get(0).folderName, stale.get(0).emailId);
                        DatabaseHolder.getInstance().database.contactDao().delete(stale);
                    }
                    DatabaseHolder.getInstance().saveEmails(Collections.singletonList(draft));
                })
                .subscribeOn(Schedulers.io())
                .subscribe(() -> ImapSession.getInstance().uploadEmail(draft), e -> Logger.log("ComposeMailActivity", "draft: " + e));
    }

    public void saveAsDraftAndExit() {
        collectFormData();
        saveDraftLocally();
        Toast.makeText(this, R.string.str_save_as_draft, Toast.LENGTH_SHORT).show();
        finish();
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_attachment) {
            ComposeAddAttachedBottomSheetDialogFragment sheet = new ComposeAddAttachedBottomSheetDialogFragment();
            sheet.setListener(this);
            sheet.show(getSupportFragmentManager(), "attach");
        }
    }

    /** Only a reply has a quoted mail to show (ReplyActivity). */
    public void onClickShowAttachedMail() {
    }

    /** True when the app may read the device's files; otherwise asks for it. */
    private boolean canReadStorage() {
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, 0);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onTakePhoto() {
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_PHOTO);
        }
    }

    @Override
    public void onImageVideo() {
        if (canReadStorage()) {
            startActivityForResult(new Intent(this, AllMediaActivity.class), REQUEST_MEDIA);
        }
    }

    @Override
    public void onFile() {
        if (canReadStorage()) {
            startActivityForResult(new Intent(this, FilesMangerActivity.class), REQUEST_FILES);
        }
    }

    @Override
    public void onAnotherApp() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.str_another_app)), REQUEST_OTHER_APP);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_MEDIA) {
            for (MediaObj media : (ArrayList<MediaObj>) data.getSerializableExtra("media_select")) {
                attachFile(new File(media.getPath()));
            }
        } else if (requestCode == REQUEST_FILES) {
            for (File file : (ArrayList<File>) data.getSerializableExtra("files_select")) {
                attachFile(file);
            }
        } else if (requestCode == REQUEST_OTHER_APP && data.getData() != null) {
            String path = unnamed.ActionBarCompat.getPathFromUri(data.getData(), this);
            if (path == null) {
                Toast.makeText(this, R.string.str_not_attach_file, Toast.LENGTH_SHORT).show();
            } else {
                attachFile(new File(path));
            }
        } else if (requestCode == REQUEST_PHOTO && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            File photo = new File(getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 95, out);
                attachFile(photo);
            } catch (IOException e) {
                Toast.makeText(this, R.string.str_not_attach_file, Toast.LENGTH_SHORT).show();
            }
        }
        attachmentAdapter.notifyDataSetChanged();
    }

    private void attachFile(File file) {
        EmailAttachmentFile attachment = new EmailAttachmentFile();
        attachment.id = "0";
        attachment.name = file.getName();
        attachment.path = file.getAbsolutePath();
        attachment.size = file.length();
        attachment.setPathDownloaded(attachment.path);
        addAttachment(attachment);
    }
}
