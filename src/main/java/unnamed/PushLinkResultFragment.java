/*
 * Shows the outcome of a push-link attempt. onCreateView inflates the layout and resolves every
 * required child view into a binding. onViewCreated fills in a missing result or account label,
 * wires the three click targets and calls showResult. showResult picks the success or the failure
 * presentation, and starts or cancels linkJob to match. onResume re-checks whether notifications
 * are enabled, and onDestroyView drops the binding and the job reference. The binding is non-null
 * only between onCreateView and onDestroyView, and every helper that touches views asserts it is
 * non-null.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obmevik.emailavn.data.push.PushLinkResult;
import com.emailonline.officemail.amoemail.R;
import com.google.android.material.button.MaterialButton;

import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;

public final class PushLinkResultFragment extends Fragment {
    /**
     * This is null before onCreateView and after onDestroyView. Reading it through checkNotNull at
     * those times throws.
     */
    public PushLinkResultBinding binding;
    /**
     * On success this becomes the subtitle. If it is null or blank when the view is created, it is
     * replaced by the current account email.
     */
    public String accountLabel;
    /**
     * It can be set before the view exists. Otherwise it is loaded from PushLinkResultStore in
     * onViewCreated. While it is null, showResult changes nothing.
     */
    public PushLinkResult pushLinkResult;
    /**
     * It holds the job started on the success path. The failure path cancels it and sets it to
     * null, and onDestroyView also sets it to null.
     */
    public Job linkJob;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is inflated with attachToRoot false, because the fragment framework attaches
        // the returned view itself.
        View view = inflater.inflate(R.layout.fragment_push_link_result, container, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.btn_push_result_primary;
        // missingId is set just before each lookup. The nested checks stop at the first view that
        // is absent and fall through to the throw below with that id. For example, if the icon is
        // absent, the message names iv_push_result_icon.
        MaterialButton primaryButton = (MaterialButton) AppPrefs.findView(R.id.btn_push_result_primary, view);
        if (primaryButton != null) {
            missingId = R.id.iv_push_result_icon;
            ImageView iconView = (ImageView) AppPrefs.findView(R.id.iv_push_result_icon, view);
            if (iconView != null) {
                missingId = R.id.layout_push_notif_blocked;
                LinearLayout blockedLayout = (LinearLayout) AppPrefs.findView(R.id.layout_push_notif_blocked, view);
                if (blockedLayout != null) {
                    missingId = R.id.layout_push_result_footer;
                    // The footer must exist, but it is only checked and is not stored in the
                    // binding.
                    if ((LinearLayout) AppPrefs.findView(R.id.layout_push_result_footer, view) != null) {
                        missingId = R.id.layout_push_result_ring;
                        FrameLayout ringLayout = (FrameLayout) AppPrefs.findView(R.id.layout_push_result_ring, view);
                        if (ringLayout != null) {
                            missingId = R.id.progress_push_result;
                            ProgressBar progressBar = (ProgressBar) AppPrefs.findView(R.id.progress_push_result, view);
                            if (progressBar != null) {
                                missingId = R.id.row_push_alerts;
                                View findView7 = AppPrefs.findView(R.id.row_push_alerts, view);
                                if (findView7 != null) {
                                    // Each row view is wrapped by PushRowBinding.bind, which gives
                                    // access to its icon, title, subtitle and badge children.
                                    final PushRowBinding rowAlerts = PushRowBinding.bind(findView7);
                                    missingId = R.id.row_push_mail;
                                    View findView8 = AppPrefs.findView(R.id.row_push_mail, view);
                                    if (findView8 != null) {
                                        final PushRowBinding rowMail = PushRowBinding.bind(findView8);
                                        missingId = R.id.row_push_sync;
                                        View findView9 = AppPrefs.findView(R.id.row_push_sync, view);
                                        if (findView9 != null) {
                                            final PushRowBinding rowSync = PushRowBinding.bind(findView9);
                                            missingId = R.id.tv_push_open_notif_settings;
                                            TextView openSettingsView = (TextView) AppPrefs.findView(R.id.tv_push_open_notif_settings, view);
                                            if (openSettingsView != null) {
                                                missingId = R.id.tv_push_result_error_code;
                                                TextView textViewPyErrorCode = (TextView) AppPrefs.findView(R.id.tv_push_result_error_code, view);
                                                if (textViewPyErrorCode != null) {
                                                    missingId = R.id.tv_push_result_secondary;
                                                    TextView secondaryView = (TextView) AppPrefs.findView(R.id.tv_push_result_secondary, view);
                                                    if (secondaryView != null) {
                                                        missingId = R.id.tv_push_result_sub;
                                                        TextView subtitleView = (TextView) AppPrefs.findView(R.id.tv_push_result_sub, view);
                                                        if (subtitleView != null) {
                                                            missingId = R.id.tv_push_result_title;
                                                            TextView titleView = (TextView) AppPrefs.findView(R.id.tv_push_result_title, view);
                                                            if (titleView != null) {
                                                                // The root must be a RelativeLayout, or this cast
                                                                // throws ClassCastException.
                                                                RelativeLayout result = (RelativeLayout) view;
                                                                this.binding = new PushLinkResultBinding(result, primaryButton, iconView, blockedLayout, ringLayout, progressBar, rowAlerts, rowMail, rowSync, openSettingsView, textViewPyErrorCode, secondaryView, subtitleView, titleView);
                                                                Intrinsics.checkNotNullExpressionValue(result, "getRoot(...)");
                                                                return result;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message. Throwing here aborts view creation.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A result supplied before the view was created is kept. Storage is read only when the
        // field is still null.
        if (this.pushLinkResult == null) {
            this.pushLinkResult = PushLinkResultStore.load(requireContext());
        }
        String str = this.accountLabel;
        // Both null and blank labels are replaced, so a whitespace-only label never reaches the
        // subtitle.
        if (str == null || StringUtils.isBlank(str)) {
            this.accountLabel = MailUtils.getCurrentAccountEmail();
        }
        PushLinkResultBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Each listener is given this fragment and a distinct int argument: 7 for the settings
        // link, 5 for the primary button and 6 for the secondary button.
        binding.openSettingsView.setOnClickListener(new ActionClickListener(this, 7));
        binding.primaryButton.setOnClickListener(new ClickHandler2(this, 5));
        binding.secondaryButton.setOnClickListener(new ClickDispatcher(this, 6));
        // This runs last, because showResult reads the result, the label and the binding that the
        // lines above prepare.
        showResult();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The notification setting is read again on every resume, not only when the result is
        // shown, so the blocked banner follows the current system state.
        refreshNotificationBanner();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After these two lines, showResult, setLoading and refreshNotificationBanner throw if
        // they are called, because each asserts that the binding is non-null.
        this.linkJob = null;
        this.binding = null;
    }

    public final void refreshNotificationBanner() {
        Context context = requireContext();
        // This asks NotificationManager whether the app may post notifications at all.
        boolean enabled = new NotificationStatus(context).notificationManager.areNotificationsEnabled();
        PushLinkResultBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The "notifications blocked" layout is shown only when notifications are disabled, and is
        // removed from the layout otherwise.
        binding.blockedLayout.setVisibility(!enabled ? View.VISIBLE : View.GONE);
    }

    public final void showResult() {
        PushLinkResult pushLinkResult = this.pushLinkResult;
        // With no result, the method returns before touching any view, so the blocked banner is
        // not refreshed either.
        if (pushLinkResult == null) {
            return;
        }
        // Success shows a green check, the account label, active or on badges for the mail and
        // push rows, and a sync row with no badge. It also hides the error code and the secondary
        // button.
        if (pushLinkResult.getSuccess()) {
            PushLinkResultBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.ringLayout.setBackgroundTintList(toTintList(R.color.push_success_soft));
            binding.iconView.setImageResource(R.drawable.ic_check_white);
            binding.iconView.setImageTintList(toTintList(R.color.green));
            binding.titleView.setText(R.string.push_link_success_title);
            TextView textView = binding.subtitleView;
            String str = this.accountLabel;
            if (str == null) {
                // A null label is shown as empty text instead of being passed to setText.
                str = "";
            }
            textView.setText(str);
            PushRowBinding mail = binding.mailRow;
            String string = getString(R.string.push_link_row_mail);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String string2 = getString(R.string.push_link_row_mail_sub);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            bindRow(mail, R.drawable.ic_push_mail, string, string2, getString(R.string.push_link_badge_active), R.color.push_success_soft, R.color.green);
            PushRowBinding push = binding.pushRow;
            String pushTitle = getString(R.string.push_link_row_push);
            Intrinsics.checkNotNullExpressionValue(pushTitle, "getString(...)");
            String pushSub = getString(R.string.push_link_row_push_sub_on);
            Intrinsics.checkNotNullExpressionValue(pushSub, "getString(...)");
            bindRow(push, R.drawable.ic_outline_notifications, pushTitle, pushSub, getString(R.string.push_link_badge_on), R.color.push_primary_soft, R.color.colorPrimaryDark);
            PushRowBinding sync = binding.syncRow;
            String syncTitle = getString(R.string.push_link_row_sync_on);
            Intrinsics.checkNotNullExpressionValue(syncTitle, "getString(...)");
            String str2 = getString(R.string.push_link_row_sync_sub_on);
            Intrinsics.checkNotNullExpressionValue(str2, "getString(...)");
            // A null badge label makes bindRow hide the sync row's badge.
            bindRow(sync, R.drawable.ic_push_sync, syncTitle, str2, null, R.color.push_surface, R.color.dark_text_2);
            binding.errorCodeView.setVisibility(View.GONE);
            binding.secondaryButton.setVisibility(View.GONE);
            // This disables the primary button and clears its text. The success path sets no new
            // text for the button, so it stays blank while loading.
            setLoading(true);
            Job job = this.linkJob;
            // A new job starts only when there is none or the previous one is no longer active.
            // Calling showResult again therefore does not launch a second job while one is
            // running.
            if (job == null || !job.isActive()) {
                this.linkJob = RefreshNotificationBannerKt.refreshNotificationBanner(this);
            }
        } else {
            PushLinkResultBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.ringLayout.setBackgroundTintList(toTintList(R.color.push_warn_soft));
            binding2.iconView.setImageResource(R.drawable.ic_warning);
            binding2.iconView.setImageTintList(toTintList(R.color.push_warn));
            binding2.titleView.setText(R.string.push_link_failed_title);
            // Only CONSENT_DENIED selects the denied description. Every other error, including
            // null, selects the timeout description.
            binding2.subtitleView.setText(pushLinkResult.getError() == PushLinkError.CONSENT_DENIED ? R.string.push_link_failed_desc_denied : R.string.push_link_failed_desc_timeout);
            PushRowBinding mail2 = binding2.mailRow;
            String string3 = getString(R.string.push_link_row_mail);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            String str3 = getString(R.string.push_link_row_mail_sub);
            Intrinsics.checkNotNullExpressionValue(str3, "getString(...)");
            bindRow(mail2, R.drawable.ic_push_mail, string3, str3, getString(R.string.push_link_badge_active), R.color.push_success_soft, R.color.green);
            PushRowBinding push2 = binding2.pushRow;
            String pushTitle2 = getString(R.string.push_link_row_push);
            Intrinsics.checkNotNullExpressionValue(pushTitle2, "getString(...)");
            String pushSub2 = getString(R.string.push_link_row_push_sub_off);
            Intrinsics.checkNotNullExpressionValue(pushSub2, "getString(...)");
            bindRow(push2, R.drawable.ic_outline_notifications, pushTitle2, pushSub2, getString(R.string.push_link_badge_off), R.color.push_surface, R.color.dark_text_2);
            PushRowBinding sync2 = binding2.syncRow;
            String syncTitle2 = getString(R.string.push_link_row_sync_off);
            Intrinsics.checkNotNullExpressionValue(syncTitle2, "getString(...)");
            String str4 = getString(R.string.push_link_row_sync_sub_off);
            Intrinsics.checkNotNullExpressionValue(str4, "getString(...)");
            bindRow(sync2, R.drawable.ic_push_sync, syncTitle2, str4, null, R.color.push_surface, R.color.dark_text_2);
            // The error code line is made visible only on failure. The success path hides it
            // again.
            binding2.errorCodeView.setVisibility(View.VISIBLE);
            TextView textView2 = binding2.errorCodeView;
            PushLinkError error = pushLinkResult.getError();
            // A missing error is shown under the name UNKNOWN_ERROR. For example, a null error
            // formats push_link_error_code with "UNKNOWN_ERROR".
            if (error == null) {
                error = PushLinkError.UNKNOWN_ERROR;
            }
            textView2.setText(getString(R.string.push_link_error_code, error.name()));
            Job job2 = this.linkJob;
            // Any running link job is cancelled and the reference cleared, so a later successful
            // showResult sees null and starts a fresh job.
            if (job2 != null) {
                job2.cancel(null);
            }
            this.linkJob = null;
            // This hides the progress bar and re-enables the button. The text is not restored
            // here, which is why the retry label is set on the next line.
            setLoading(false);
            binding2.primaryButton.setText(R.string.push_link_cta_retry);
            binding2.secondaryButton.setVisibility(View.VISIBLE);
            binding2.secondaryButton.setText(R.string.push_link_cta_continue_without);
        }
        // The banner is refreshed for both outcomes, after the rest of the view is updated.
        refreshNotificationBanner();
    }

    /**
     * This fills one status row: icon, title and subtitle. The badge shows only when badgeLabel is
     * non-null.
     */
    public final void bindRow(PushRowBinding row, int iconRes, String label, String sub, String badgeLabel, int badgeBgColor, int badgeTextColor) {
        ((ImageView) row.icon).setImageResource(iconRes);
        ((TextView) row.title).setText(label);
        ((TextView) row.subtitle).setText(sub);
        TextView badge = (TextView) row.badge;
        // A null label hides the badge and skips the color updates, so its background and text
        // colors keep whatever they were before.
        badge.setVisibility(badgeLabel != null ? View.VISIBLE : View.GONE);
        if (badgeLabel != null) {
            badge.setText(badgeLabel);
            ColorStateList tintList = toTintList(badgeBgColor);
            badge.setBackgroundTintList(tintList);
            // getColor resolves the color resource to an ARGB int through the attached context.
            // requireContext throws if the fragment is detached.
            badge.setTextColor(requireContext().getColor(badgeTextColor));
        }
    }

    /**
     * Builds a ColorStateList that applies one resolved color to every state, for use as a tint.
     */
    public final ColorStateList toTintList(int colorRes) {
        ColorStateList colorValueOf = ColorStateList.valueOf(requireContext().getColor(colorRes));
        Intrinsics.checkNotNullExpressionValue(colorValueOf, "valueOf(...)");
        return colorValueOf;
    }

    /**
     * This toggles the progress bar and the primary button together, so the button cannot be
     * pressed while loading.
     */
    public final void setLoading(final boolean isLoading) {
        PushLinkResultBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        binding.primaryButton.setEnabled(!isLoading);
        // The text is cleared only when loading starts. Turning loading off leaves the text alone,
        // and the caller must set a new label.
        if (isLoading) {
            binding.primaryButton.setText("");
        }
    }
}
