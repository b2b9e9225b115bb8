package unnamed

import com.obmevik.emailavn.data.entity.Email

/** A row of the mail list: a mail, a native ad slot, or the loading row at the end. */
sealed class ListItem

class EmailItem(@JvmField val email: Email) : ListItem()

class AdsItem(@JvmField val adSlot: Int) : ListItem()

object LoadingItem : ListItem()
