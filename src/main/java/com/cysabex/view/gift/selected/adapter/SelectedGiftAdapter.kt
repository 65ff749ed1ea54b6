/*
 * Shows a fixed four-row list: a header, the selected gift, a comment input and a send button.
 * replaceItem rebuilds those rows and redraws the list. getItemViewType reads each row's type,
 * onCreateViewHolder inflates the layout mapped to that type in containerLayoutRes, and
 * onBindViewHolder fills the header, gift and button rows. User actions leave through the three
 * constructor lambdas, and sendButtonEnabled, set by setSendGiftButtonEnabled, decides whether a
 * send tap reaches its lambda.
 */
package com.cysabex.view.gift.selected.adapter

import android.content.Context
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.domain.model.GiftModel
import com.cysabex.view.gift.selected.adapter.holder.SelectedGiftItemViewHolder
import com.cysabex.view.tip.adapter.holder.SendTipButtonViewHolder
import com.cysabex.view.tip.adapter.holder.TipCommentViewHolder
import com.cysabex.view.tip.adapter.holder.TipHeaderViewHolder
import com.cysabex.view.utils.ImageLoader
import com.cysabex.view.utils.ImagesUrlsUtils

import java.util.ArrayList

import javax.inject.Inject

class SelectedGiftAdapter(private val context: Context,
                          private val publicityListener: (Boolean) -> Unit,
                          private val commentListener: (String) -> Unit,
                          private val sendGiftClickListener: () -> Unit,
                          private val inflater: LayoutInflater = LayoutInflater.from(context))
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @Inject
    lateinit var imagesUrlsUtils: ImagesUrlsUtils

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Injection runs in the constructor, so imagesUrlsUtils and imageLoader are set before any
     * bind reads them.
     */
    init {
        CysaBexApplication.viewUtilityComponent.inject(this)
    }

    companion object {
        private const val TAG = "SelectedGiftAdapter"

        /**
         * These ids are also the keys of containerLayoutRes, so a new type needs a layout entry
         * there as well.
         */
        private const val ITEM_TYPE_HEADER = 1
        private const val ITEM_TYPE_GIFT = 2
        private const val ITEM_TYPE_COMMENT = 3
        private const val ITEM_TYPE_SEND_BUTTON = 4
    }

    private var items = ArrayList<GiftItem>()
    /**
     * This flag is read when the button is clicked, not when it is bound, so changing it takes
     * effect without rebinding.
     */
    private var sendButtonEnabled = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_HEADER -> TipHeaderViewHolder(inflater.inflate(containerLayoutRes.get(viewType), parent, false))
            ITEM_TYPE_GIFT -> SelectedGiftItemViewHolder(inflater.inflate(containerLayoutRes.get(viewType), parent, false))
            ITEM_TYPE_COMMENT -> {
                // The comment holder is set up only here, when it is created, and its text goes to
                // commentListener.
                TipCommentViewHolder(inflater.inflate(containerLayoutRes.get(viewType), parent, false),
                        { commentListener(it) })
            }
            else -> SendTipButtonViewHolder(inflater.inflate(containerLayoutRes.get(viewType), parent, false))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getItemType()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val selectedGiftItem = items[position]
        // The casts below depend on each row's type matching the holder that onCreateViewHolder
        // built for it. Comment rows have no case, so they are never rebound.
        when (selectedGiftItem.getItemType()) {
            ITEM_TYPE_GIFT -> {
                val itemViewHolder = viewHolder as SelectedGiftItemViewHolder
                onBindSimpleGiftViewHolder(itemViewHolder,
                        selectedGiftItem as SelectedGiftItem)
            }
            ITEM_TYPE_HEADER -> onBindHeaderVieHolder(viewHolder as TipHeaderViewHolder)
            ITEM_TYPE_SEND_BUTTON -> onBindSendButtonHolder(viewHolder as SendTipButtonViewHolder)
        }
    }

    private fun onBindHeaderVieHolder(viewHolder: TipHeaderViewHolder) {
        viewHolder.title.text = viewHolder.itemView.resources.getString(R.string.make_gift)
    }

    private fun onBindSimpleGiftViewHolder(viewHolder: SelectedGiftItemViewHolder, selectedGiftItem: SelectedGiftItem) {
        val pictureUrl = imagesUrlsUtils.getSelectedGiftPictureUrl(selectedGiftItem.gift.pictureUrl)
        imageLoader.loadImage(viewHolder.itemView.context,
                viewHolder.giftIv, pictureUrl, R.drawable.ic_gift_selected, false)

        viewHolder.giftPriceTv.text = viewHolder.itemView.resources.getString(R.string.gift_price,
                selectedGiftItem.gift.price)
        // The listener is set again on each bind because holders are recycled. It is set before
        // check(), so when check() changes the checked id, publicityListener also receives the
        // bound value.
        viewHolder.publicityRg.setOnCheckedChangeListener { _, checkedId ->
            publicityListener.invoke(checkedId == R.id.publicRb)
        }
        viewHolder.publicityRg.check(if (selectedGiftItem.`public`) R.id.publicRb else R.id.privateRb)
        // Tapping either row container checks its radio button, which then fires the group
        // listener above.
        viewHolder.publicContainer.setOnClickListener { viewHolder.publicityRg.check(R.id.publicRb) }
        viewHolder.privateContainer.setOnClickListener { viewHolder.publicityRg.check(R.id.privateRb) }
    }

    private fun onBindSendButtonHolder(holder: SendTipButtonViewHolder) {
        holder.sendTipButton.text = holder.itemView.resources.getString(R.string.send_gift)
        holder.sendTipButton.setOnClickListener {
            if (sendButtonEnabled) {
                sendGiftClickListener.invoke()
            }
        }
    }

    /**
     * Each call yields header at position 0, gift at 1, comment at 2 and send button at 3, then
     * redraws every row.
     */
    fun replaceItem(item: GiftModel, isPublic: Boolean, comment: String) {
        items = ArrayList(4)
        items.add(HeaderGiftItem())
        items.add(SelectedGiftItem(item, isPublic, comment))
        items.add(GiftComment())
        items.add(SendGiftButton())
        notifyDataSetChanged()
    }

    /**
     * This returns the index of the first send-button row, which is 3 after replaceItem. With no
     * such row it returns itemCount - 1, which is -1 on an empty list.
     */
    fun getSendButtonPosition(): Int {
        for (gift in items)
            if (gift.getItemType() == ITEM_TYPE_SEND_BUTTON) {
                return items.indexOf(gift)
            }

        return itemCount -1
    }

    fun setSendGiftButtonEnabled(enabled: Boolean) {
        sendButtonEnabled = enabled
    }

    // Maps each item view type to its layout resource.
    private class ContainerLayoutRes : SparseIntArray() {
        init {
            put(ITEM_TYPE_HEADER, R.layout.item_tip_header)
            put(ITEM_TYPE_GIFT, R.layout.item_selected_gift)
            put(ITEM_TYPE_COMMENT, R.layout.item_tip_comment)
            put(ITEM_TYPE_SEND_BUTTON, R.layout.item_tip_send_button)
        }
    }

    private val containerLayoutRes = ContainerLayoutRes()

    /**
     * Each row class returns a constant type, and getItemViewType and onBindViewHolder both
     * dispatch on it.
     */
    interface GiftItem {
        fun getItemType(): Int
    }

    class HeaderGiftItem : GiftItem {
        override fun getItemType(): Int {
            return ITEM_TYPE_HEADER
        }
    }

    /**
     * The public field decides which radio button is checked at bind time.
     */
    class SelectedGiftItem(val gift: GiftModel, var `public`: Boolean, var comment: String) : GiftItem {
        override fun getItemType(): Int {
            return ITEM_TYPE_GIFT
        }
    }

    class GiftComment : GiftItem {
        override fun getItemType(): Int {
            return ITEM_TYPE_COMMENT
        }
    }

    class SendGiftButton : GiftItem {
        override fun getItemType(): Int {
            return ITEM_TYPE_SEND_BUTTON
        }
    }
}
