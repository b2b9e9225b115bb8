/*
 * Shows theme colour swatches in a list and marks the one whose id matches the selected theme id,
 * which starts as the id stored in SharedPreference. Tapping a swatch saves the old selected id as
 * the previous id and stores the tapped theme's id as the new one. It then refreshes one row,
 * shows the tapped row's indicator directly and passes the theme to the listener. Outside code can
 * read or overwrite both ids through the getters and setters.
 */
package com.obmevik.emailavn.ui.changetheme.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.core.adslib.sdk.important.SharedPreference
import com.emailonline.officemail.amoemail.R
import model.ThemeColor

class ThemeColorAdapter(private val themes: MutableList<ThemeColor>) : RecyclerView.Adapter<ThemeColorAdapter.ViewHolder>() {
    /**
     * This is read once, when the adapter is built, so a later change to the stored id shows only
     * after setSelectedThemeId and a rebind.
     */
    private var selectedThemeId = SharedPreference.getThemeId()
    private var previousThemeId = selectedThemeId // Lưu ID theme cũ
    private var listener: OnThemeSelectedListener? = null

    interface OnThemeSelectedListener {
        fun onThemeSelected(theme: ThemeColor)
    }
    fun setListener(listener: OnThemeSelectedListener?) {
        this.listener = listener
    }

    /**
     * It is inner so bind and onItemClick can reach themes, selectedThemeId and the listener.
     */
    inner class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.img_color)
        lateinit var imgColor: ImageView

        @BindView(R.id.view_selected_item)
        lateinit var viewSelectedItem: View

        private fun onItemClick(
            adapter: ThemeColorAdapter,
            themeColor: ThemeColor,
            holder: ViewHolder,
            it: View?
        ) {
            // The old id must be copied before selectedThemeId is overwritten, or the refresh
            // below would target the new id.
            adapter.previousThemeId = adapter.selectedThemeId
            adapter.selectedThemeId = themeColor.id // Cập nhật theme được chọn
            adapter.notifyItemChanged(adapter.previousThemeId) // Cập nhật icon cho theme cũ
            // The tapped row's indicator is set here at once rather than waiting for a rebind.
            holder.viewSelectedItem.visibility = View.VISIBLE
            adapter.listener?.onThemeSelected(themeColor)
        }

        init {
            // Binding must come before bind(), because reading the lateinit views before they are
            // bound throws.
            ButterKnife.bind(this, itemView)
        }

        fun bind(position: Int) {
            Glide.with(itemView.context)
                .load(R.drawable.mask_theme_color)
                .into(imgColor)
            
            val themeColor = themes[position]
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. A
            // value such as "#FF5722" works.
            imgColor.setBackgroundColor(Color.parseColor(themeColor.color))

            // Ids are compared rather than positions, so a theme stays marked wherever it sits in
            // the list.
            viewSelectedItem.visibility =  if(selectedThemeId == themeColor.id) View.VISIBLE else View.GONE

            // The click handler is set again on every bind so a recycled view captures the
            // themeColor it now shows.
            itemView.setOnClickListener {
                onItemClick(this@ThemeColorAdapter, themeColor, this@ViewHolder, it)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_theme_color, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = themes.size

    fun getListener() : OnThemeSelectedListener? {
        return listener
    }

    fun getSelectedThemeId(): Int {
        return selectedThemeId
    }

    fun getPreviousThemeId(): Int {
        return previousThemeId
    }

    fun getThemes(): MutableList<ThemeColor> {
        return themes
    }

    fun setSelectedThemeId(selectedThemeId: Int) {
        this.selectedThemeId = selectedThemeId
    }

    fun setPreviousThemeId(previousThemeId: Int) {
        this.previousThemeId = previousThemeId
    }
}
