/*
 * Bottom sheet offering to star, report as spam or move the selected email. onViewCreated takes
 * the activity's shared MailSearchViewModel, sets its dialogOpen flag, and picks each item's label
 * and visibility from the folder type and the selected email. A tap passes the matching
 * ActionEvent to mailFragment and closes the sheet. onDestroyView clears dialogOpen and releases
 * the view bindings. mailFragment must be set before an item is tapped.
 */
package com.obmevik.emailavn.ui.main.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obmevik.emailavn.common.ActionEvent;
import com.obmevik.emailavn.ui.main.MailFragment;
import com.obmevik.emailavn.ui.main.customview.ItemActionForBottomSheetDialog;
import com.obmevik.emailavn.utils.EmailUtils;
import com.emailonline.officemail.amoemail.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import unnamed.BaseBottomSheet;
import unnamed.Logger;
import unnamed.MailSearchViewModel;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public class ActionWithMailBottomSheetDialogFragment extends BaseBottomSheet {
    /**
     * Created in onCreateView and used in onDestroyView; the bound items are valid only between
     * the two.
     */
    public Unbinder unbinder;

    @BindView(R.id.item_mark_flagged)
    ItemActionForBottomSheetDialog itemMarkImportant;

    @BindView(R.id.item_mark_spam)
    ItemActionForBottomSheetDialog itemMarkSpam;

    @BindView(R.id.item_move)
    ItemActionForBottomSheetDialog itemMoveTo;

    /**
     * Null until onViewCreated runs.
     */
    public MailSearchViewModel viewModel;

    public MailFragment mailFragment;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_dialog, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.item_mark_flagged, R.id.item_mark_spam, R.id.item_move})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.item_mark_flagged) {
            this.mailFragment.handleAction(ActionEvent.FLAGGED);
        } else if (id == R.id.item_mark_spam) {
            this.mailFragment.handleAction(ActionEvent.SPAM);
        } else if (id == R.id.item_move) {
            this.mailFragment.handleAction(ActionEvent.MOVE);
        }
        // Dismisses after every tap, whether or not the id matched an action.
        dismissDialog();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Logger.log(new Object[]{"ActionWithMailBottomSheetDialogFragment", "onDestroyView: "});
        // Undoes the flag set in onViewCreated, so it stays true only while the sheet's view
        // exists.
        this.viewModel.dialogOpen = false;
        this.unbinder.unbind();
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
        // Built from the activity's store, factory and extras with the default key below, so it
        // returns the same instance as ViewModelProvider(activity).get(MailSearchViewModel.class)
        // in other screens.
        ViewModelProvider viewModelProvider = new ViewModelProvider(store, defaultFactory, extras);
        String canonicalName = MailSearchViewModel.class.getCanonicalName();
        if (canonicalName != null) {
            this.viewModel = viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), MailSearchViewModel.class);
            this.viewModel.dialogOpen = true;
            // The move item shows only for folder types that isNotHiddenTypeB accepts.
            boolean isCanMove = EmailUtils.isNotHiddenTypeB(this.viewModel.folderType);
            View view2 = this.itemMoveTo;
            if (view2 != null) {
                view2.setVisibility(isCanMove ? View.VISIBLE : View.GONE);
            }
            boolean isImportantHidden = false;
            // Folder types 3 and 6 hide the star item; e.g. folderType 6 gives isImportantHidden
            // true and the item GONE.
            if (Arrays.asList(3, 6).contains(Integer.valueOf(this.viewModel.folderType))) {
                isImportantHidden = true;
            }
            // A flagged email gets the remove-star label, any other email the add-star label.
            this.itemMarkImportant.setTextResource(this.viewModel.selectedEmail.isFlagged ? R.string.str_remove_star : R.string.str_add_star);
            View view3 = this.itemMarkImportant;
            if (view3 != null) {
                view3.setVisibility(isImportantHidden ? View.GONE : View.VISIBLE);
            }
            boolean isCanMarkSpam = EmailUtils.isNotHiddenTypeA(this.viewModel.folderType);
            // Folder type 4 gets the not-spam label and every other type the spam label, while
            // visibility depends separately on isNotHiddenTypeA.
            this.itemMarkSpam.setTextResource(this.viewModel.folderType == 4 ? R.string.str_report_not_spam : R.string.str_report_spam);
            View view4 = this.itemMarkSpam;
            if (view4 != null) {
                view4.setVisibility(isCanMarkSpam ? View.VISIBLE : View.GONE);
                return;
            }
            return;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
}
