/*
 * Adapts a list of profile models to a spinner, with one extra "add profile" entry always placed
 * after the profiles. replaceItems rebuilds the internal list and notifies the spinner; getView
 * and getDropDownView then branch on each item's itemViewType to pick a layout and binder. A
 * recycled view is reused only when its tag holds the holder type the branch expects; otherwise a
 * fresh layout is inflated and tagged. Drop-down profile rows show a delete button that reports
 * the account id to deleteProfileListener, except on the selected profile, which shows a status
 * text instead.
 */
package com.cysabex.view.sections

import android.content.Context
import android.graphics.Point
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.domain.model.ui.DisplayProfileModel
import com.cysabex.view.utils.ImageLoader
import com.cysabex.view.utils.ImagesUrlsUtils

import java.util.LinkedList

import javax.inject.Inject

class ProfileSpinnerAdapter(
    context: Context,
    resource: Int,
    private val deleteProfileListener: (String) -> Unit,
) : ArrayAdapter<ProfileSpinnerAdapter.AdapterItem>(context, resource) {

    /**
     * Injection runs at construction, so imagesUrlsUtils and imageLoader are set before any
     * holder's bind reads them.
     */
    init {
        CysaBexApplication.viewUtilityComponent.inject(this)
    }

    @Inject
    lateinit var imagesUrlsUtils: ImagesUrlsUtils

    @Inject
    lateinit var imageLoader: ImageLoader

    companion object {
        private const val TYPE_PROFILE = 0
        private const val TYPE_ADD_PROFILE = 1
    }

    /**
     * Backing list for getCount and getItem; it stays empty until the first replaceItems call.
     */
    private val items = LinkedList<AdapterItem>()

    interface AdapterItem {
        val itemViewType: Int
    }

    inner class ProfileItem(val profileModel: DisplayProfileModel, val isSelected: Boolean) : AdapterItem {
        override val itemViewType: Int
            get() = TYPE_PROFILE
    }

    private inner class AddProfileItem : AdapterItem {
        override val itemViewType: Int
            get() = TYPE_ADD_PROFILE
    }

    /**
     * A null list returns early and keeps the current items. With 3 profiles and
     * selectedProfilePosition 1, items become P0(false), P1(true), P2(false), Add, so getCount is
     * 4. An out-of-range position marks no profile as selected, and an empty list leaves only the
     * add entry.
     */
    fun replaceItems(profiles: List<DisplayProfileModel>?, selectedProfilePosition: Int) {
        if (profiles == null) return

        items.clear()
        for (i in 0..profiles.lastIndex) {
            items.add(ProfileItem(profiles[i], i == selectedProfilePosition))
        }

        items.add(AddProfileItem())
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): AdapterItem {
        return items[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Any type other than TYPE_PROFILE falls through to the add-profile layout.
        return when (getItem(position).itemViewType) {
            TYPE_PROFILE -> getProfileView(position, convertView, parent)
            else -> getAddProfileView(position, convertView, parent)
        }
    }

    /**
     * The closed spinner shows only name and avatar; selection state is not bound here.
     */
    private fun getProfileView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val holder: ProfileViewHolder

        if (view != null && view.tag is ProfileViewHolder) {
            holder = view.tag as ProfileViewHolder
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_profile_spinner, parent, false)
            holder = ProfileViewHolder(view)
            view.tag = holder
        }

        // This cast holds because getView routes only TYPE_PROFILE positions here.
        val profileItem = getItem(position) as ProfileItem
        holder.bind(profileItem.profileModel)
        return view!!
    }

    private fun getAddProfileView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View

        if (convertView != null && convertView.tag is AddProfileViewHolder) {
            view = convertView
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_profile_spinner_add, parent, false)
            view.tag = AddProfileViewHolder(view)
        }

        return view
    }

    /**
     * Profile rows and the add row use separate drop-down layouts, and the width stretch below
     * applies to both.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val result = when (getItem(position).itemViewType) {
            TYPE_PROFILE -> getProfileDropDownView(position, convertView, parent)
            else -> getAddProfileDropDownView(position, convertView, parent)
        }

        // Stretch the drop-down item to the full display width
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        // If no display is returned, size stays (0, 0) and the minimum width becomes 0.
        display?.getSize(size)
        val width = size.x
        result.minimumWidth = width

        return result
    }

    private fun getProfileDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ProfileDropDownViewHolder

        if (convertView != null && convertView.tag is ProfileDropDownViewHolder) {
            view = convertView
            holder = convertView.tag as ProfileDropDownViewHolder
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_profile_spinner_dropdown, parent, false)
            holder = ProfileDropDownViewHolder(view)
            view.tag = holder
        }

        val profileItem = getItem(position) as ProfileItem

        // The listener passed to the constructor goes into every bind call, so each row's close
        // button reports its own account id.
        holder.bind(profileItem.profileModel, profileItem.isSelected, deleteProfileListener)

        // The first row gets extra top spacing and later rows a half margin. Padding is set on
        // every bind because a reused view may have been row 0 before.
        val topMargin = if (position == 0) {
            view.context.resources.getDimensionPixelSize(R.dimen.defaultMarginOneAndHalf)
        } else {
            view.context.resources.getDimensionPixelSize(R.dimen.defaultMarginHalf)
        }

        view.setPadding(
            0,
            topMargin,
            0,
            view.context.resources.getDimensionPixelSize(R.dimen.defaultMarginHalf)
        )

        return view
    }

    private fun getAddProfileDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View

        if (convertView != null && convertView.tag is AddProfileViewHolder) {
            view = convertView
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_profile_spinner_add_dropdown, parent, false)
            view.tag = AddProfileViewHolder(view)
        }

        return view
    }

    /**
     * After replaceItems this returns profiles.size, the last index. Before any replaceItems it
     * returns -1, because the list is empty.
     */
    fun getAddProfilePosition(): Int {
        for (item in items) {
            if (item.itemViewType == TYPE_ADD_PROFILE) {
                return items.indexOf(item)
            }
        }

        return -1
    }

    inner class ProfileViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(profile: DisplayProfileModel) {
            itemView.findViewById<TextView>(R.id.profileName).text = profile.account.name

            // A null or empty URL falls to the placeholder, so the !! below runs only on a
            // non-empty string.
            val imageUrl = profile.account.pictureUrl
            if (!TextUtils.isEmpty(imageUrl)) {
                val avatarImageUrl = imagesUrlsUtils.getAvatarImageUrl(imageUrl!!)
                imageLoader.loadImage(
                    itemView.findViewById<ImageView>(R.id.profileIv).context,
                    itemView.findViewById(R.id.profileIv),
                    avatarImageUrl,
                    R.drawable.placeholder_avatar,
                    true
                )
            } else {
                itemView.findViewById<ImageView>(R.id.profileIv).setImageResource(R.drawable.placeholder_avatar)
            }
        }
    }

    /**
     * Unlike ProfileViewHolder, this also binds selection state and the delete action.
     */
    inner class ProfileDropDownViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(profile: DisplayProfileModel, isSelected: Boolean, deleteProfileListener: (String) -> Unit) {
            itemView.findViewById<TextView>(R.id.profileName).text = profile.account.name

            val imageUrl = profile.account.pictureUrl
            if (!TextUtils.isEmpty(imageUrl)) {
                val avatarImageUrl = imagesUrlsUtils.getAvatarImageUrl(imageUrl!!)
                imageLoader.loadImage(
                    itemView.findViewById<ImageView>(R.id.profileIv).context,
                    itemView.findViewById(R.id.profileIv),
                    avatarImageUrl,
                    R.drawable.placeholder_avatar,
                    true
                )
            } else {
                itemView.findViewById<ImageView>(R.id.profileIv).setImageResource(R.drawable.placeholder_avatar)
            }

            // The selected profile hides the delete button and clears its click listener, so a
            // reused row cannot keep the handler from an earlier profile.
            if (isSelected) {
                itemView.findViewById<ImageView>(R.id.closeButton).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.statusText).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.closeButton).setOnClickListener(null)
            } else {
                itemView.findViewById<ImageView>(R.id.closeButton).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.closeButton).setOnClickListener {
                    deleteProfileListener(profile.account.id)
                }
                // INVISIBLE rather than GONE keeps the status text's space, so the row layout does
                // not shift between selected and unselected rows.
                itemView.findViewById<TextView>(R.id.statusText).visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Binds nothing; it only marks add-profile views in their tag so they can be recognised for
     * reuse.
     */
    class AddProfileViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
