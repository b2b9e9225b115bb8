/*
 * Shows one mail as a page of the detail pager and runs mail actions on it. onViewCreated takes a
 * view model shared with the host activity, reads the mail id stored at this page's position in
 * its items list, and builds a per-fragment view model from that id and the shared folder name.
 * The attachment list and the loading, error and toolbar-action observers are also wired there.
 * Bound clicks reach onViewClicked, which opens reply, reply-all or forward screens, toggles the
 * To/Cc/Bcc panel or flags the mail. onCreateView must run first, because it reads the position
 * that onViewCreated uses as an index.
 */
package com.obmevik.emailavn.ui.detail;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quaridor.calendar.ics.InviteCardView;
import com.obmevik.emailavn.common.ActionEvent;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.ui.compose.ForwardActivity;
import com.obmevik.emailavn.ui.compose.ReplyActivity;
import com.obmevik.emailavn.ui.compose.ReplyAllActivity;
import com.obmevik.emailavn.ui.detail.customview.CustomWebView;
import com.obmevik.emailavn.ui.detail.customview.MoreInfoToCcBccDetailMailView;
import com.obmevik.emailavn.ui.detail.customview.MyLetterTextView;
import com.obmevik.emailavn.ui.detail.downloadattachment.AttachFilesReceiveAdapter;
import com.obmevik.emailavn.utils.EmailUtils;
import com.core.adslib.sdk.viewcustom.NativeContainerWithPlaceholder;
import com.emailonline.officemail.amoemail.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Collections;

import io.reactivex.disposables.CompositeDisposable;

import unnamed.ActionWithMailHelper;
import unnamed.AttachmentPathStore;
import unnamed.AttachmentViewModel;
import com.obmevik.emailavn.ui.base.BaseFragment;
import unnamed.DetailMailFactory;
import unnamed.DispatchAdapter;
import unnamed.ErrorObserver;
import unnamed.LoadingObserver;
import unnamed.Logger;
import unnamed.EmptyMailActionCallback;
import unnamed.PickerResultCallback;
import unnamed.RecyclerTouchInterceptor;
import unnamed.StateViewModel;

/**
 * The bound view fields are filled by the generated binding in onCreateView and set back to null
 * by unbind in onDestroyView, so they are null outside that window.
 */
public class DetailMailItemFragment extends BaseFragment {
    @BindView(R.id.tv_title_from)
    TextView tvTitleFrom;

    @BindView(R.id.tv_from_mail)
    MyLetterTextView tvFromMail;

    @BindView(R.id.tv_show_detail_to_ccbcc)
    TextView tvShowDetailToCcBcc;

    @BindView(R.id.rlt_from_mail)
    RelativeLayout rltFromMail;

    @BindView(R.id.more_info_cc_bcc_view)
    MoreInfoToCcBccDetailMailView detailInfoToCcBcc;

    /**
     * The clicked view's id picks the case, and an id with no case does nothing. Every case except
     * the details toggle's hide branch reads email, so those clicks need email to be set.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reply:
            case R.id.btn_reply_bottom:
                Intent intentReply = new Intent(getActivity(), ReplyActivity.class);
                // Only the mail id and the shared folder name go in the intent, not the mail
                // object.
                intentReply.putExtra("BUNDLE_KEY_EMAIL_ID", email.emailId);
                intentReply.putExtra("BUNDLE_KEY_FOLDER_NAME", detailViewModel.folderName);
                getActivity().startActivity(intentReply);
                break;
            case R.id.btn_forward:
                Intent intentForward = new Intent(getActivity(), ForwardActivity.class);
                intentForward.putExtra("BUNDLE_KEY_EMAIL_ID", email.emailId);
                intentForward.putExtra("BUNDLE_KEY_FOLDER_NAME", detailViewModel.folderName);
                getActivity().startActivity(intentForward);
                break;
            case R.id.tv_show_detail_to_ccbcc:
                // The panel's visibility is the only toggle state, and the label switches between
                // the view text and the hide text to match it.
                if (detailInfoToCcBcc.getVisibility() == View.VISIBLE) {
                    detailInfoToCcBcc.setVisibility(View.GONE);
                    tvShowDetailToCcBcc.setText(R.string.str_view_details);
                } else {
                    // The panel is rebound from the current email each time it opens, so it shows
                    // the mail as it is at that moment.
                    detailInfoToCcBcc.bindEmail(email);
                    detailInfoToCcBcc.setVisibility(View.VISIBLE);
                    ViewKt.setVisible(detailInfoToCcBcc, true);
                    tvShowDetailToCcBcc.setText(R.string.str_hide_details);

                }
                break;
            case R.id.btn_reply_all:
                Intent intentReplyAll = new Intent(getActivity(), ReplyAllActivity.class);
                intentReplyAll.putExtra("BUNDLE_KEY_EMAIL_ID", email.emailId);
                intentReplyAll.putExtra("BUNDLE_KEY_FOLDER_NAME", detailViewModel.folderName);
                getActivity().startActivity(intentReplyAll);
                break;
            case R.id.tv_detail_important:
                // The star style flips at once from the current flag, before the flag action runs.
                // For example, isFlagged false gives the red starred look.
                updateImportantStyle(!email.isFlagged);
                doAction(ActionEvent.FLAGGED);
                break;
        }
    }


    @BindView(R.id.rl_native_detail)
    RelativeLayout rlNativeDetail;

    @BindView(R.id.tv_subject)
    AppCompatTextView tvSubject;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.rv_attachments)
    RecyclerView rcvAttachments;
    @BindView(R.id.tv_all_size)
    TextView tvAllSize;
    @BindView(R.id.lnl_attachs_files)
    LinearLayout lnlAttachsFiles;

    @BindView(R.id.invite_card)
    InviteCardView inviteCard;

    @BindView(R.id.wv_content_mail)
    public CustomWebView wvContentMail;

    @BindView(R.id.pb_loading_detail_mail)
    public ProgressBar progressLoading;

    @BindView(R.id.msg)
    public TextView msg;

    @BindView(R.id.str_retry)
    Button btnRetry;

    @BindView(R.id.retry_view)
    public RelativeLayout retryView;

    @BindView(R.id.scroll_view)
    public ScrollView scrollView;

    @BindView(R.id.tv_detail_important)
    TextView tvDetailImportant;

    @BindView(R.id.ll_reply_container)
    LinearLayout llReplyContainer;

    @BindView(R.id.native_detail)
    NativeContainerWithPlaceholder nativeDetailContainer;

    @BindView(R.id.btn_remove_ads)
    MaterialButton btnRemoveAds;

    /**
     * Both launchers are registered in field initialisers, which run while the fragment is
     * constructed and so before it is created, as the Activity Result API requires. Each one
     * passes this fragment and a different code to the same callback class.
     */
    public final ActivityResultLauncher<String[]> filePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), new PickerResultCallback(this, 3)
    );
    public final ActivityResultLauncher<String[]> openDocumentLauncher = registerForActivityResult(
            new ActivityResultContracts.OpenDocument(), new PickerResultCallback(this, 5)
    );

    /**
     * A null uri or a fragment with no activity is ignored. A failure to start the view intent,
     * such as no app handling the uri, is logged instead of crashing.
     */
    public static void openLinkExternal(DetailMailItemFragment detailMailItemFragment, Uri uri) {
        if (uri != null && detailMailItemFragment.getActivity() != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                detailMailItemFragment.getActivity().startActivity(intent);
            } catch (Exception ex) {
                Logger.log("DetailMailItemFragment", "openLinkExternal: error", ex.getMessage());
            }
        }
    }

    public Email email;
    public StateViewModel detailViewModel;
    /**
     * Page index read from the arguments. It indexes detailViewModel.items and is compared with
     * the shared page index.
     */
    public int position;
    public AttachFilesReceiveAdapter attachmentAdapter;
    /**
     * The adapter's files field is assigned this same list object.
     */
    public ArrayList attachments;
    public AttachmentViewModel attachmentViewModel;
    public boolean isReady;
    public Runnable callbackHolder;

    /**
     * True from onResume until onPause.
     */
    public boolean hasLoaded;
    /**
     * Cleared rather than disposed in onDestroyView, so the same container can still take
     * subscriptions for a later view.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set in onCreateView and released in onDestroyView. The binding throws if unbind is called a
     * second time.
     */
    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_item_mail_detail;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is torn down before unbinding: removeAllViews and then destroy release it,
        // and the field is nulled so the destroyed view is not used again.
        if (wvContentMail != null) {
            wvContentMail.removeAllViews();
            wvContentMail.destroy();
            wvContentMail = null;
        }
        disposables.clear();
        unbinder.unbind();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        // The fragment must be given arguments, or this line throws. A missing key reads as 0.
        position = arguments.getInt("BUNDLE_KEY_POSITION");

        return view;
    }

    /**
     * With no email, the user sees an error toast and the host activity is closed. Otherwise the
     * action is logged and recorded as an event before it is dispatched.
     */
    public void doAction(ActionEvent actionEvent) {
        if (email == null) {
            Toast.makeText(getActivity(), R.string.str_error_common, Toast.LENGTH_SHORT).show();
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        Logger.log("DetailMailItemFragment", "doAction: ", actionEvent, position, email.subject);
        logEvent("actionWithMail");

        // FLAGGED and the four list-changing actions all go to the same helper with a one-element
        // list holding this mail; only the callback differs. Any other event is logged and nothing
        // more.
        switch (actionEvent) {
            case FLAGGED:
                ActionWithMailHelper.doAction(getContext(), getChildFragmentManager(), scrollView, actionEvent, Collections.singletonList(email),
                        false, new EmptyMailActionCallback());
                break;
            case READ:
            case DELETE:
            case SPAM:
            case MOVE:
                ActionWithMailHelper.doAction(getContext(), getChildFragmentManager(), scrollView, actionEvent, Collections.singletonList(email),
                        false, new ObserverRemovalTask(this));
                break;
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Logger.log("DetailMailItemFragment", "onActivityCreated: ", position);
        inviteCard.setPermissionRequester(new DispatchAdapter(this, 2));

        // Shared view model, scoped to the host activity
        FragmentActivity activity = getActivity();
        ViewModelStore activityStore = activity.getViewModelStore();
        ViewModelProvider.Factory activityFactory = activity.getDefaultViewModelProviderFactory();
        CreationExtras activityExtras = activity.getDefaultViewModelCreationExtras();
        ViewModelProvider activityLoader = new ViewModelProvider(activityStore, activityFactory, activityExtras);
        String detailModelName = StateViewModel.class.getCanonicalName();
        // getCanonicalName is null for local and anonymous classes. The key matches the one the
        // default ViewModelProvider.get builds, so this returns the same activity-scoped instance
        // as get(StateViewModel.class).
        if (detailModelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        detailViewModel = activityLoader.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(detailModelName), StateViewModel.class);

        // View model for this single mail, scoped to this fragment
        Application application = getActivity().getApplication();
        // items must hold a String at this position. A shorter list throws
        // IndexOutOfBoundsException, and any other element type throws ClassCastException.
        String emailId = (String) detailViewModel.items.get(position);
        String folderName = detailViewModel.folderName;
        // The factory's fields are set before the provider can use them. The store belongs to this
        // fragment, so the model is created once and survives view re-creation.
        DetailMailFactory factory = new DetailMailFactory();
        factory.application = application;
        factory.emailId = emailId;
        factory.folderName = folderName;
        ViewModelStore fragmentStore = getViewModelStore();
        CreationExtras fragmentExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider fragmentLoader = new ViewModelProvider(fragmentStore, factory, fragmentExtras);
        String attachmentModelName = AttachmentViewModel.class.getCanonicalName();
        if (attachmentModelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        attachmentViewModel = fragmentLoader.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(attachmentModelName), AttachmentViewModel.class);

        rcvAttachments.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        attachments = new ArrayList<>();
        Context context = getContext();
        AttachFilesReceiveAdapter adapter = new AttachFilesReceiveAdapter();
        adapter.typeName = 1;
        adapter.typeThumbnail = 2;
        adapter.context = context;
        adapter.files = attachments;
        adapter.fileDirectory = AttachmentPathStore.getInstance(context);
        attachmentAdapter = adapter;
        adapter.fragment = this;
        rcvAttachments.setAdapter(adapter);
        // The touch slop is the distance a finger must move before it counts as a scroll, taken
        // from the list's own context.
        RecyclerTouchInterceptor func = new RecyclerTouchInterceptor(ViewConfiguration.get(rcvAttachments.getContext()).getScaledTouchSlop());
        rcvAttachments.addOnItemTouchListener(func);

        // Every observer is tied to the view lifecycle, so it is removed in onDestroyView and a
        // re-created view does not stack a second one.
        attachmentViewModel.emailLiveData.observe(getViewLifecycleOwner(), new EmailChangedObserver(this));

        detailViewModel.loadingLiveData.observe(getViewLifecycleOwner(), new LoadingObserver(this, 0));
        detailViewModel.errorLiveData.observe(getViewLifecycleOwner(), new ErrorObserver(this, 0));
        // A toolbar action runs once, on the mail page on screen.
        detailViewModel.actions.observe(getViewLifecycleOwner(), event -> {
            Object shown = detailViewModel.pageSource.getValue();
            // A null event, such as the reset value, is ignored. For example, with pageSource at
            // 3, only the fragment at position 3 acts.
            if (event != null && shown != null && (Integer) shown == position) {
                // Resetting actions to null before running the action consumes the event, so a
                // later observer sees null and skips it.
                detailViewModel.actions.setValue(null);
                doAction((ActionEvent) event);
            }
        });
    }

    /**
     * The pager resumes only the page on screen. From then on its mail is marked read and is the
     * toolbar's mail, until the page is left.
     */
    @Override
    public void onResume() {
        // Feeds the current mail straight to a fresh observer, because the observer from
        // onViewCreated gets no call here for a value that has not changed.
        super.onResume();
        // Set before the replay, so it is already true while that call runs.
        hasLoaded = true;
        Email current = attachmentViewModel.emailLiveData.getValue();
        if (current != null) {
            new EmailChangedObserver(this).onChanged(current);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hasLoaded = false;
    }

    /**
     * true gives a red background with white text, and false gives a grey background with light
     * grey text.
     */
    public void updateImportantStyle(boolean state) {
        int iconId = state ? R.drawable.bg_important_detail_red : R.drawable.bg_important_detail_grey;
        int colorId = state ? R.color.white : R.color.mail_detail_gray_light;
        int textId = state ? R.string.str_starred_mail : R.string.str_add_star;
        tvDetailImportant.setBackgroundResource(iconId);
        tvDetailImportant.setTextColor(EmailUtils.getColor2(colorId));
        tvDetailImportant.setText(textId);
        // Index 0 of getCompoundDrawables is the left drawable. It is tinted with the text color
        // using SRC_IN, so the icon and label match.
        Drawable leftDrawable = tvDetailImportant.getCompoundDrawables()[0];
        if (leftDrawable != null) {
            leftDrawable.setColorFilter(new PorterDuffColorFilter(EmailUtils.getColor2(colorId), PorterDuff.Mode.SRC_IN));
        }

    }

}
