package unnamed;

/** A page of the mail detail pager: a mail (EmailPageItem) or a full-screen ad (AdPageItem). */
public abstract class PagerItem {
}
