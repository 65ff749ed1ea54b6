/*
 * Shows gifts in a RecyclerView. replaceItems swaps in the whole list and triggers a full rebind.
 * Each bind loads the gift's preview picture into the row's image and wires a tap that reports the
 * gift id to the supplied callback.
 */
package com.cysabex.view.gift.gifts.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.domain.model.GiftModel
import com.cysabex.view.gift.gifts.adapter.holder.GiftItemViewHolder
import com.cysabex.view.utils.ImageLoader
import com.cysabex.view.utils.ImagesUrlsUtils
import javax.inject.Inject

class GiftsAdapter(private val context: Context,
                   private val selectGiftListener: (String) -> Unit,
                   private val inflater: LayoutInflater = LayoutInflater.from(context)) : RecyclerView.Adapter<GiftItemViewHolder>() {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var imagesUrlsUtils: ImagesUrlsUtils

    private var items: List<GiftModel>

    /**
     * Injection runs in the constructor, so imageLoader and imagesUrlsUtils are set before
     * RecyclerView can bind any row.
     */
    init {
        CysaBexApplication.viewUtilityComponent.inject(this)
        // Starts empty, so getItemCount returns 0 until replaceItems is called.
        items = mutableListOf()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftItemViewHolder {
        val view = inflater.inflate(R.layout.item_gift_preview, parent, false)
        return GiftItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: GiftItemViewHolder, position: Int) {
        val giftItem = items[position]
        val giftPreviewPictureUrl = imagesUrlsUtils.getGiftPreviewPictureUrl(giftItem.pictureUrl)
        imageLoader.loadImageWithFitCenterTransformation(
                holder.itemView.context,
                holder.giftIv,
                giftPreviewPictureUrl,
                R.drawable.ic_gift_preview
        )
        // Set on every bind, so a recycled row drops its old listener and reports the giftId of
        // the item it now shows.
        holder.itemView.setOnClickListener {
            selectGiftListener.invoke(giftItem.giftId)
        }
    }

    /**
     * Keeps the given list as is and redraws all rows, with no per-item diffing.
     */
    fun replaceItems(items: List<GiftModel>) {
        this.items = items
        notifyDataSetChanged()
    }

}
