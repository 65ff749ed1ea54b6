/*
 * Shows languages as a list that starts with a header row and ends with a footer row. replaceItems
 * builds the list and stores the selected id; it must be called before any rows appear. Each item
 * reports its own view type, which picks both the layout from containerLayoutRes and the holder
 * class. Only language rows are bound: each compares its id with selectedLanguageId to show the
 * check mark, and passes that id to contactClickListener when tapped.
 */
package com.cysabex.view.language.adapter

import android.content.Context
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysabex.R
import com.cysabex.domain.model.LanguageModel
import com.cysabex.view.sections.friends.FriendsFooterViewHolder
import com.cysabex.view.sections.friends.FriendsHeaderViewHolder

class LanguagesAdapter(var context: Context,
                            val contactClickListener: (String) -> Unit) :  RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var items: MutableList<LanguageAdapterItem>  = mutableListOf()
    /**
     * Stays null until replaceItems runs. It is read only when a language row is bound.
     */
    private var selectedLanguageId:String? = null

    /**
     * getItemViewType delegates to this, so the list order alone decides which holder each
     * position gets.
     */
    interface LanguageAdapterItem{
        abstract fun getItemViewType(): Int
    }

    companion object{
        private const val TYPE_HEADER = 0x01
        private const val TYPE_LANGUAGE = 0x02
        private const val TYPE_FOOTER = 0x03
    }

    private class LanguageHeaderItem:LanguageAdapterItem{
        override fun getItemViewType(): Int {
            return TYPE_HEADER
        }
    }

    class LanguageItem(var languageData:LanguageModel):LanguageAdapterItem{
        override fun getItemViewType(): Int {
            return TYPE_LANGUAGE
        }
    }

    private class LanguageFooterItem:LanguageAdapterItem {
        override fun getItemViewType(): Int {
            return TYPE_FOOTER
        }
    }

    /**
     * Maps each view type to its layout. The header and footer reuse the friend header and footer
     * layouts.
     */
    private val containerLayoutRes = object : SparseIntArray() {
        init {
            put(TYPE_HEADER, R.layout.item_friend_header)
            put(TYPE_LANGUAGE, R.layout.item_language)
            put(TYPE_FOOTER, R.layout.item_friend_footer)
        }
    }

    /**
     * For three languages the list has five entries: header at 0, languages at 1 to 3, footer at
     * 4. The capacity of size + 2 covers the two extra rows. The whole list is replaced and every
     * row is redrawn.
     */
    fun replaceItems(languages: List<LanguageModel>, selectedLanguageId:String) {
        val items = ArrayList<LanguageAdapterItem>(languages.size + 2)
        items.add(LanguageHeaderItem())
        languages.mapTo(items) { LanguageItem(it) }
        items.add(LanguageFooterItem())
        this.items = items
        this.selectedLanguageId = selectedLanguageId
        notifyDataSetChanged()
    }

    /**
     * Any view type other than header or language falls through to the footer holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            TYPE_HEADER -> {
                FriendsHeaderViewHolder(inflater.inflate(containerLayoutRes.get(viewType), parent, false))
            }
            TYPE_LANGUAGE -> {
                LanguageViewHolder(inflater.inflate(containerLayoutRes.get(viewType),parent, false))
            }
            else -> {
                FriendsFooterViewHolder(inflater.inflate(containerLayoutRes.get(viewType),parent, false))
            }
        }
    }

    /**
     * Header and footer rows need no binding, so only language rows get one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(items[position].getItemViewType()){
            TYPE_LANGUAGE -> {
                (holder as LanguageViewHolder).bind(items[position] as LanguageItem)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getItemViewType()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The position of the previously checked row is not kept, so every row is rebound to move the
     * check mark.
     */
    fun replaceSelectedItem(selectedLanguageId:String){
        this.selectedLanguageId = selectedLanguageId
        notifyDataSetChanged()
    }

    /**
     * It is an inner class so that bind can read the adapter's selectedLanguageId and
     * contactClickListener.
     */
    inner class LanguageViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        fun bind(languageItem: LanguageItem) {
            with(itemView){
                with(languageItem.languageData){
                    findViewById<TextView>(R.id.languageTv).text= name
                    findViewById<ImageView>(R.id.languageIv).setImageResource(imageRes)
                    // INVISIBLE keeps the icon's space, so rows line up whether or not they are
                    // selected.
                    findViewById<ImageView>(R.id.selectedImageVuew).visibility = if(id == selectedLanguageId) View.VISIBLE else View.INVISIBLE
                    // The listener is replaced on every bind, so a recycled row reports the id of
                    // its current language.
                    setOnClickListener {
                        contactClickListener(id)
                    }
                }
            }
        }
    }
}
