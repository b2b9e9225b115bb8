/*
 * Supplies contact suggestion rows to an ArrayAdapter-backed list, showing each contact's name,
 * email address and an avatar. getFilter creates one ContactFilter bound to this adapter on first
 * request and returns that same instance afterwards. getView inflates a row only when no recycled
 * view is passed in, then fills it from the contact at that position.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView
import com.obmevik.emailavn.data.entity.Contact
import com.emailonline.officemail.amoemail.R

class ContactSuggestionAdapter(
    context: Context?,
    resource: Int,
    textViewResourceId: Int,
    objects: MutableList<Contact>
) : ArrayAdapter<Contact>(
    context!!,
    resource,
    textViewResourceId,
    objects
) {
    /** Every contact the suggestions are picked from. */
    @JvmField
    var allContacts: List<Contact>? = null

    /**
     * Created lazily by getFilter; the private setter keeps code outside the adapter from
     * replacing it.
     */
    var contactFilter: ContactFilter? = null
        private set

    override fun getFilter(): Filter {
        if (contactFilter == null) contactFilter =
            ContactFilter(this)

        return contactFilter!!
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        // A null convertView means there is no recycled row to reuse. A new one is inflated with
        // attachToRoot false so that the list attaches it itself.
        if (convertView == null) {
            val inflater: LayoutInflater = this.context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
            convertView = inflater.inflate(R.layout.item_suggess_account_small, parent, false)
        }
        val model = getItem(position)
        val tvName = convertView!!.findViewById<TextView>(R.id.tv_name)!!
        val tvAddress = convertView.findViewById<TextView>(R.id.tv_address_mail)!!
        ViewGroupUtils.bind(tvAddress, tvName)
        tvName.text = model!!.name
        tvAddress.text = model.email
        val imvAvatarLetter =
            convertView.findViewById<ImageView>(R.id.imv_avatar_letter)
        AvatarBinder.bind(
            imvAvatarLetter,
            if (TextUtils.isEmpty(model.name)) model.email else model.name,
            model.email,
            null
        )

        return convertView
    }
}
