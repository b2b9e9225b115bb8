/*
 * Shows one email attachment passed in through the launching intent. It fetches the attachment
 * when no local copy exists, opens it in another app, and copies or moves it into the public
 * Downloads folder. onCreate reads the Email and EmailAttachmentFile extras, draws the name and
 * thumbnail, then calls checkForDownloadAttachFiles. That call either goes straight to
 * onDownloadComplete with a found path or starts the loader and startDownload. The action button's
 * text holds the screen state (Download, Cancel or Open), and onClick branches on it, while
 * downloaded and downloadedPath feed the menu, the open action and the save action.
 */
package com.obmevik.emailavn.ui.detail.downloadattachment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewKt;
import androidx.core.content.FileProvider;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.entity.EmailAttachmentFile;
import com.obmevik.emailavn.ui.base.BaseActivity;
import com.obmevik.emailavn.utils.EmailUtils;
import com.core.adslib.sdk.important.NativeAdsManagerWithPlaceHolder;
import com.core.adslib.sdk.viewcustom.NativeContainerWithPlaceholder;
import com.core.support.baselib.LoggerSync;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.emailonline.officemail.amoemail.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;

import unnamed.ActivityContract;
import unnamed.ActivityDialogClickListener;
import unnamed.AttachmentLoader;
import unnamed.AttachmentLoaderFactory;
import unnamed.AttachmentPathStore;
import unnamed.AttachmentProgressTimer;
import unnamed.DialogCancelListener;
import unnamed.DialogDismissListener2;
import unnamed.FileUtils;
import unnamed.ImageLoader;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.Logger;
import unnamed.NavigationClickListener;
import unnamed.NetworkUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ScanCompletedListener;
import unnamed.StringHelper;

public final class DownloadAttachmentActivity extends BaseActivity implements ActivityContract {
    /**
     * True once a usable local file is known; it picks the menu icon and gates the
     * save-to-Downloads action, and resetToDownloadState sets it back to false.
     */
    public boolean downloaded;
    /**
     * Absolute path of the local copy, set by onDownloadComplete and replaced by the Downloads
     * path after a successful save; the open action returns early while it is empty.
     */
    public String downloadedPath;
    /**
     * In this class only startDownload writes it, zeroing it for the size label.
     */
    public long downloadedBytes;
    /**
     * Progress timer of a running download, null when none runs; cancelCountDownTimer cancels and
     * clears it, so starting again never leaves an older timer going.
     */
    public AttachmentProgressTimer countDownTimer;
    @BindView(R.id.tool_bar)
    public Toolbar mToolbar;
    @BindView(R.id.imv_thumbnail)
    public ImageView imvThumbnail;
    @BindView(R.id.tv_name)
    public TextView tvFileName;
    @BindView(R.id.tv_percent)
    public TextView tvPercent;
    @BindView(R.id.progress_download)
    public ProgressBar prgDownload;
    public Email email;
    /**
     * First item of the options menu, kept so onDownloadComplete can swap its icon; it is null
     * until onCreateOptionsMenu runs, which may come after the first completion, so both places
     * set the icon from downloaded.
     */
    public MenuItem downloadMenuItem;
    public EmailAttachmentFile attachFile;
    @BindView(R.id.btn_action)
    public Button btnAction;
    /**
     * Released in onDestroy if set; nothing in this class acquires it.
     */
    public PowerManager.WakeLock wakeLock;

    @BindView(R.id.native_download)
    public NativeContainerWithPlaceholder nativeDownload;
    @BindString(R.string.str_error_save_file_to_new_folder)
    public String moveFileError1;
    @BindString(R.string.msg_save_file_to_new_folder_success)
    public String moveFileSuccess1;
    public static final int DEFAULT_STATE = 0;
    /**
     * Loader created on the first getValue call, not at construction, then shared by the download
     * check, back handling and the save action.
     */
    public final Lazy helper = LazyKt.lazy(new AttachmentLoaderFactory(this, 3));
    /**
     * The one confirmation dialog being tracked; each new dialog is preceded by dismissDialog so
     * two never stack.
     */
    public AlertDialog dialog;

    /**
     * Does nothing when no timer is set; clearing the field lets callers invoke it
     * unconditionally.
     */
    public final void cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Looks for an existing local copy before fetching: first the path the loader's file store has
     * for the attachment's file name, then the path stored on the attachment itself, each kept
     * only if the file still exists. A found path goes to onDownloadComplete. Otherwise, with a
     * network the loader fetches and startDownload shows progress; without one a toast appears and
     * the screen returns to its Download state. Any exception is logged and swallowed, leaving the
     * UI as it was.
     */
    public final void checkForDownloadAttachFiles(Email email, EmailAttachmentFile attachFile) {
        final Lazy helper = this.helper;
        try {
            final AttachmentLoader loader = (AttachmentLoader) helper.getValue();
            final String fileName = FileUtils.getFileName(attachFile);
            String pathDownloaded = loader.fileLoader.getPath(fileName);
            // A stored path whose file was deleted counts as missing and falls through to the next
            // source.
            if (StringHelper.isEmpty(pathDownloaded) || !new File(pathDownloaded).exists()) {
                pathDownloaded = attachFile.getPathDownloaded();
                if (StringHelper.isEmpty(pathDownloaded) || !new File(pathDownloaded).exists()) {
                    // Normalised to empty so the single check below covers null, empty and
                    // vanished files alike.
                    pathDownloaded = "";
                }
            }

            Logger.log(new Object[]{"DownloadAttachmentActivity", "checkForDownloadAttachFiles: ", pathDownloaded});
            if (!TextUtils.isEmpty(pathDownloaded)) {
                Intrinsics.checkNotNull(pathDownloaded);
                onDownloadComplete(pathDownloaded);
            } else if (NetworkUtils.isConnected(this)) {
                ((AttachmentLoader) helper.getValue()).loadAttachment(email, attachFile);
                startDownload();
            } else {
                EmailUtils.showToast(this, getString(R.string.str_no_intenet));
                resetToDownloadState();
                resetProgressUi();
            }
        } catch (Exception e) {
            Logger.log(new Object[]{"DownloadAttachmentActivity", "checkForDownloadAttachFiles: error", e.getMessage()});
        }
    }

    /**
     * Only a dialog that is showing is dismissed and forgotten; a hidden one stays referenced.
     * Exceptions are logged and ignored.
     */
    public final void dismissDialog() {
        try {
            if (dialog != null) {
                Intrinsics.checkNotNull(dialog);
                if (dialog.isShowing()) {
                    AlertDialog dialogBase = dialog;
                    Intrinsics.checkNotNull(dialogBase);
                    dialogBase.dismiss();
                    dialog = null;
                }
            }
        } catch (Exception e) {
            Logger.log(new Object[]{"DownloadAttachmentActivity", "dismissDialog: error", e.getMessage()});
        }
    }

    /**
     * Switches the screen to its finished state: any dialog and timer are stopped, progress is
     * hidden, the path is stored and the button reads Open.
     */
    public final void onDownloadComplete(String filePath) {
        dismissDialog();
        cancelCountDownTimer();
        resetProgressUi();
        downloaded = true;
        downloadedPath = filePath;
        resetProgressUi();

        // downloaded was just set to true, so this always picks the Open text, which onClick later
        // matches on.
        getBtnAction().setText(getString(downloaded ? R.string.str_action_open : R.string.str_action_cancel));

        if (downloadMenuItem != null) {
            MenuItem menuItem = downloadMenuItem;
            Intrinsics.checkNotNull(menuItem);
            menuItem.setIcon(downloaded ? R.drawable.ic_quick_download_active : R.drawable.ic_quick_download_inactive);
        }

        // The thumbnail is redrawn from attachFile's stored path, not from filePath, so a path
        // found only through the loader store does not change it.
        updateThumbnail();
    }

    /**
     * Throws an uninitialized-property exception instead of returning null when binding has not
     * run or was cleared.
     */
    public final Button getBtnAction() {
        Button button = btnAction;
        if (button != null) {
            return button;
        }
        Intrinsics.throwUninitializedPropertyAccessException("btnAction");
        throw null;
    }

    /**
     * While the loader reports loading, back does not leave the screen; it shows a confirmation
     * whose OK button goes to a listener built with this activity. When not loading, normal back
     * handling runs.
     */
    @Override
    public final void onBackPressed() {
        final Lazy helper = this.helper;

        if (((AttachmentLoader) helper.getValue()).loading) {
            dismissDialog();
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            String title = getString(R.string.str_title_warning);
            builder.setTitle(title);
            builder.setMessage(getString(R.string.str_action_cancel));
            builder.setPositiveButton(R.string.str_action_ok, new ActivityDialogClickListener(this, 0));
            builder.setNegativeButton(R.string.str_action_cancel, new DialogDismissListener2());
            // Not cancelable, so only its two buttons close it.
            builder.setCancelable(false);
            dialog = builder.show();
            return;
        }

        super.onBackPressed();
    }


    /**
     * Dispatches on the button's current text. Cancel shows a confirmation dialog, Open starts a
     * viewer for the local file, and Download reruns the local-copy check, which may finish at
     * once without fetching.
     */
    @OnClick
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (Intrinsics.areEqual(getString(R.string.str_action_cancel), getBtnAction().getText().toString())) {
            dismissDialog();
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            String title = getString(R.string.str_title_warning);
            builder.setTitle(title);
            builder.setMessage(getString(R.string.str_action_cancel));
            builder.setPositiveButton(R.string.str_action_ok, new ActivityDialogClickListener(this, 0));
            builder.setNegativeButton(R.string.str_action_cancel, new DialogCancelListener());
            builder.setCancelable(false);
            dialog = builder.show();
            return;
        }
        if (Intrinsics.areEqual(getString(R.string.str_action_open), getBtnAction().getText().toString())) {
            try {
                // Nothing to open until onDownloadComplete or the save action has set a path.
                if (TextUtils.isEmpty(downloadedPath)) {
                    return;
                }

                File file = new File(downloadedPath);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addFlags(1);
                // The file is handed over as a content URI from the FileProvider registered under
                // the package name plus ".provider", not as a raw path.
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                // The split runs on the whole absolute path: for a file "report.pdf" the last part
                // is "pdf", but a file name without a dot takes the text after the last dot in any
                // folder name.
                String[] parts = file.getAbsolutePath().split("\\.");
                String extension = parts[parts.length - 1];

                // An extension MimeTypeMap does not know gives a null type.
                intent.setDataAndType(uri, extension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) : null);
                startActivity(intent);
                return;


            } catch (ActivityNotFoundException e) {
                // No installed app handles this type, so the user gets a toast instead of a crash.
                Toast.makeText(this, R.string.msg_not_found_suitable_app_open_attach_files, 0).show();
                return;

            } catch (Exception unused) {
                return;

            }
        }
        if (Intrinsics.areEqual(getString(R.string.str_action_download), getBtnAction().getText().toString())) {
            // Reruns the full check, so a copy that has appeared since is opened without a new
            // fetch.
            checkForDownloadAttachFiles(email, attachFile);
        }
    }


    /**
     * Sets up the toolbar, then reads the two required extras and finishes with an error toast
     * when either is missing, so later code can rely on email and attachFile. It then shows the
     * name and thumbnail and runs the download check. Finally it hides the native ad container
     * when LoggerSync.getInAppPurchase is true, or loads an ad into it with the first id from
     * LoggerSync.getAdmob_new12.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_attachment);
        // Must run before any bound field is read; the checks below throw when a field is still
        // null.
        ButterKnife.bind(this);

        Toolbar toolbar = mToolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mToolbar");
            throw null;
        }
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        Toolbar toolbar2 = mToolbar;
        if (toolbar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mToolbar");
            throw null;
        }
        toolbar2.setNavigationOnClickListener(new NavigationClickListener(this, 0));
        this.email = (Email) getIntent().getParcelableExtra("SELECTED_EMAIL");
        this.attachFile = (EmailAttachmentFile) getIntent().getParcelableExtra("CURR_ATTACH_FILE");
        // Stops here before anything dereferences the extras.
        if (this.email == null || this.attachFile == null) {
            Toast.makeText(this, R.string.str_error_common, 0).show();
            finish();
            return;
        }


        EmailAttachmentFile emailAttachmentFile = this.attachFile;
        // The title changes only for a non-empty name; the text view gets the name either way.
        if (!TextUtils.isEmpty(emailAttachmentFile.getName())) {
            ActionBar supportActionBar2 = getSupportActionBar();
            if (supportActionBar2 != null) {
                supportActionBar2.setTitle(emailAttachmentFile.getName());
            }
        }
        TextView textView = this.tvFileName;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvFileName");
            throw null;
        }
        textView.setText(emailAttachmentFile.getName());
        updateThumbnail();
        Email email = this.email;
        EmailAttachmentFile emailAttachmentFile4 = this.attachFile;
        // Runs the check right away, so a file already on disk shows as Open without a tap.
        checkForDownloadAttachFiles(email, emailAttachmentFile4);
        if (LoggerSync.getInAppPurchase(this)) {
            NativeContainerWithPlaceholder nativeContainerWithPlaceholder = nativeDownload;
            if (nativeContainerWithPlaceholder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nativeDownload");
                throw null;
            }
            nativeContainerWithPlaceholder.setVisibility(View.GONE);
            return;
        }
        NativeAdsManagerWithPlaceHolder adHolder = new NativeAdsManagerWithPlaceHolder(this);
        String admob = LoggerSync.getAdmob_new12(this)[0];
        Intrinsics.checkNotNullExpressionValue(admob, "get(...)");
        NativeContainerWithPlaceholder nativeContainerWithPlaceholder2 = nativeDownload;
        if (nativeContainerWithPlaceholder2 != null) {
            adHolder.initNativeAds(admob, nativeContainerWithPlaceholder2, R.layout.native_medium_cta_bottom);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("nativeDownload");
            throw null;
        }
    }

    /**
     * Keeps the first item for later icon updates and sets its icon now from downloaded, because
     * the check in onCreate may already have finished.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.attachment_menu, menu);

        downloadMenuItem = menu.getItem(0);
        if (this.downloadMenuItem != null) {
            MenuItem menuItem = this.downloadMenuItem;
            menuItem.setIcon(this.downloaded ? R.drawable.ic_quick_download_active : R.drawable.ic_quick_download_inactive);
        }
        return true;
    }

    /**
     * Releases a wake lock if one was set and stops the progress timer.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        PowerManager.WakeLock wakeLock = this.wakeLock;
        if (wakeLock != null) {
            wakeLock.release();
        }
        cancelCountDownTimer();
    }


    /**
     * Handles only the save-to-Downloads item, and only once a file is downloaded; everything else
     * goes to the superclass. The file is moved to Downloads under the attachment's name. On
     * success the new path is stored under the attachment's file name, the media scanner is told,
     * and the open action switches to that path; otherwise an error toast shows.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() != R.id.action_save_to_download || !this.downloaded) {
            return super.onOptionsItemSelected(item);
        }
        if (this.downloaded) {
            String pathFrom = this.downloadedPath;
            EmailAttachmentFile emailAttachmentFile = this.attachFile;
            if (emailAttachmentFile != null) {
                String fileNameFrom = emailAttachmentFile.getName();
                File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                // Target is the public Downloads folder joined with the attachment's display name,
                // e.g. Downloads plus "a.pdf".
                String pathTo = FileUtils.joinPath(downloadsDir.getAbsolutePath(), fileNameFrom);
                AttachmentLoader attachmentLoader = (AttachmentLoader) helper.getValue();
                attachmentLoader.getClass();
                boolean moved = false;
                // The containment check rejects names whose canonical path leaves Downloads, such
                // as "../a.pdf"; then moved stays false and the error toast shows.
                if (pathFrom != null && pathTo != null && isInsideFolder(downloadsDir, new File(pathTo))) {
                    if (!pathFrom.equals(pathTo)) {
                        Logger.log(new Object[]{"DownloadAttachmentHelper", "move from:".concat(pathFrom)});
                        Logger.log(new Object[]{"DownloadAttachmentHelper", "move to:".concat(pathTo)});
                        File fileFrom = new File(pathFrom);
                        File fileTo = new File(pathTo);
                        // An existing file at the target is never overwritten: moved stays false
                        // and the error toast is shown.
                        if (!fileTo.exists()) {
                            // Try a rename first, then a channel copy, then a plain stream copy.
                            boolean renamed = fileFrom.renameTo(fileTo);
                            Logger.log(new Object[]{"DownloadAttachmentHelper", "moveFileToOtherFolder fast2: " + renamed});
                            // File.renameTo fails across file systems, so a channel copy is tried
                            // next; it leaves the source file in place.
                            if (!renamed) {
                                long startTime = System.currentTimeMillis();
                                try {
                                    FileInputStream fileInputStream = new FileInputStream(fileFrom);
                                    FileOutputStream fileOutputStream = new FileOutputStream(fileTo);
                                    FileChannel channel = fileInputStream.getChannel();
                                    FileChannel channel2 = fileOutputStream.getChannel();
                                    // Copies from offset 0 for the full size of the source into
                                    // the target.
                                    channel.transferTo(0L, channel.size(), channel2);
                                    fileInputStream.close();
                                    fileOutputStream.close();
                                    Logger.log(new Object[]{"DownloadAttachmentHelper", "copy_delay_Success: " + (System.currentTimeMillis() - startTime)});
                                    renamed = true;
                                } catch (Exception e) {
                                    Logger.log(new Object[]{"DownloadAttachmentHelper", "copy_file: " + e.getMessage()});
                                    Logger.log(new Object[]{"DownloadAttachmentHelper", "copy_delay: " + (System.currentTimeMillis() - startTime)});
                                    renamed = false;
                                }
                            }
                            // Last fallback: creates missing parent folders, then copies in
                            // 1024-byte chunks until read returns -1 at end of file.
                            if (!renamed) {
                                try {
                                    File parentFile = fileTo.getParentFile();
                                    if (!parentFile.exists()) {
                                        parentFile.mkdirs();
                                    }
                                    FileInputStream fileInputStream2 = new FileInputStream(fileFrom.getAbsolutePath());
                                    FileOutputStream fileOutputStream2 = new FileOutputStream(fileTo.getAbsolutePath());
                                    byte[] buffer = new byte[1024];
                                    while (true) {
                                        int read = fileInputStream2.read(buffer);
                                        if (read == -1) {
                                            break;
                                        }
                                        fileOutputStream2.write(buffer, 0, read);
                                    }
                                    fileInputStream2.close();
                                    fileOutputStream2.flush();
                                    fileOutputStream2.close();
                                    moved = true;
                                } catch (Exception e2) {
                                    // A failure here leaves moved false, so the error toast is
                                    // shown.
                                    e2.getMessage();
                                }
                            } else {
                                // Rename or channel copy worked.
                                moved = renamed;
                            }
                        }
                    } else {
                        // The file already sits at the target, so it counts as moved without
                        // touching it.
                        moved = true;
                    }
                }
                // Stores pathTo under the key from FileUtils.getFileName for this attachment, the
                // same kind of key checkForDownloadAttachFiles looks up.
                if (moved) {
                    AttachmentPathStore multiRoleHolder = AttachmentPathStore.getInstance(this);
                    String fileName = FileUtils.getFileName(emailAttachmentFile);
                    multiRoleHolder.savePath(fileName, pathTo);
                }
                Intrinsics.checkNotNull(pathTo);
                if (moved) {
                    // Later Open taps use the Downloads copy, and the scan makes the file visible
                    // to media apps.
                    this.downloadedPath = pathTo;
                    MediaScannerConnection.scanFile(this, new String[]{pathTo}, null, new ScanCompletedListener());
                    EmailUtils.showToast(this, this.moveFileSuccess1);
                } else {
                    EmailUtils.showToast(this, this.moveFileError1);
                }
            }
        }
        // Reports the item as handled whether or not the move worked.
        return true;
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. The base gets a trailing
     * separator before the prefix test, so a sibling such as "Download2" does not pass for
     * "Download", and the folder itself fails. An IOException while resolving counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Throws instead of returning null when binding has not run or was cleared.
     */
    public final TextView getTvPercent() {
        TextView textView = tvPercent;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvPercent");
        throw null;
    }

    /**
     * Hides the percent text (GONE) and the bar (INVISIBLE, so it keeps its layout space).
     */
    public final void resetProgressUi() {
        getTvPercent().setText("");
        getTvPercent().setVisibility(View.GONE);
        ViewKt.setVisible(getTvPercent(), false);
        getPrgDownload().setVisibility(View.INVISIBLE);
    }

    /**
     * Throws instead of returning null when binding has not run or was cleared.
     */
    public final ImageView getImvThumbnail() {
        ImageView imageView = imvThumbnail;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imvThumbnail");
        throw null;
    }

    /**
     * Throws instead of returning null when binding has not run or was cleared.
     */
    public final ProgressBar getPrgDownload() {
        ProgressBar progressBar = prgDownload;
        if (progressBar != null) {
            return progressBar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prgDownload");
        throw null;
    }


    /**
     * With a stored downloaded path, an image is loaded through Glide and a video gets a frame
     * from ThumbnailUtils. Otherwise a fixed drawable is picked from the attachment name, tests
     * run in order and the first match wins; e.g. "notes.docx" contains "doc" and takes that
     * branch. An empty name and unmatched names get the same fallback drawable.
     */
    public final void updateThumbnail() {
        EmailAttachmentFile emailAttachmentFile = this.attachFile;
        Intrinsics.checkNotNull(emailAttachmentFile);


        // A downloaded path that is neither image nor video falls through to the name-based
        // choice.
        if (!TextUtils.isEmpty(emailAttachmentFile.getPathDownloaded())) {
            EmailAttachmentFile emailAttachmentFile2 = this.attachFile;
            Intrinsics.checkNotNull(emailAttachmentFile2);
            if (FileUtils.isImage(emailAttachmentFile2.getPathDownloaded())) {
                EmailAttachmentFile emailAttachmentFile3 = this.attachFile;
                Intrinsics.checkNotNull(emailAttachmentFile3);
                String pathDownloaded = emailAttachmentFile3.getPathDownloaded();
                ImageView imageView = getImvThumbnail();
                if (!StringHelper.isEmpty(pathDownloaded)) {
                    Glide.with(this).load(pathDownloaded).into(imageView);
                    return;
                }
                return;
            }


            EmailAttachmentFile emailAttachmentFile4 = this.attachFile;
            Intrinsics.checkNotNull(emailAttachmentFile4);
            if (FileUtils.isVideo(emailAttachmentFile4.getPathDownloaded())) {
                ImageView imageView2 = getImvThumbnail();
                EmailAttachmentFile emailAttachmentFile5 = this.attachFile;
                Intrinsics.checkNotNull(emailAttachmentFile5);
                imageView2.setImageBitmap(ThumbnailUtils.createVideoThumbnail(emailAttachmentFile5.getPathDownloaded(), 1));
                return;
            }
        }

        EmailAttachmentFile emailAttachmentFile6 = this.attachFile;
        Intrinsics.checkNotNull(emailAttachmentFile6);
        if (StringHelper.isEmpty(emailAttachmentFile6.getName())) {
            getImvThumbnail().setImageResource(2131231199);
            return;
        }

        EmailAttachmentFile emailAttachmentFile7 = this.attachFile;
        Intrinsics.checkNotNull(emailAttachmentFile7);
        if (FileUtils.isImage(emailAttachmentFile7.getName())) {
            getImvThumbnail().setImageResource(2131231201);
            return;
        }

        EmailAttachmentFile emailAttachmentFile8 = this.attachFile;
        Intrinsics.checkNotNull(emailAttachmentFile8);
        String name = emailAttachmentFile8.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        // Substring tests match anywhere in the name, not only in the extension.
        if (name.contains("apk")) {
            getImvThumbnail().setImageResource(2131231198);
            return;
        }

        EmailAttachmentFile emailAttachmentFile9 = this.attachFile;
        Intrinsics.checkNotNull(emailAttachmentFile9);
        String name2 = emailAttachmentFile9.getName();
        Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
        if (name2.contains("html")) {
            getImvThumbnail().setImageResource(2131231200);
            return;
        }

        EmailAttachmentFile emailAttachmentFile10 = this.attachFile;
        Intrinsics.checkNotNull(emailAttachmentFile10);
        String name3 = emailAttachmentFile10.getName();
        Intrinsics.checkNotNullExpressionValue(name3, "getName(...)");
        if (name3.contains("xlx")) {
            getImvThumbnail().setImageResource(2131231269);
            return;
        }

        EmailAttachmentFile emailAttachmentFile11 = this.attachFile;
        Intrinsics.checkNotNull(emailAttachmentFile11);
        String name4 = emailAttachmentFile11.getName();
        Intrinsics.checkNotNullExpressionValue(name4, "getName(...)");
        if (name4.contains("xlxs")) {
            getImvThumbnail().setImageResource(2131231269);
            return;
        }

        EmailAttachmentFile emailAttachmentFile12 = this.attachFile;
        Intrinsics.checkNotNull(emailAttachmentFile12);
        String name5 = emailAttachmentFile12.getName();
        Intrinsics.checkNotNullExpressionValue(name5, "getName(...)");

        if (name5.contains("doc")) {
            getImvThumbnail().setImageResource(2131231405);
            return;
        }

        EmailAttachmentFile emailAttachmentFile13 = this.attachFile;
        Intrinsics.checkNotNull(emailAttachmentFile13);
        String name6 = emailAttachmentFile13.getName();
        Intrinsics.checkNotNullExpressionValue(name6, "getName(...)");
        if (name6.contains("docx")) {
            getImvThumbnail().setImageResource(2131231405);
            return;
        }

        EmailAttachmentFile emailAttachmentFile14 = this.attachFile;
        Intrinsics.checkNotNull(emailAttachmentFile14);
        if (FileUtils.isVideo(emailAttachmentFile14.getName())) {
            getImvThumbnail().setImageResource(2131231202);
            return;
        }

        getImvThumbnail().setImageResource(2131231199);
    }

    /**
     * Puts the screen into its downloading state: the button reads Cancel, the percent text and
     * bar go through ImageLoader.setViewVisibility with 0, progress and byte count are zeroed, and
     * the size label is set. Any older timer is cancelled before a new AttachmentProgressTimer is
     * built with this activity, 60000 and 1000 and started.
     */
    public final void startDownload() {
        getBtnAction().setText(getString(R.string.str_action_cancel));
        ImageLoader.setViewVisibility(0, getTvPercent(), getPrgDownload());
        this.downloadedBytes = 0L;
        getPrgDownload().setProgress(0);
        TextView tvPercent = getTvPercent();

        long downloadedBytes = this.downloadedBytes;
        EmailAttachmentFile emailAttachmentFile = this.attachFile;
        Intrinsics.checkNotNull(emailAttachmentFile);
        long size = emailAttachmentFile.getSize();

        // Label is the formatted downloaded bytes, a slash, then the formatted attachment size.
        tvPercent.setText(FileUtils.formatSize(downloadedBytes) + "/" + FileUtils.formatSize(size));
        cancelCountDownTimer();
        AttachmentProgressTimer attachmentProgressTimer = new AttachmentProgressTimer(this, 60000, 1000);
        this.countDownTimer = attachmentProgressTimer;
        attachmentProgressTimer.start();
    }

    /**
     * Returns the screen to its starting state, so the next tap on Download reruns the full
     * local-copy check.
     */
    public final void resetToDownloadState() {
        this.downloaded = false;
        cancelCountDownTimer();
        resetProgressUi();
        getBtnAction().setText(getString(R.string.str_action_download));
    }
}
