/*
 * Lets the user pick a mail filter: all, unread, flagged or with attachments. onViewCreated reads
 * the activity's shared MailSearchViewModel to hide the unread option in folder type 3 and to mark
 * the current filter. A tap passes the chosen FilterType to listener, when one is set, and closes
 * the dialog. The caller must set listener, and it is cleared in onDetach. onResume sizes and
 * places the dialog window.
 */
package com.obmevik.emailavn.ui.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obmevik.emailavn.ui.main.customview.ItemFilterTypeSelector;
import com.emailonline.officemail.amoemail.R;

import kotlin.jvm.internal.Intrinsics;

import com.obmevik.emailavn.ui.base.BaseDialogFragment;
import unnamed.FilterListener;
import com.obmevik.emailavn.common.FilterType;
import unnamed.ImageLoader;
import unnamed.MailSearchViewModel;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public class FilterSelectorDialogFragment extends BaseDialogFragment {
    @BindView(R.id.btn_all)
    ItemFilterTypeSelector btnAll;
    @BindView(R.id.btn_attachment)
    ItemFilterTypeSelector btnAttachment;
    @BindView(R.id.btn_flagged)
    ItemFilterTypeSelector btnFlagged;
    @BindView(R.id.btn_unread)
    ItemFilterTypeSelector btnUnread;
    /**
     * Set by the caller; null after onDetach, so taps then only dismiss.
     */
    public FilterListener listener;
    public Unbinder unbinder;
    public MailSearchViewModel viewModel;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @OnClick
    public void onClick(View view) {
        // Unknown ids fall through to the dismiss below without a callback.
        switch (view.getId()) {
            case R.id.btn_all:
                if (this.listener != null) {
                    this.listener.onFilterSelected(FilterType.ALL);
                    break;
                }
                break;
            case R.id.btn_attachment:
                if (this.listener != null) {
                    this.listener.onFilterSelected(FilterType.WITH_ATTACHMENTS);
                    break;
                }
                break;
            case R.id.btn_flagged:
                if (this.listener != null) {
                    this.listener.onFilterSelected(FilterType.FLAGGED);
                    break;
                }
                break;
            case R.id.btn_unread:
                if (this.listener != null) {
                    this.listener.onFilterSelected(FilterType.UN_READ);
                    break;
                }
                break;
        }
        // Runs for every tap, even when no listener is set.
        dismissDialog();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before the dialog's content
        // is set, which is why it is done here.
        dialog.getWindow().requestFeature(1);
        dialog.setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.dialog_filter_selector, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        Window window = getDialog().getWindow();
        // -2 is WRAP_CONTENT for width and height, and gravity 49 is Gravity.TOP |
        // CENTER_HORIZONTAL (48 + 1), so the dialog sits at the top centre at its content size.
        window.setLayout(-2, -2);
        window.setGravity(49);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        Intrinsics.checkNotNullParameter(activity, "owner");
        ViewModelStore store = activity.getViewModelStore();
        ViewModelProvider.Factory defaultFactory = activity.getDefaultViewModelProviderFactory();
        CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(defaultFactory, "factory");
        Intrinsics.checkNotNullParameter(extras, "defaultCreationExtras");
        ViewModelProvider viewModelProvider = new ViewModelProvider(store, defaultFactory, extras);
        String canonicalName = MailSearchViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same key as ViewModelProvider(activity).get(MailSearchViewModel.class), so this shares
        // the activity's instance with other screens.
        this.viewModel = viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), MailSearchViewModel.class);
        if (this.viewModel.folderType == 3) {
            // Visibility 8 is View.GONE; folder type 3 drops the unread option.
            ImageLoader.setViewVisibility(8, this.btnUnread);
        }
        // Compared by identity, so at most one selector is marked, and none when filterType is
        // null or another value.
        FilterType selected = this.viewModel.filterType;
        ItemFilterTypeSelector allSelector = this.btnAll;
        boolean boolCompareTo = selected == FilterType.ALL;
        allSelector.setSelected(boolCompareTo);
        ItemFilterTypeSelector itemFilterTypeSelector = this.btnUnread;
        boolean boolCompareTo2 = selected == FilterType.UN_READ;
        itemFilterTypeSelector.setSelected(boolCompareTo2);
        ItemFilterTypeSelector itemFilterTypeSelector2 = this.btnFlagged;
        boolean boolCompareTo3 = selected == FilterType.FLAGGED;
        itemFilterTypeSelector2.setSelected(boolCompareTo3);
        ItemFilterTypeSelector itemFilterTypeSelector3 = this.btnAttachment;
        boolean boolCompareTo4 = selected == FilterType.WITH_ATTACHMENTS;
        itemFilterTypeSelector3.setSelected(boolCompareTo4);
    }
}
