/*
 * Drives the contextual action mode for selecting mails in a list. It builds the menu with icons,
 * titles and visibility chosen by folder type and by the read and starred flags, and forwards each
 * clicked action to the fragment. Preparing the mode stops any running sync and turns off row
 * dragging. Ending the mode clears the selection and turns dragging back on.
 */
package unnamed;

import android.view.Menu;

import androidx.appcompat.view.ActionMode;
import android.view.MenuItem;

import com.obmevik.emailavn.common.ActionEvent;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.ui.customview.swipereveallayout.SwipeRevealLayout;
import com.obmevik.emailavn.ui.main.MailFragment;
import com.obmevik.emailavn.ui.main.MainActivity;
import com.obmevik.emailavn.utils.EmailUtils;
import com.emailonline.officemail.amoemail.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class MainActionModeCallback implements ActionMode.Callback {
	/**
	 * Folder type code: type 4 switches the spam item to its "not spam" title, and types 3 and 6
	 * hide the read and star items.
	 */
	public final int folderType;
	public final MailFragment fragment;
	/**
	 * True picks the mark-read icon; false picks mark-unread.
	 */
	public final boolean markRead;
	public MenuItem markReadItem;
	public MenuItem moveItem;
	public MenuItem reportSpamItem;
	/**
	 * True picks the remove-star title; false picks add-star.
	 */
	public final boolean starred;
	public MenuItem starItem;

	public MainActionModeCallback(int i, boolean z, boolean z2, MailFragment mailFragment) {
		this.folderType = i;
		this.fragment = mailFragment;
		this.markRead = z;
		this.starred = z2;
	}

	@Override
	public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
		MailFragment mailFragment = this.fragment;
		// Each known item forwards one ActionEvent and reports the click handled; any other id
		// returns false, leaving the click unhandled.
		switch (menuItem.getItemId()) {
			case R.id.action_delete:
				mailFragment.handleActionWithMail(ActionEvent.DELETE);
				return true;
			case R.id.action_flag:
				mailFragment.handleActionWithMail(ActionEvent.FLAGGED);
				return true;
			case R.id.action_move:
				mailFragment.handleActionWithMail(ActionEvent.MOVE);
				return true;
			case R.id.action_read:
				mailFragment.handleActionWithMail(ActionEvent.READ);
				return true;
			case R.id.action_spam:
				mailFragment.handleActionWithMail(ActionEvent.SPAM);
				return true;
			default:
				return false;
		}
	}

	@Override
	public final void onDestroyActionMode(ActionMode actionMode) {
		Logger.log(new Object[]{"MainActionModeCallback onDestroyActionMode"});
		MailFragment mailFragment = this.fragment;
		Logger.log(new Object[]{"MailFragment", "onDestroyActionMode: "});
		HashMap hashMap = mailFragment.selectedEmails;
		if (hashMap != null) {
			// Each Email's `isSelected` flag is reset on the object itself before the map is
			// emptied, so no flag stays set on an object the map no longer tracks.
			Iterator it = hashMap.entrySet().iterator();
			while (it.hasNext()) {
				((Email) ((Map.Entry) it.next()).getValue()).isSelected = false;
			}
			mailFragment.selectedEmails.clear();
		}
		MailAdapter mailAdapter = mailFragment.adapter;
		if (mailAdapter != null) {
			// Turns dragging back on after `onPrepareActionMode` turned it off, and redraws the
			// rows.
			mailAdapter.dragEnabled = true;
			mailAdapter.notifyDataSetChanged();
		}
		MainActivity mainActivity = (MainActivity) mailFragment.getActivity();
		if (mainActivity != null) {
			// `getActivity` is null once the fragment is detached; in that case there is no
			// pending request to drop.
			mainActivity.pendingRequest = null;
		}
	}

	@Override
	public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
		actionMode.getMenuInflater().inflate(R.menu.menu_main_action_mode, menu);
		// Menu positions 0, 2, 3 and 4 are read as the read, move, star and spam items, so the
		// menu layout must keep that order.
		this.markReadItem = menu.getItem(0);
		menu.getItem(1);
		this.moveItem = menu.getItem(2);
		this.starItem = menu.getItem(3);
		this.reportSpamItem = menu.getItem(4);
		MenuItem menuItem = this.markReadItem;
		if (menuItem != null) {
			menuItem.setIcon(this.markRead ? R.drawable.ic_mark_read : R.drawable.ic_mark_unread);
		}
		boolean z = true;
		// `z` is true only in folder type 4.
		if (this.folderType != 4) {
			z = false;
		}
		MenuItem menuItem2 = this.reportSpamItem;
		if (menuItem2 != null) {
			menuItem2.setTitle(z ? R.string.str_report_not_spam : R.string.str_report_spam);
		}
		MenuItem menuItem3 = this.starItem;
		if (menuItem3 != null) {
			menuItem3.setTitle(this.starred ? R.string.str_remove_star : R.string.str_add_star);
		}
		int i = this.folderType;
		boolean isNotHiddenTypeB = EmailUtils.isNotHiddenTypeB(i);
		MenuItem menuItem4 = this.moveItem;
		boolean z2 = false;
		ImageLoader.setVisible(isNotHiddenTypeB, menuItem4);
		// Types 3 and 6 hide the read item and, on the next line, the star item; for example, type
		// 6 hides both.
		ImageLoader.setVisible(!Arrays.asList(3, 6).contains(Integer.valueOf(i)), this.markReadItem);
		ImageLoader.setVisible(!Arrays.asList(3, 6).contains(Integer.valueOf(i)), this.starItem);
		boolean isNotHiddenTypeA = EmailUtils.isNotHiddenTypeA(i);
		MenuItem menuItem5 = this.reportSpamItem;
		if (isNotHiddenTypeA) {
			z2 = true;
		}
		ImageLoader.setVisible(z2, menuItem5);
		// Returning true lets the action mode start.
		return true;
	}

	@Override
	public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
		Logger.log(new Object[]{"MailFragment", "onPrepareActionMode: "});
		MailFragment mailFragment = this.fragment;
		// A running sync is cancelled and its refresh stopped before selection goes on.
		if (mailFragment.isSyncing) {
			ImapSession.getInstance().cancelAllProcessed();
			mailFragment.stopRefreshing();
		}
		// Disposes every subscription the fragment still holds.
		mailFragment.compositeDisposable.clear();
		// Closes any row that was left swiped open.
		SwipeRevealLayout swipeRevealLayout = mailFragment.adapter.openedSwipeLayout;
		if (swipeRevealLayout != null) {
			swipeRevealLayout.close(false);
		}
		MailAdapter mailAdapter = mailFragment.adapter;
		mailAdapter.dragEnabled = false;
		mailAdapter.notifyDataSetChanged();
		// False tells the action mode the menu was not changed here.
		return false;
	}
}
