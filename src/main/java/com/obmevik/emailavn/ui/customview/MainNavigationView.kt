/*
 * Drives the left navigation drawer of MainActivity: it fills the header from an Account, builds
 * one clickable row per folder with a calendar row after each inbox, and routes the taps on the
 * header and footer buttons. The @BindView fields are filled by ButterKnife, and onFinishInflate
 * uses them to apply the current theme's header image and primary color. bindAccount rebuilds the
 * folder rows from scratch on each call. setCalendarTodayCount keeps the last count in a field, so
 * a calendar row created later still gets its badge. Four of the six click targets reach
 * MainActivity through leftMenuListener and do nothing while it is unset.
 */
package com.obmevik.emailavn.ui.customview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.GravityCompat
import androidx.fragment.app.FragmentActivity

import butterknife.BindView
import butterknife.OnClick

import com.obmevik.emailavn.common.BaseApplication
import com.obmevik.emailavn.data.entity.Account
import com.obmevik.emailavn.ui.iap.RemoveAdsActivity
import com.obmevik.emailavn.ui.main.MainActivity
import com.obmevik.emailavn.ui.main.customview.NavigationItem
import com.obmevik.emailavn.ui.main.customview.manageaccount.ManageAccountOnNavigationView
import com.obmevik.emailavn.ui.main.dialog.ConfirmLogOutDialogFragment
import com.obmevik.emailavn.ui.setting.SettingActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.core.support.baselib.LoggerSync
import com.emailonline.officemail.amoemail.R

import de.hdodenhof.circleimageview.CircleImageView

import unnamed.AvatarBinder
import unnamed.BaseNavigationView
import unnamed.ClickActionListener
import unnamed.ContextUtils
import unnamed.ImageLoader
import unnamed.ImapFlagTask
import unnamed.LeftMenuListener
import unnamed.Logger
import unnamed.MailUtils
import unnamed.MainLeftMenuListener
import unnamed.NavigationListener
import unnamed.StringHelper
import unnamed.ThemeChangeRunnable
import unnamed.ThemeColors
import unnamed.ViewClickHandler
import unnamed.ResumeTracking

class MainNavigationView(context: Context, attrs: AttributeSet) :
    BaseNavigationView(context, attrs),
    NavigationListener {

    @BindView(R.id.list_account_view)
    lateinit var manageAccountOnNavigationView: ManageAccountOnNavigationView

    @BindView(R.id.rl_nav_container)
    lateinit var rlNavContainer: RelativeLayout

    @BindView(R.id.img_profile)
    lateinit var imgProfile: CircleImageView

    @BindView(R.id.tv_full_name)
    lateinit var tvFullName: TextView

    @BindView(R.id.tv_email_address)
    lateinit var tvMailAddress: TextView

    @BindView(R.id.img_profile_letter)
    lateinit var imgProfileLetter: ImageView

    @BindView(R.id.img_header_bg)
    lateinit var imgBkgHeaderNav: ImageView

    @BindView(R.id.tv_app_version)
    lateinit var tvAppVersion: TextView

    @BindView(R.id.btn_logout)
    lateinit var btnLogout: TextView

    @BindView(R.id.tv_privacy)
    lateinit var tvPrivacy: TextView

    @BindView(R.id.llFolder)
    lateinit var llFolder: LinearLayout

    @BindView(R.id.img_show_hide_list_account)
    lateinit var imgShowHideListAccount: ImageView

    /**
     * Nullable and exposed as a plain Java field, unlike the lateinit views; onFinishInflate hides
     * it through a safe call when LoggerSync.getInAppPurchase returns true.
     */
    @JvmField
    @BindView(R.id.btn_remove_ads)
    var btnRemoveAds: NavigationItem? = null

    /**
     * Assigned by bindAccount when it adds the calendar row after an inbox folder; while it is
     * null, setCalendarTodayCount only stores the count.
     */
    var calendarItem: NavigationItem? = null
    /**
     * Starts at -1, and any value of 0 or below shows no badge, so no badge appears until a
     * positive count is supplied.
     */
    private var calendarTodayCount = -1

    /**
     * The view must be created with a context that resolves to a MainActivity; any other host
     * makes this cast throw during construction.
     */
    var mainActivity: MainActivity = ContextUtils.findActivity(context) as MainActivity
    /**
     * Holds the folder rows of the bound account in display order, without the calendar row; it is
     * cleared and refilled on every bindAccount.
     */
    val folderItems: ArrayList<NavigationItem> = ArrayList()

    /**
     * Each use casts this to MainLeftMenuListener and its owner to MainActivity, so any other
     * implementation throws ClassCastException on the first matching tap.
     */
    var leftMenuListener: LeftMenuListener? = null

    override fun getLayoutResource(): Int {
        return R.layout.layout_navigation_view
    }

    /**
     * Left empty; the header and folder content are filled by bindAccount instead.
     */
    override fun onBindNavigation() {

    }

    /**
     * A null account leaves every view unchanged. With a thumbnailUrl, the letter avatar is hidden
     * and Glide loads the URL into the circular view; otherwise AvatarBinder draws a letter avatar
     * from displayInfo and the email.
     */
    fun bindAccount(account: Account?) {
        if (account != null) {
            tvFullName.text = account.fullName
            tvFullName.visibility = if (StringHelper.isEmpty(account.fullName)) View.GONE else View.VISIBLE
            tvMailAddress.text = account.accountEmail
            ImageLoader.prepare(account.displayInfo)
            if (!StringHelper.isEmpty(account.thumbnailUrl)) {
                imgProfileLetter.visibility = View.GONE
                val activity = mainActivity
                val thumbnailUrl = account.thumbnailUrl
                val profileView = imgProfile
                if (activity != null && !StringHelper.isEmpty(thumbnailUrl) && profileView != null) {
                    Glide.with(activity).load(thumbnailUrl).into(profileView)
                }
            } else {
                imgProfileLetter.visibility = View.VISIBLE
                AvatarBinder.bind(imgProfileLetter, account.displayInfo, account.accountEmail, null)
            }
            // Old rows are removed before new ones are added, so repeated calls never duplicate
            // folders; a null or empty folder list leaves the drawer with no folder rows.
            llFolder.removeAllViews()
            folderItems.clear()
            val foldersCustom = account.listAnotherFolder
            if (foldersCustom != null && !foldersCustom.isEmpty()) {
                // Resolves the theme's selectableItemBackground once, so every folder row and the
                // calendar row share the same touch-feedback drawable.
                val outValue = TypedValue()
                context.theme.resolveAttribute(
                    android.R.attr.selectableItemBackground,
                    outValue,
                    true
                )
                for (emailFolder in account.listAnotherFolder) {
                    val navigationItem = NavigationItem(context)
                    // Folder types: 1 inbox, 2 sent, 3 drafts, 4 spam, 5 trash, others custom
                    when (emailFolder.folderType) {
                        1 -> {
                            navigationItem.setNavIcon(R.drawable.ic_nav_mail)
                            navigationItem.title = resources.getString(R.string.str_inbox_display_name)
                        }

                        2 -> {
                            navigationItem.setNavIcon(R.drawable.ic_nav_sent)
                            navigationItem.title = resources.getString(R.string.str_sent_display_name)
                        }

                        3 -> {
                            navigationItem.setNavIcon(R.drawable.ic_nav_draft)
                            navigationItem.title = resources.getString(R.string.str_drafts_display_name)
                        }

                        4 -> {
                            navigationItem.setNavIcon(R.drawable.ic_nav_spam)
                            navigationItem.title = resources.getString(R.string.str_spam_display_name)
                        }

                        5 -> {
                            navigationItem.setNavIcon(R.drawable.ic_nav_trash)
                            navigationItem.title = resources.getString(R.string.str_trash_display_name)
                        }

                        else -> {
                            navigationItem.setNavIcon(R.drawable.icallmail_svg)
                            navigationItem.title = emailFolder.displayName
                        }
                    }
                    navigationItem.setClickable(true)
                    navigationItem.setBackgroundResource(outValue.resourceId)
                    // Stores the folder itself on the row as its tag; nothing else links a row to
                    // its folder.
                    navigationItem.setTag(emailFolder)
                    navigationItem.setOnClickListener(ViewClickHandler(this, 5))
                    folderItems.add(navigationItem)
                    llFolder.addView(navigationItem)
                    // The calendar entry follows the inbox
                    if (emailFolder.folderType == 1) {
                        val calendarItem = NavigationItem(context)
                        calendarItem.setNavIcon(R.drawable.ic_calendar)
                        calendarItem.title =
                            resources.getString(R.string.calendar)
                        calendarItem.setClickable(true)
                        calendarItem.setBackgroundResource(outValue.resourceId)
                        calendarItem.setOnClickListener(ClickActionListener(this, 4))
                        this.calendarItem = calendarItem
                        llFolder.addView(calendarItem)
                        // Re-applies the stored count. For example, if setCalendarTodayCount(3)
                        // ran before this row existed, the new row shows the badge for 3 at once.
                        setCalendarTodayCount(calendarTodayCount)
                    }
                }
            }
        }
    }

    /**
     * Sets the version label, underlines the privacy link, hides remove-ads after a purchase and
     * applies the theme once the layout is inflated.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // The version text is a fixed literal appended to the localized label, not read from the
        // package at runtime.
        tvAppVersion.text = context.getString(R.string.str_app_version) + " 5.2.3_235_13102026"
        tvPrivacy.paintFlags = tvPrivacy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        if (LoggerSync.getInAppPurchase(context)) {
            btnRemoveAds?.visibility = View.GONE
        }
        val theme = ThemeColors.getTheme(mainActivity)
        val appContext = BaseApplication.getAppContext()
        // The theme names its header drawable as a string that is looked up in the app package;
        // getIdentifier returns 0 when no drawable has that name.
        val identifier = appContext.resources.getIdentifier(theme.headerImage, "drawable", appContext.packageName)
        Glide.with(context).load(identifier).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgBkgHeaderNav)
        // parseColor throws IllegalArgumentException when primaryColor is not a valid color string
        // such as "#RRGGBB". The parsed color tints the container, the logout text and the account
        // list.
        val parseColor = Color.parseColor(theme.primaryColor)
        rlNavContainer.setBackgroundColor(parseColor)
        btnLogout.setTextColor(parseColor)
        manageAccountOnNavigationView.setColor(parseColor)
    }

    @OnClick(
        value = [R.id.btn_logout,
            R.id.btn_remove_ads,
            R.id.rl_account_info_container,
            R.id.img_setting,
            R.id.tv_privacy,
            R.id.btn_change_theme]
    )
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.btn_change_theme -> {
                val listener = leftMenuListener
                if (listener != null) {
                    // The theme change is posted to the main looper with a 100 ms delay instead of
                    // running inside the click.
                    val handler = Handler(Looper.getMainLooper())
                    val mainActivity = (listener as MainLeftMenuListener).owner as MainActivity
                    handler.postDelayed(ThemeChangeRunnable(mainActivity, 2), 100L)
                }
            }

            R.id.btn_logout -> {
                val listener = leftMenuListener
                if (listener != null) {
                    // The account is read at tap time. The dialog is handed a task built for that
                    // account and then shown with an empty tag, and this method never runs the
                    // task itself.
                    val account = MailUtils.getCurrentAccount()
                    val logOutDialog = ConfirmLogOutDialogFragment()
                    val activity: FragmentActivity = (listener as MainLeftMenuListener).owner as MainActivity
                    logOutDialog.logOutTask = ImapFlagTask(activity, account)
                    logOutDialog.show(activity.supportFragmentManager, "")
                }
            }

            R.id.btn_remove_ads -> {
                val listener = leftMenuListener
                if (listener != null) {
                    val mainActivity = (listener as MainLeftMenuListener).owner as MainActivity
                    // The drawer is closed before the new screen starts, so it is already shut
                    // when the user returns.
                    mainActivity.getDrawerLayout().closeDrawer(GravityCompat.START)
                    val removeAdsIntent = Intent(mainActivity, RemoveAdsActivity::class.java)
                    removeAdsIntent.setAction("remove_ads")
                    mainActivity.startActivity(removeAdsIntent)
                }
            }

            R.id.img_setting -> {
                val listener = leftMenuListener
                if (listener != null) {
                    val mainActivity = (listener as MainLeftMenuListener).owner as MainActivity
                    mainActivity.getDrawerLayout().closeDrawer(GravityCompat.START)
                    val settingIntent = Intent(mainActivity, SettingActivity::class.java)
                    mainActivity.pushLinkLauncher.launch(settingIntent, null)
                }
            }

            R.id.rl_account_info_container -> {
                Logger.log("MainNavigationView", "onChangeAccount: ")
                // Toggles the account list. When the list is visible, it is emptied and hidden and
                // the arrow rotates back to 0°. When it is hidden, showAccounts fills it and the
                // arrow turns to -180°; both animations take 300 ms.
                if (manageAccountOnNavigationView.getVisibility() == View.VISIBLE) {
                    // Collapse the account list and clear its contents
                    val accountAdapter = manageAccountOnNavigationView.adapter
                    if (accountAdapter != null) {
                        // The items are replaced with an empty list before the list is hidden, so
                        // the next open relies on showAccounts to fill it again.
                        accountAdapter.items = ArrayList<Any>()
                        accountAdapter.notifyDataSetChanged()
                    }
                    manageAccountOnNavigationView.setVisibility(View.GONE)
                    imgShowHideListAccount.animate().rotation(0f).setDuration(300).start()
                } else {
                    manageAccountOnNavigationView.showAccounts(this)
                    imgShowHideListAccount.animate().rotation(-180f).setDuration(300).start()
                }
            }

            // Uses mainActivity directly, so this works without leftMenuListener. Any exception
            // while starting the viewer, such as no app being able to open the link, is caught and
            // only printed.
            R.id.tv_privacy -> if (mainActivity != null) {
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW, Uri.parse("https://mail-app.example/policy/")
                    )
                    ResumeTracking.startActivityTracked(mainActivity, intent)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            else -> {}
        }
    }

    /**
     * Stores the count even when no calendar row exists yet, so bindAccount can apply it later. A
     * count above 0 sets the plural string as the badge; for example, 2 selects the "other" form
     * in English, filled with 2. A count of 0 or below passes null to clear the badge.
     */
    fun setCalendarTodayCount(todayCount: Int) {
        calendarTodayCount = todayCount
        val calendarItem = calendarItem
        if (calendarItem != null) {
            calendarItem.setBadge(
                if (todayCount > 0) resources.getQuantityString(
                    R.plurals.nav_calendar_today,
                    todayCount,
                    todayCount
                ) else null
            )
        }
    }

    companion object {
        const val defaultCount = 0x00
    }
}
