package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.obmevik.emailavn.data.entity.Email;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** Compares the old rows of the mail list (primary) with the new ones (secondary). */
public final class ListItemDiffCallback extends DiffUtil.Callback {
  public final Object primary;
  public final Object secondary;

  public ListItemDiffCallback(final List<ListItem> oldItems, final List<ListItem> newItems) {
    this.primary = oldItems;
    this.secondary = newItems;
  }

  @Override
  public int getOldListSize() {
    return ((List) this.primary).size();
  }

  @Override
  public int getNewListSize() {
    return ((List) this.secondary).size();
  }

  /**
   * `primary` holds the old list and `secondary` the new one. Items match when their emails are
   * equal or their ad slots are the same. An email item never matches an ad item.
   */
  @Override
  public boolean areItemsTheSame(final int i, final int j) {
    final ListItem listItem = ((List<ListItem>)this.primary).get(i);
    final ListItem listItem2 = ((List<ListItem>)this.secondary).get(j);
    final boolean b = listItem instanceof EmailItem;
    boolean equal;
    if (b && listItem2 instanceof EmailItem) {
      equal = Intrinsics.areEqual(((EmailItem)listItem).email, ((EmailItem)listItem2).email);
    }
    else if (listItem instanceof AdsItem && listItem2 instanceof AdsItem) {
      equal = (((AdsItem)listItem).adSlot == ((AdsItem)listItem2).adSlot);
    }
    else {
      equal = (!(listItem instanceof AdsItem) && !(listItem2 instanceof AdsItem) && listItem.getClass() == listItem2.getClass());
    }
    return equal;
  }
  
  @Override
  public boolean areContentsTheSame(final int i, final int j) {
    final ListItem listItem = (ListItem)((List)this.primary).get(i);
    final ListItem listItem2 = (ListItem)((List)this.secondary).get(j);
    final boolean b = listItem instanceof EmailItem;
    boolean same = false;
    if (b && listItem2 instanceof EmailItem) {
      final Email newEmail = ((EmailItem)listItem2).email;
      final Email oldEmail = ((EmailItem)listItem).email;
      // Only these fields are compared, so a change to any other Email field does not count as a
      // content change.
      if (Intrinsics.areEqual(newEmail.emailId, oldEmail.emailId) && Intrinsics.areEqual(newEmail.folderName, oldEmail.folderName) && Intrinsics.areEqual(newEmail.snippet, oldEmail.snippet) && newEmail.isFlagged == oldEmail.isFlagged && newEmail.isUnRead == oldEmail.isUnRead && newEmail.dateLong == oldEmail.dateLong && Intrinsics.areEqual(newEmail.subject, oldEmail.subject)) {
        same = true;
      }
    }
    else if (listItem instanceof AdsItem && listItem2 instanceof AdsItem) {
      same = (((AdsItem)listItem).adSlot == ((AdsItem)listItem2).adSlot);
    }
    else if (!b && !(listItem2 instanceof EmailItem) && !(listItem instanceof AdsItem) && !(listItem2 instanceof AdsItem)) {
      same = (listItem.getClass() == listItem2.getClass());
    }
    return same;
  }
}
