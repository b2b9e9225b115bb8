/*
 * Applies a folder chosen for the search conditions: the raw name is stored on the condition view,
 * its display form is shown in the folder label, and the raw name is pushed to the search
 * fragment's view model. The view's listener must be a SearchView whose own listener is a
 * SearchFragment, or the casts throw.
 */
package com.obmevik.emailavn.ui.main.customview.search;

import com.obmevik.emailavn.ui.main.SearchFragment;

import unnamed.MailUtils;
import unnamed.FolderSelectListener;
import unnamed.SearchHost;

public final class SearchFolderSelectListener implements FolderSelectListener {
    public final SecondConditionSearchView view;

    public SearchFolderSelectListener(SecondConditionSearchView secondConditionSearchView) {
        this.view = secondConditionSearchView;
    }

    @Override
    public final void onFolderSelected(String folderName) {
        SecondConditionSearchView secondConditionSearchView = this.view;
        String folderName2 = folderName;
        secondConditionSearchView.folderName = folderName2;
        String folderNameDisplay = MailUtils.getFolderDisplayName(folderName2);
        secondConditionSearchView.tvSearchFolder.setText(folderNameDisplay);
        SearchHost searchHost = secondConditionSearchView.listener;
        String folderNameSelected = secondConditionSearchView.folderName;
        Object obj = ((SearchView) searchHost).listener;
        SearchFragment searchFragment = (SearchFragment) obj;
        // The raw folder name, not the display form, is what the view model receives.
        searchFragment.viewModel.folder.setValue(folderNameSelected);
    }
}
