/*
 * Shows a mail list with native ad rows and loading rows mixed in. submitEmails rebuilds the row
 * list from a list of emails and adds up to two ad slots, unless the user has an in-app purchase.
 * It then diffs the old rows against the new ones and notifies the view. Mail rows bring back
 * their remembered swipe state from swipeStateStore, style themselves by read and selection state,
 * and load the invite chip text in the background. Ad rows are filled from TripleNativeAdsPool.
 * Taps and long presses in the holders are passed to mailFragment, and openedSwipeLayout records
 * the last row that was slid or opened.
 */
package unnamed

import android.app.Activity
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.obmevik.emailavn.data.entity.Email
import com.obmevik.emailavn.common.ActionEvent
import com.obmevik.emailavn.ui.customview.swipereveallayout.SwipeRevealLayout
import com.obmevik.emailavn.ui.customview.swipereveallayout.ViewBinderHelper
import com.obmevik.emailavn.ui.main.MailFragment
import com.obmevik.emailavn.utils.EmailUtils
import com.core.adslib.sdk.important.SharedPreference
import com.core.adslib.sdk.important.TripleNativeAdsPool
import com.core.support.baselib.LoggerSync
import com.emailonline.officemail.amoemail.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.math.min

/**
 * Open, so a subclass can change what a tap on a mail does by overriding onEmailClick.
 */
open class MailAdapter(val activity: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds a copy of the emails from the last submitEmails call; it is cleared and refilled on
     * each call and is not read while binding.
     */
    @JvmField
    val emailList: ArrayList<Email> = ArrayList()
    /**
     * When false, every mail row bound afterwards has swipe locked.
     */
    @JvmField
    var dragEnabled = true
    /**
     * The rows on screen. submitEmails swaps in a whole new list; getItemCount, getItemViewType
     * and onBindViewHolder all read it by adapter position.
     */
    @JvmField
    var items: List<ListItem> = emptyList()
    /**
     * While null, clicks in MailViewHolder return early and onEmailClick does nothing.
     */
    @JvmField
    var mailFragment: MailFragment? = null
    /**
     * Set by each row's swipe listener whenever that row slides or opens, and never cleared when
     * it closes.
     */
    @JvmField
    var openedSwipeLayout: SwipeRevealLayout? = null
    /**
     * Keyed by emailId: it maps each email to the layout now showing it, its stored swipe state
     * and whether it is locked. This lets a recycled view take on the right state for its new
     * email.
     */
    val swipeStateStore = ViewBinderHelper()

    final override fun getItemCount() = items.size

    /**
     * The when needs no else branch, so these three classes cover every ListItem; each maps to the
     * constant that onCreateViewHolder matches.
     */
    final override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is EmailItem -> ITEM_VIEW_TYPE
            is AdsItem -> ITEM_VIEW_TYPE_ADS
            is LoadingItem -> ITEM_VIEW_TYPE_LOADING
        }
    }

    /**
     * Holders come from onCreateViewHolder, so the casts below match the view type of the row at
     * this position.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is EmailItem -> {
                val mailHolder = holder as MailViewHolder
                val swipeLayout = mailHolder.swipeLayout
                val swipeId = item.email.emailId

                // restore the swipe state remembered for this email
                if (swipeLayout.layoutCount < 2) {
                    // A swipe layout whose layout count is below two is asked to lay out again
                    // before its state is set.
                    swipeLayout.requestLayout()
                }
                // Views are recycled, so this view may still be mapped to the email it showed
                // before. Removing it first means only the current email maps to it.
                swipeStateStore.layoutMap.values.remove(swipeLayout)
                swipeStateStore.layoutMap[swipeId] = swipeLayout
                // Stops any drag still running from the previous email so it does not carry over
                // to this one.
                swipeLayout.aborted = true
                swipeLayout.dragHelper.abort()
                // The listener records this email's drag state changes under swipeId in the store.
                swipeLayout.setDragStateChangeListener(
                    SwipeDragStateListener(swipeStateStore, swipeId, swipeLayout, false)
                )
                // An email seen for the first time is stored as 0 and shown closed. A stored 2
                // opens the row, and a stored 0, 1 or 4 closes it; both happen without animation.
                if (!swipeStateStore.stateMap.containsKey(swipeId)) {
                    swipeStateStore.stateMap[swipeId] = 0
                    swipeLayout.close(false)
                } else {
                    val state = swipeStateStore.stateMap[swipeId] as Int
                    if (state != 0 && state != 1 && state != 4) {
                        swipeLayout.open(false)
                    } else {
                        swipeLayout.close(false)
                    }
                }
                // This lock is overwritten a few lines down by the dragEnabled lock.
                swipeLayout.setLockDrag(swipeStateStore.lockedIds.contains(swipeId))
                // Asks the store to keep only one row open at a time.
                swipeStateStore.openOnlyOne = true

                val email = item.email
                val adapter = mailHolder.mailAdapter
                mailHolder.position = position
                mailHolder.email = email
                if (mailHolder.email.isSelected)
                    mailHolder.swipeLayout.setBackgroundResource(R.color.bg_item_mail_selected)
                else
                    mailHolder.swipeLayout.setBackgroundResource(R.color.bg_item_mail_normal)
                // With dragEnabled false, every mail row is locked against swiping.
                mailHolder.swipeLayout.setLockDrag(!adapter.dragEnabled)
                // The mark-read button shows a different icon for unread and for read mails.
                mailHolder.btnMarkRead.setImageResource(if (mailHolder.email.isUnRead) R.drawable.icswipecirclecheckcloseemail_svg else R.drawable.icswipecirclecheckopenemail_svg)

                // Unread mails use colorPrimary for the time and the unread color for subject and
                // sender; read mails use the default color for all three.
                if (mailHolder.email.isUnRead) {
                    mailHolder.tvTime.setTextColor(
                        EmailUtils.getColor2(R.color.colorPrimary)
                    )
                    mailHolder.tvSubject.setTextColor(
                        EmailUtils.getColor2(R.color.list_mail_unread_text_color)
                    )
                    mailHolder.tvMailSender.setTextColor(
                        EmailUtils.getColor2(R.color.list_mail_unread_text_color)
                    )
                } else {
                    mailHolder.tvTime.setTextColor(
                        EmailUtils.getColor2(R.color.default_list_mail_text_color)
                    )
                    mailHolder.tvSubject.setTextColor(
                        EmailUtils.getColor2(R.color.default_list_mail_text_color)
                    )
                    mailHolder.tvMailSender.setTextColor(
                        EmailUtils.getColor2(R.color.default_list_mail_text_color)
                    )
                }
                mailHolder.tvMailSender.text = SenderInfoHelper.fromHeaderSender(mailHolder.email).getDisplayInfo()
                mailHolder.tvTime.text = EmailUtils.formatRelativeTime(mailHolder.tvTime.context, mailHolder.email.dateLong)
                // A blank subject shows the str_no_subject_mail text.
                mailHolder.tvSubject.text = if (!StringHelper.isBlankText(mailHolder.email.subject))
                    mailHolder.email.subject else adapter.activity.getString(R.string.str_no_subject_mail)

                val boundEmail = mailHolder.email
                // Unread mails are bold in all three text views, and read mails go back to normal
                // weight. The reset matters because the view may have shown an unread mail before.
                for (tv in arrayOf(mailHolder.tvTime, mailHolder.tvSubject, mailHolder.tvMailSender)) {
                    tv.setTypeface(null, if (boundEmail.isUnRead) Typeface.BOLD else Typeface.NORMAL)
                }

                // A blank snippet is shown as empty text.
                mailHolder.tvShortMailContent.text =
                    if (!StringHelper.isBlankText(mailHolder.email.snippet)) mailHolder.email.snippet else ""
                mailHolder.imvStatus.visibility = if (mailHolder.email.isUnRead) View.VISIBLE else View.GONE
                mailHolder.imvClip.visibility = if (mailHolder.email.isContainAttachment) View.VISIBLE else View.GONE

                // The chip is nullable, so a row without one skips this block.
                val reminderChip = mailHolder.tvInviteChip
                if (reminderChip != null) {
                    val chipEmailId = mailHolder.email.emailId
                    val onChipBound: (Any?) -> Unit = {
                        Logger.log("TAG", "INVITE CHIP BIND CALLBACK: $it")
                    }
                    // The chip's tag records the id of the email it was last bound to.
                    reminderChip.tag = chipEmailId
                    // A null or empty id gets an empty chip and starts no load.
                    if (chipEmailId != null && chipEmailId.length != 0) {
                        // A cached value is shown at once; otherwise a load task runs on
                        // InviteChipHelper.executor with this id, chip and callback.
                        val cached = InviteChipHelper.cache.get(chipEmailId) as String?
                        if (cached != null) {
                            InviteChipHelper.setChipText(reminderChip, cached, onChipBound)
                        } else {
                            // show an empty chip until the invite info is loaded in the background
                            InviteChipHelper.setChipText(reminderChip, "", onChipBound)
                            val appContext = reminderChip.context.applicationContext
                            InviteChipHelper.executor.execute(
                                InviteChipLoadTask(chipEmailId, appContext, reminderChip, onChipBound)
                            )
                        }
                    } else {
                        InviteChipHelper.setChipText(reminderChip, "", onChipBound)
                    }
                }

                mailHolder.imgImportant.visibility = if (mailHolder.email.isFlagged) View.VISIBLE else View.GONE
                // The avatar is drawn from the sender display name and the from address.
                AvatarBinder.bind(
                    mailHolder.imvAvatarLetter,
                    SenderInfoHelper.fromHeaderSender(mailHolder.email).getDisplayInfo(),
                    mailHolder.email.fromAddress,
                    null
                )
                // A selected row swaps its avatar for the check icon. INVISIBLE, not GONE, keeps
                // the row's width the same.
                if (mailHolder.email.isSelected) {
                    mailHolder.iconCheck.visibility = View.VISIBLE
                    mailHolder.imvAvatar.visibility = View.INVISIBLE
                    mailHolder.imvAvatarLetter.visibility = View.INVISIBLE
                } else {
                    mailHolder.iconCheck.visibility = View.INVISIBLE
                    mailHolder.imvAvatar.visibility = View.VISIBLE
                    mailHolder.imvAvatarLetter.visibility = View.VISIBLE
                }
                // A long press goes to the holder's onLongClick, which toggles selection.
                mailHolder.rltMainContainer.setOnLongClickListener(mailHolder)
            }
            is AdsItem -> {
                val adsHolder = holder as AdsItemViewHolder
                // adSlot is 0 or 1, as set by submitEmails.
                val index = item.adSlot
                Logger.log("onBindAds", index)
                val adapter = adsHolder.mailAdapter
                val pool = TripleNativeAdsPool.getInstance(adapter.activity)
                val act: Activity = adapter.activity
                val frAds: FrameLayout = adsHolder.frAds
                val shimmer: ShimmerFrameLayout = adsHolder.shimmer
                // A purchase or a false KEY_SHOW_NATIVE_IN_MAIN_LIST pref hides the frame and the
                // shimmer, then returns before the pool is used.
                if (LoggerSync.getInAppPurchase(act) || !AppPrefs.prefs.getBoolean("KEY_SHOW_NATIVE_IN_MAIN_LIST", true)) {
                    frAds.setVisibility(View.GONE); shimmer.stopShimmer(); shimmer.visibility = View.GONE; return
                }
                frAds.setVisibility(View.VISIBLE)
                // Types 1 to 6 pick a numbered layout; any other value uses item_native_in_list.
                val adLayout = when (SharedPreference.getTypeNativeInMainList()) {
                    1L -> R.layout.item_native_in_list_1
                    2L -> R.layout.item_native_in_list_2
                    3L -> R.layout.item_native_in_list_3
                    4L -> R.layout.item_native_in_list_4
                    5L -> R.layout.item_native_in_list_5
                    6L -> R.layout.item_native_in_list_6
                    else -> R.layout.item_native_in_list
                }
                // With slots 0 and 1 this gives pool positions 0 and 1; for example, slot 4 would
                // give 1.
                val pos = index % 3
                // With no ad ready, nothing below runs, so the shimmer keeps running and the frame
                // keeps whatever it held.
                val loaded = pool.getNextAd(pos)

                if (loaded != null) {
                    Log.d("TripleNativeAdsPool", "inflateNative---$pos")
                    // Inflated with no parent. The cast fails if the layout's root is not a
                    // NativeAdView.
                    val adView = act.layoutInflater.inflate(adLayout, null) as NativeAdView

                    // Each asset view is registered on the NativeAdView before setNativeAd is
                    // called at the end, so the ad is bound to the views set up here.
                    adView.setMediaView(adView.findViewById(R.id.ad_media))
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline))
                    adView.setBodyView(adView.findViewById(R.id.ad_body))
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action))
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon))
                    adView.setStarRatingView(adView.findViewById(R.id.rating_bar))

                    (adView.getHeadlineView() as TextView?)?.setText(loaded.getHeadline())

                    loaded.getMediaContent()?.let { mediaContent ->
                        adView.getMediaView()?.setMediaContent(mediaContent)
                    }

                    // A missing body is made INVISIBLE, so it keeps its space in the layout.
                    if (loaded.getBody() == null) {
                        adView.getBodyView()?.setVisibility(View.INVISIBLE)
                    } else {
                        adView.getBodyView()?.setVisibility(View.VISIBLE)
                        (adView.getBodyView() as TextView?)?.setText(loaded.getBody())
                    }

                    val store = loaded.getStore()
                    val advertiser = loaded.getAdvertiser()

                    // An ad with a store and no advertiser shows a star rating when the rating is
                    // above 0. tv_store_view then shows the store, and layouts 1 and 4 hide the
                    // body. Without a rating, the stars are hidden and tv_store_view is used as
                    // the advertiser view.
                    if (!TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser)) {
                        val rb = adView.getStarRatingView() as RatingBar?
                        val stars = loaded.getStarRating()
                        if (stars != null && stars > 0.0) {
                            rb?.setVisibility(View.VISIBLE)
                            rb?.setRating(stars.toFloat())
                            adView.setStoreView(adView.findViewById(R.id.tv_store_view))
                            (adView.getStoreView() as TextView?)?.setText(loaded.getStore())
                            if (SharedPreference.getTypeNativeInMainList() == 1L || SharedPreference.getTypeNativeInMainList() == 4L) {
                                adView.getBodyView()?.setVisibility(View.GONE)
                            }
                        } else {
                            rb?.setVisibility(View.GONE)
                            adView.setAdvertiserView(adView.findViewById(R.id.tv_store_view))
                            (adView.getAdvertiserView() as TextView?)?.setText(loaded.getAdvertiser())
                            if (SharedPreference.getTypeNativeInMainList() == 1L || SharedPreference.getTypeNativeInMainList() == 4L) {
                                adView.getBodyView()?.setVisibility(View.VISIBLE)
                            }
                        }
                    } else {
                        // In every other case tv_store_view shows the advertiser, and the store is
                        // not shown.
                        adView.setAdvertiserView(adView.findViewById(R.id.tv_store_view))
                        (adView.getAdvertiserView() as TextView?)?.setText(loaded.getAdvertiser())
                    }

                    // A missing call to action is hidden with INVISIBLE.
                    if (loaded.getCallToAction() == null) {
                        adView.getCallToActionView()?.setVisibility(View.INVISIBLE)
                    } else {
                        adView.getCallToActionView()?.setVisibility(View.VISIBLE)
                        (adView.getCallToActionView() as TextView?)?.setText(loaded.getCallToAction())
                    }

                    // A missing icon is hidden with INVISIBLE; otherwise its drawable is set and
                    // then shown.
                    if (loaded.getIcon() == null) {
                        adView.getIconView()?.setVisibility(View.INVISIBLE)
                    } else {
                        (adView.getIconView() as ImageView?)?.setImageDrawable(loaded.getIcon()?.getDrawable())
                        adView.getIconView()?.setVisibility(View.VISIBLE)
                    }

                    adView.setNativeAd(loaded)
                    // The shimmer stops only once an ad is ready. The frame is emptied first so a
                    // recycled row holds just this one ad.
                    shimmer.stopShimmer(); shimmer.visibility = View.GONE
                    frAds.removeAllViews()
                    frAds.addView(adView)
                }
            }
            is LoadingItem -> Unit
        }
    }

    /**
     * Each view type gets its own layout; loading rows use a plain ItemViewHolder that nothing
     * binds. Any other type throws.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE -> MailViewHolder(
                this,
                LayoutInflater.from(parent.context).inflate(R.layout.item_inbox_mail, parent, false)
            )
            ITEM_VIEW_TYPE_ADS -> AdsItemViewHolder(
                this,
                LayoutInflater.from(parent.context).inflate(R.layout.item_native_ads, parent, false)
            )
            ITEM_VIEW_TYPE_LOADING -> ItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_item_loading, parent, false)
            )

            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    /**
     * By default a tap toggles the mail's selection through the fragment. Position is the adapter
     * position, which counts ad rows.
     */
    open fun onEmailClick(email: Email, position: Int) {
        mailFragment?.toggleMailSelection(email, position)
    }

    /**
     * Worked example without a purchase: 7 emails give allow 2, so insert is 2 and the rows are
     * Ad0, E1, E2, E3, Ad1, E4 to E7. With 1 to 3 emails only Ad0 is placed first; for 3 emails,
     * nextIndex is already 1 after the third email, so no second ad follows. With 0 emails there
     * are no ads.
     */
    fun submitEmails(newEmails: List<Email>) {

        emailList.clear()
        emailList.addAll(newEmails)

        // The old rows are kept so DiffUtil can compare them with the new ones.
        val oldItems = items

        // ad slots to place in the list; none for in-app purchase users
        val ownedApps: List<Int> = if (LoggerSync.getInAppPurchase(activity)) {
            emptyList()
        } else {
            listOf(0, 1)
        }

        val newItems = mutableListOf<ListItem>()
        var nextIndex = 0

        if (ownedApps.isEmpty()) {
            // Không có ads → add thẳng email
            newEmails.forEach { email ->
                newItems.add(EmailItem(email))
            }
        } else {
            // allow caps the number of ads by list length: none for an empty list, one below four
            // emails and two otherwise.
            val allow = when {
                newEmails.isEmpty() -> 0
                newEmails.size < 4 -> 1
                else -> 2
            }

            val insert = min(ownedApps.size, allow)

            // Ads đầu trang
            if (insert > 0) {
                newItems.add(AdsItem(ownedApps[nextIndex++]))
            }

            // Insert emails, with an ad after every third email
            newEmails.forEachIndexed { i, email ->

                newItems.add(EmailItem(email))

                // Only the first multiple of three can add an ad: after it, nextIndex reaches
                // insert and no more ads are placed, for example none after the sixth email.
                if ((i + 1) % 3 == 0 && nextIndex < insert) {
                    newItems.add(AdsItem(ownedApps[nextIndex++]))
                }
            }
        }

        // DIFF UTIL
        val diff = DiffUtil.calculateDiff(
            ListItemDiffCallback(oldItems, newItems)
        )

        // items must hold the new rows before updates are sent, since the view reads rows back
        // through getItemCount and onBindViewHolder.
        items = newItems
        diff.dispatchUpdatesTo(this)
        notifyDataSetChanged()
    }

    /**
     * A mail row. Its views are bound by ButterKnife; a tap opens the mail, or toggles its
     * selection while mails are selected, and the row's buttons report their action to the
     * fragment.
     */
    class MailViewHolder(@JvmField val mailAdapter: MailAdapter, view: View) :
        RecyclerView.ViewHolder(view), View.OnLongClickListener {
        /**
         * These views are filled by ButterKnife.bind in init. Reading one before binding throws
         * UninitializedPropertyAccessException.
         */
        lateinit var rltMainContainer: View
        lateinit var tvMailSender: TextView
        lateinit var tvTime: TextView
        lateinit var tvSubject: TextView
        lateinit var imvAvatarLetter: ImageView
        lateinit var imvAvatar: ImageView
        lateinit var tvShortMailContent: TextView
        lateinit var imvStatus: ImageView
        lateinit var imgImportant: ImageView
        lateinit var imvClip: ImageView
        lateinit var iconCheck: ImageView
        lateinit var swipeLayout: SwipeRevealLayout
        lateinit var btnMarkRead: ImageView
        /**
         * Nullable because the layout may lack the chip; onBindViewHolder checks for null.
         */
        @JvmField
        var tvInviteChip: TextView? = null

        /** The adapter position of the last bind; it counts ad rows, so it is no index into emailList. */
        @JvmField
        var position: Int = 0
        /**
         * Set on each bind; onClick and onLongClick read it and would throw if called before the
         * first bind.
         */
        lateinit var email: Email

        init {
            // Must run before the swipe listener is set, since swipeLayout is only assigned here.
            ButterKnife.bind(this, itemView)
            // The last row slid or opened is the one to close when selection starts.
            swipeLayout.setSwipeListener(object : SwipeRevealLayout.SwipeListener {
                override fun onSlide(view: SwipeRevealLayout, slideOffset: Float) {
                    mailAdapter.openedSwipeLayout = view
                }

                override fun onClosed(view: SwipeRevealLayout) {
                }

                override fun onOpened(view: SwipeRevealLayout) {
                    mailAdapter.openedSwipeLayout = view
                }
            })
        }

        /**
         * Dispatches by view id. With no fragment, the click is ignored. While fragment.hasMails()
         * is true, a tap on the row toggles selection; otherwise it opens the mail. After READ,
         * the row is closed without animation.
         */
        fun onClick(view: View) {
            val fragment = mailAdapter.mailFragment ?: return
            when (view.id) {
                R.id.view_main_container ->
                    if (fragment.hasMails()) mailAdapter.onEmailClick(email, position) else fragment.onMailClick(email)
                R.id.rl_avatar_container -> mailAdapter.onEmailClick(email, position)
                R.id.btn_read -> {
                    fragment.handleMailAction(ActionEvent.READ, email)
                    swipeLayout.close(false)
                }
                R.id.btn_delete -> fragment.handleMailAction(ActionEvent.DELETE, email)
                R.id.btn_more -> fragment.handleMailAction(ActionEvent.MORE, email)
                R.id.img_important -> fragment.handleMailAction(ActionEvent.FLAGGED, email)
            }
        }

        /**
         * Returns true to consume the long press and toggle selection.
         */
        override fun onLongClick(v: View?): Boolean {
            mailAdapter.onEmailClick(email, position)
            return true
        }

        companion object {
            const val DEFAULT_FLAG = 0
        }
    }

    /** A native ad row: the ad's frame and the shimmer shown until an ad fills it. */
    class AdsItemViewHolder(@JvmField val mailAdapter: MailAdapter, view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Filled by ButterKnife in init; onBindViewHolder shows or hides both for each ad row.
         */
        lateinit var frAds: FrameLayout
        lateinit var shimmer: ShimmerFrameLayout

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * The values getItemViewType returns and onCreateViewHolder matches. They must stay distinct,
     * or rows get the wrong holder and the casts in onBindViewHolder fail.
     */
    companion object {
        private const val ITEM_VIEW_TYPE = 0
        private const val ITEM_VIEW_TYPE_ADS = 1
        private const val ITEM_VIEW_TYPE_LOADING = 3
    }
}
