/*
 * Shows a list of emails in a RecyclerView, with native ad rows mixed in and an optional loading
 * row at the end. setEmails copies the incoming emails and passes them to buildItems, which turns
 * them into the displayed rows. DiffUtil then applies the change. getItemViewType maps each row
 * kind to 0, 1 or 3, and onCreateViewHolder and onBindViewHolder use the same numbers to build and
 * fill the matching holder. Every MailViewHolder sends its clicks to the shared listener and
 * records its swipe layout in openedLayout, which the adapter-level close call then acts on.
 */
package com.obmevik.emailavn.ui.main.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.obmevik.emailavn.common.ActionEvent
import com.obmevik.emailavn.data.entity.Email
import com.obmevik.emailavn.ui.customview.swipereveallayout.SwipeRevealLayout
import com.obmevik.emailavn.ui.customview.swipereveallayout.ViewBinderHelper
import com.obmevik.emailavn.utils.AvatarUtils
import com.obmevik.emailavn.utils.Logger
import com.obmevik.emailavn.utils.SenderHelper
import com.obmevik.emailavn.utils.StringUtils
import com.obmevik.emailavn.utils.Utils
import com.core.adslib.sdk.important.SharedPreference
import com.core.adslib.sdk.important.TripleNativeAdsPool
import com.core.adslib.sdk.openbeta.AdsTestUtils
import com.emailonline.officemail.amoemail.R
import com.facebook.shimmer.ShimmerFrameLayout

import de.hdodenhof.circleimageview.CircleImageView

open class MailAdapter(val activity: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds a copy of the last list given to setEmails; it is not what is drawn, since count, view
     * types and binding all read items instead.
     */
    var emails: MutableList<Email> = ArrayList()
        private set
    /**
     * Set by every holder's swipe listener when its row slides or opens and never cleared on
     * close, so it can still refer to a row that has since closed or been recycled.
     */
    private var openedLayout: SwipeRevealLayout? = null
    var listener: OnMailActionListener? = null
    /**
     * The rows actually displayed; getItemCount, getItemViewType and onBindViewHolder all index
     * into it, so it must only be replaced together with dispatching updates for the change.
     */
    private var items: List<MailListItem> = emptyList()
    /**
     * Read only inside bind, and setDragEnabled sends no notify, so a change reaches rows only
     * when they are next bound.
     */
    private var dragEnabled: Boolean = true

    interface OnMailActionListener {
        fun onItemAction(view: View?, event: ActionEvent?, email: Email?, position: Int)
        fun onItemClick(email: Email?, position: Int)
        fun onItemLongClick(email: Email?, position: Int)
    }

    override fun getItemCount(): Int {
        return items.size

    }

    fun setDragEnabled(dragEnabled: Boolean) {
        this.dragEnabled = dragEnabled
    }

    /**
     * Acts only on the layout last recorded by a swipe listener; does nothing if no row has been
     * swiped yet.
     */
    fun closeOpenedItem() {
        openedLayout?.close(false)
    }

    fun openOpenedItem() {
        openedLayout?.close(true)
    }

    /**
     * Each email row's swipe layout is registered here under its emailId in onBindViewHolder.
     */
    private val viewBinderHelper = ViewBinderHelper()

    /**
     * Inner so it can read the adapter's listener, dragEnabled, activity and openedLayout
     * directly.
     */
    open inner class MailViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnLongClickListener {
        @BindView(R.id.view_main_container)
        lateinit var rltMainContainer: View

        @BindView(R.id.lnl_more_action_mail)
        lateinit var lnlMoreActionView: View

        @BindView(R.id.tv_mail_sender)
        lateinit var tvMailSender: TextView

        @BindView(R.id.tv_time)
        lateinit var tvTime: TextView

        @BindView(R.id.tv_subject)
        lateinit var tvSubject: TextView

        @BindView(R.id.imv_avatar_letter)
        lateinit var imvAvatarLetter: ImageView

        @BindView(R.id.img_avatar)
        lateinit var imvAvatar: CircleImageView

        @BindView(R.id.tv_short_mail_content)
        lateinit var tvShortMailContent: TextView

        @BindView(R.id.imv_status)
        lateinit var imvStatus: ImageView

        @BindView(R.id.img_important)
        lateinit var imgImportant: ImageView

        @BindView(R.id.imv_clip)
        lateinit var imvClip: ImageView

        @BindView(R.id.ic_check_item_inbox)
        lateinit var iconCheck: ImageView

        @BindView(R.id.swipe_layout)
        lateinit var swipeLayout: SwipeRevealLayout

        @BindView(R.id.btn_read)
        lateinit var btnMarkRead: ImageButton

        @BindView(R.id.btn_delete)
        lateinit var btnDelete: ImageButton

        @BindView(R.id.btn_more)
        lateinit var btnMore: ImageButton

        // Optional: not every layout variant contains this view
        @JvmField
        @BindView(R.id.progressBar_item_end)
        var progressBarEnd: View? = null

        // Adapter position at the last bind, which counts ad rows; with an ad at index 0 the first
        // email reports position 1, so it indexes items, not emails.
        private var position: Int = 0
        lateinit var email: Email

        init {
            // Must run before anything below touches the lateinit views, which would otherwise
            // throw.
            ButterKnife.bind(this, itemView)

            val views: Array<TextView> = arrayOf(tvMailSender, tvTime, tvSubject, tvShortMailContent)
            AvatarUtils.applyFont(views)
            // Any slide or open makes this row the adapter's openedLayout; onClosed deliberately
            // leaves it untouched.
            swipeLayout.setSwipeListener(object : SwipeRevealLayout.SwipeListener {
                override fun onSlide(view: SwipeRevealLayout, slideOffset: Float) {
                    openedLayout = view
                }

                override fun onClosed(view: SwipeRevealLayout) {
                }

                override fun onOpened(view: SwipeRevealLayout) {
                    openedLayout = view
                }
            }
            )
        }

        // A selected row swaps both avatars for the check icon; INVISIBLE rather than GONE keeps
        // their space so the row does not reflow.
        private fun updateCheckState(checked: Boolean) {
            if (checked) {
                iconCheck.visibility = View.VISIBLE
                imvAvatar.visibility = View.INVISIBLE
                imvAvatarLetter.visibility = View.INVISIBLE
            } else {
                iconCheck.visibility = View.INVISIBLE
                imvAvatar.visibility = View.VISIBLE
                imvAvatarLetter.visibility = View.VISIBLE
            }
        }

        private fun updateTextColors() {
            if (email.isUnRead) {
                Utils.getColor(R.color.colorPrimary).also { tvTime.setTextColor(it) }
                Utils.getColor(R.color.list_mail_unread_text_color).also { tvSubject.setTextColor(it) }
                Utils.getColor(R.color.list_mail_unread_text_color).also { tvMailSender.setTextColor(it) }
            } else {
                Utils.getColor(R.color.default_list_mail_text_color).also { tvTime.setTextColor(it) }
                Utils.getColor(R.color.default_list_mail_text_color).also { tvSubject.setTextColor(it) }
                Utils.getColor(R.color.default_list_mail_text_color).also { tvMailSender.setTextColor(it) }
            }
        }

        // Sets every visual property in both branches because holders are reused; a property set
        // only in one case would carry over the previous email's look.
        open fun bind(item: Email, position: Int) {
            this.position = position
            email = item
            if (email.isSelected) swipeLayout.setBackgroundResource(R.color.bg_item_mail_selected)
            else swipeLayout.setBackgroundResource(R.color.bg_item_mail_normal)

            // When dragging is disabled the swipe actions are locked for this row.
            swipeLayout.setLockDrag(!dragEnabled)

            if (email.isUnRead) btnMarkRead.setImageResource(R.drawable.icswipecirclecheckcloseemail_svg)
            else btnMarkRead.setImageResource(R.drawable.icswipecirclecheckopenemail_svg)

            updateTextColors()

            tvMailSender.text = SenderHelper.getSender(email).displayInfo
            tvTime.text = Utils.formatTime(tvTime.context, email.dateLong)
            // An empty subject falls back to a localized placeholder string.
            tvSubject.text = if (!StringUtils.isEmpty(email.subject)) email.subject else activity.getString(
                R.string.str_no_subject_mail
            )
            bindTypeface(email, tvTime, tvSubject, tvMailSender)
            // An empty snippet is written as blank so a recycled row does not keep an old snippet.
            tvShortMailContent.text = if (!StringUtils.isEmpty(email.snippet)) email.snippet else ""
            imvStatus.visibility = if (email.isUnRead) View.VISIBLE else View.GONE
            imvClip.visibility = if (email.isContainAttachment) View.VISIBLE else View.GONE
            imgImportant.visibility = if (email.isFlagged) View.VISIBLE else View.GONE

            AvatarUtils.setAvatarLetter(
                imvAvatarLetter,
                SenderHelper.getSender(email).displayInfo
            )
            updateCheckState(email.isSelected)

            // The holder itself is the long-click handler, forwarding to onItemLongClick.
            rltMainContainer.setOnLongClickListener(this)
        }

        // ButterKnife routes taps on these six views here; the avatar container goes through the
        // overridable onAvatarClick instead of a listener action.
        @OnClick(R.id.view_main_container, R.id.btn_read, R.id.btn_delete, R.id.btn_more, R.id.img_important, R.id.rl_avatar_container)
        fun onClick(view: View) {
            when (view.id) {
                R.id.view_main_container -> listener?.onItemClick(
                    email,
                    position
                )

                R.id.btn_read -> {
                    listener?.onItemAction(view, ActionEvent.READ, email, position)
                    // After the read action is reported, the swipe panel closes.
                    swipeLayout.close(false)
                }

                R.id.btn_delete -> listener?.onItemAction(
                    view, ActionEvent.DELETE, email, position
                )

                R.id.btn_more -> listener?.onItemAction(
                    view, ActionEvent.MORE, email, position
                )

                R.id.img_important -> listener?.onItemAction(
                    view,
                    ActionEvent.FLAGGED,
                    email,
                    position
                )


                R.id.rl_avatar_container -> onAvatarClick(email, position)
            }
        }

        // Returning true consumes the long press so no click is delivered after it.
        override fun onLongClick(v: View?): Boolean {
            listener?.onItemLongClick(email, position)
            return true
        }
    }

    /**
     * By default a tap on the avatar is reported the same way as a long press; subclasses can
     * override this.
     */
    open fun onAvatarClick(mail: Email?, position: Int) {
        listener?.onItemLongClick(mail, position)
    }

    /**
     * Returns early when native ads in the main list are turned off; otherwise it rebinds only ad
     * rows, and each one calls bindAds again.
     */
    fun refreshAds() {
        if (!SharedPreference.isUsingNativeInMainList()) {
            return
        }
        var i: Int = 0
        val n: Int = items.size
        while (i < n) {
            if (items[i] is MailListItem.AdsItem) {
                notifyItemChanged(i)
            }
            i++
        }
    }

    /**
     * The viewType values match getItemViewType (0 email, 1 ad, 3 loading); any other value
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> MailViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_inbox_mail,
                        parent,
                        false
                    )
            )

            1 -> AdsItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_native_ads, parent, false)
            )


            3 -> LoadingViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_item_loading, parent, false)
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * The casts depend on getItemViewType having paired each item kind with the matching holder
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: MailListItem = items[position]
        when (item) {
            is MailListItem.EmailItem -> {
                //Listen swipe action
                val holder: MailViewHolder = holder as MailViewHolder
                val layout: SwipeRevealLayout = holder.swipeLayout
                viewBinderHelper.bind(layout, item.email.emailId)
                viewBinderHelper.setOpenOnlyOne(true)
                holder.bind(item.email, position)
            }

            is MailListItem.AdsItem -> {
                (holder as AdsItemViewHolder).bindAds(item.adIndex)
            }

            is MailListItem.LoadingItem -> {
                // The loading row has no data, so nothing is bound.
                return
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is MailListItem.EmailItem -> {
                0
            }

            is MailListItem.AdsItem -> {
                1
            }

            is MailListItem.LoadingItem -> {
                3
            }
        }
    }

    inner class AdsItemViewHolder(view: View) : RecyclerView.ViewHolder(
        view
    ) {
        @BindView(R.id.fr_ads_container)
        lateinit var frAds: FrameLayout

        @BindView(R.id.shimmer_layout)
        lateinit var shimmer: ShimmerFrameLayout

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Passes the ad slot index, container and shimmer to the shared native ad pool, which
         * fills the row.
         */
        fun bindAds(adIndex: Int) {
            Logger.log("onBindAds", adIndex)
            TripleNativeAdsPool.getInstance(activity)
                .inflateNative(activity, adIndex, frAds, shimmer)
        }
    }

    /**
     * Unread emails get bold text and read ones normal; a null email leaves the typefaces
     * unchanged.
     */
    protected fun bindTypeface(item: Email?, vararg textViews: TextView) {
        if (item == null) return
        for (e: TextView in textViews) {
            e.setTypeface(null, if (item.isUnRead) Typeface.BOLD else Typeface.NORMAL)
        }
    }


    fun addLoadingItem() {

        // Does nothing if a loading row is already last, so repeated calls add only one.
        if (items.isNotEmpty() && items.last() is MailListItem.LoadingItem) {
            return
        }

        val newList = items.toMutableList()
        newList.add(MailListItem.LoadingItem)

        // The diff is computed against the old list before items is swapped, so dispatching it
        // inserts exactly one row at the end.
        val diffResult = DiffUtil.calculateDiff(
            MailDiffCallback(items, newList)
        )

        items = newList
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Zero emails give no ads, one to three give one ad, and four or more give two.
     */
    fun getAdCountFor(emailCount: Int): Int {
        if ((emailCount == 0)) return 0
        else if (emailCount < 4) return 1
        else return 2
    }


    /**
     * Example with seven emails and ads enabled: the cap is 2, so rows are Ad(0), E1, E2, E3,
     * Ad(1), E4 to E7. With three emails the cap is 1, giving Ad(0), E1, E2, E3. The result never
     * contains a loading row, so setEmails removes any spinner.
     */
    fun buildItems(item1List: List<Email>): List<MailListItem> {
        val result: MutableList<MailListItem> = ArrayList()

        var emailCount: Int = 0
        val adIndexPlacedList: List<Int>

        // When the in-app purchase check returns true no slots are offered, and the list is emails
        // only.
        if (AdsTestUtils.isInAppPurchase(activity)) {
            adIndexPlacedList = listOf()
        } else {
            adIndexPlacedList = listOf(0, 1)
        }

        if (adIndexPlacedList.isEmpty()) {
            for (item: Email in item1List) {
                result.add(MailListItem.EmailItem(item))
            }
            return result
        }

        val placedItemAvailable: Int = getAdCountFor(item1List.size)
        // Limits ads to both the available slot indices and the count allowed for this list size.
        val totalAdIndexPlaced: Int = minOf(adIndexPlacedList.size, placedItemAvailable)
        var adsAdded: Int = 0

        if (totalAdIndexPlaced > 0) {
            result.add(MailListItem.AdsItem(adIndexPlacedList.get(0)))
            adsAdded++
        }


        for (item: Email in item1List) {
            result.add(MailListItem.EmailItem(item))
            emailCount++
            if (emailCount % 3 == 0 && adsAdded < totalAdIndexPlaced) {
                result.add(MailListItem.AdsItem(adIndexPlacedList.get(adsAdded)))
                adsAdded++
            }
        }
        return result
    }

    /**
     * Replaces the contents of emails in place, then rebuilds the rows and diffs them against the
     * old rows. notifyDataSetChanged is called after the diff is dispatched, so every visible row
     * is rebound on top of the diff's item-level updates.
     */
    fun setEmails(emails: List<Email>) {
        this.emails.clear()
        this.emails.addAll(emails)
        val old = items
        val newList = buildItems(emails)
        val diff = DiffUtil.calculateDiff(MailDiffCallback(old, newList))
        items = newList
        diff.dispatchUpdatesTo(this)
        notifyDataSetChanged()
    }

    companion object

    inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
