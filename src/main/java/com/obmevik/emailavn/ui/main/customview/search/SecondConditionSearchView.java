/*
 * Holds three toggle chips (attachment, unread, flagged) and a folder selector for narrowing a
 * search. Each chip click flips the chip's selected state and style, then writes the new state to
 * the matching flag in the fragment's view model, reached through the SearchView listener. The
 * folder row opens a folder picker dialog seeded with folderName. setApiFolder stores the folder
 * and shows its display name. The listener must be the SearchView, and its own listener must be
 * the SearchFragment, or chip clicks throw ClassCastException.
 */
package com.obmevik.emailavn.ui.main.customview.search;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmevik.emailavn.ui.dialog.SimpleFolderSelectorDialogFragment;
import com.obmevik.emailavn.ui.main.SearchFragment;
import com.emailonline.officemail.amoemail.R;

import com.obmevik.emailavn.ui.customview.BaseCustomView;
import unnamed.MailUtils;
import unnamed.SearchViewListener;

public class SecondConditionSearchView extends BaseCustomView {
    @BindView(R.id.tv_search_attachment)
    TextView tvSearchAttachment;
    @BindView(R.id.tv_search_flagged)
    TextView tvSearchFlagged;
    @BindView(R.id.tv_search_unread)
    TextView tvSearchUnread;
    @BindView(R.id.tv_search_folder)
    TextView tvSearchFolder;
    /**
     * Passed to the folder picker as its current folder; set by setApiFolder.
     */
    public String folderName = "";

    public SearchViewListener listener;

    public SecondConditionSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(SearchViewListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.second_condition_search_view;
    }

    @Override
    public final void initViews() {
    }

    @OnClick({R.id.tv_search_attachment, R.id.tv_search_unread, R.id.tv_search_flagged, R.id.fl_search_folder_container})
    public void onViewClicked(View v) {
        Context context;
        switch (v.getId()) {
            case R.id.tv_search_attachment:
                // The value written is read back after toggling, so the view model matches the
                // chip: a chip that was selected ends deselected and false is written.
                toggleSelection(tvSearchAttachment);
                ((SearchFragment) ((SearchView) listener).listener).viewModel.attachmentSelected.setValue(tvSearchAttachment.isSelected());
                return;
            case R.id.tv_search_unread:
                toggleSelection(tvSearchUnread);
                ((SearchFragment) ((SearchView) listener).listener).viewModel.unreadSelected.setValue(tvSearchUnread.isSelected());
                return;
            case R.id.tv_search_flagged:
                toggleSelection(tvSearchFlagged);
                ((SearchFragment) ((SearchView) listener).listener).viewModel.flaggedSelected.setValue(tvSearchFlagged.isSelected());
                return;
            case R.id.fl_search_folder_container:
                SimpleFolderSelectorDialogFragment folderDialog = new SimpleFolderSelectorDialogFragment();
                Bundle arguments = new Bundle();
                arguments.putString("BUNDLE_KEY_FOLDER_NAME", folderName);
                folderDialog.setArguments(arguments);
                // The picker's result comes back through a listener built around this view.
                folderDialog.listener = new SearchFolderSelectListener(this);
                context = getContext();
                // The dialog is shown only when the view's context is an AppCompatActivity;
                // otherwise the click does nothing.
                if (context instanceof AppCompatActivity) {
                    // Shows the folder picker dialog on top of the current activity
                    try {
                        AppCompatActivity appCompatActivity = (AppCompatActivity) context;
                        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        Fragment previousFragment = appCompatActivity.getSupportFragmentManager().findFragmentByTag("");
                        if (previousFragment != null) {
                            transaction.remove(previousFragment);
                        }
                        transaction.addToBackStack(null);
                        // DialogFragment.show(transaction, tag): adds the dialog and commits.
                        folderDialog.show(transaction, "");
                    } catch (Exception e) {
                        // Any failure while showing the dialog is printed and swallowed, so the
                        // search conditions stay unchanged.
                        e.printStackTrace();
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Selection and background change together: blue border when selected and gray when not,
     * matching the first panel's chips.
     */
    public final void toggleSelection(TextView tv) {
        if (tv.isSelected()) {
            tv.setSelected(false);
            tv.setBackground(getContext().getDrawable(R.drawable.rectangle_gray_border_nomal_bkg));
            return;
        }
        tv.setSelected(true);
        tv.setBackground(getContext().getDrawable(R.drawable.rectangle_blue_border_normal_bkg));
    }

    public void setApiFolder(String folder) {
        this.folderName = folder;
        // The raw folder value is kept for the picker, while the label shows its display form.
        tvSearchFolder.setText(MailUtils.getFolderDisplayName(folder));
    }
}
