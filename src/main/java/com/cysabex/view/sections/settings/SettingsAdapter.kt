/*
 * Shows a list of DisplaySettingModel rows in a RecyclerView and passes the id of a tapped row to
 * the constructor callback. onCreateViewHolder inflates item_setting, and onBindViewHolder passes
 * the model at that position to the holder's bind. bind sets the name, the text colour, the
 * divider visibility, the icon and the click listener. Item ids come from the model ids, so stable
 * ids work when the caller turns them on.
 */
package com.cysabex.view.sections.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cysabex.R
import com.cysabex.domain.model.ui.DisplaySettingModel

class SettingsAdapter(
    var context: Context,
    val items: List<DisplaySettingModel>,
    val settingClickListener: (Int) -> Unit
) : RecyclerView.Adapter<SettingsAdapter.SettingViewHolder>() {
    /**
     * The inflater is built once from the constructor context and reused for every row.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
        val view = inflater.inflate(R.layout.item_setting, parent, false)
        return SettingViewHolder(view)
    }

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Converts the model's Int id to the Long that RecyclerView expects. It only matters once
     * setHasStableIds(true) is called, as the fragment does.
     */
    override fun getItemId(position: Int): Long {
        return items[position].id.toLong()
    }

    inner class SettingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(setting: DisplaySettingModel) {
            itemView.findViewById<TextView>(R.id.settingNameTv).text = setting.name
            // Setting 4 (logout) is shown in the alert colour and without a divider
            if (setting.id == 4) {
                itemView.findViewById<TextView>(R.id.settingNameTv).apply {
                    setTextColor(itemView.context.resources.getColor(R.color.alertColor))
                }
                itemView.findViewById<View>(R.id.divider).apply {
                    visibility = View.GONE
                }
            } else {
                itemView.findViewById<TextView>(R.id.settingNameTv).apply {
                    setTextColor(itemView.context.resources.getColor(R.color.textFullBlack))
                }
                itemView.findViewById<View>(R.id.divider).apply {
                    visibility = View.VISIBLE
                }
            }
            itemView.findViewById<ImageView>(R.id.settingImageView).setImageResource(setting.icon)
            // The listener captures this bind's setting, so a recycled row reports the id of its
            // current item.
            itemView.setOnClickListener {
                settingClickListener(setting.id)
            }
        }
    }
}
