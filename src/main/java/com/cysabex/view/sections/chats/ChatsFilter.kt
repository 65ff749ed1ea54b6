/*
 * Narrows a chat list to chats whose companion name contains the query, ignoring case, and hands
 * the result to the ChatsAdapter. Filter runs performFiltering off the UI thread and
 * publishResults on it.
 */
package com.cysabex.view.sections.chats

import android.widget.Filter
import com.cysabex.domain.model.ui.DisplayChatModel

class ChatsFilter(private val adapter: ChatsAdapter, private var originalList: List<DisplayChatModel>): Filter() {

    /**
     * Reused on every pass, so the adapter receives this same list object, which the next
     * filtering clears.
     */
    private val filteredList: MutableList<DisplayChatModel> = mutableListOf()

    override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
        filteredList.clear()
        val results = FilterResults()
        // Checked before trimming: a query of only spaces trims to "", which every name contains,
        // so all chats pass.
        if (charSequence.isNotEmpty()) {
            val searchText = charSequence.toString().toLowerCase().trim { it <= ' ' }
            originalList.forEach { model ->
                val lowercaseName = model.companion.name.toLowerCase()
                if (lowercaseName.contains(searchText)) {
                    filteredList.add(model)
                }
            }
        } else {
            filteredList.addAll(originalList)
        }
        results.values = filteredList
        results.count = filteredList.size
        return results
    }

    override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
        @Suppress("UNCHECKED_CAST")
        adapter.replaceFilteredItems(charSequence, filterResults.values as List<DisplayChatModel>?)
    }

    fun setOriginalList(originalList: List<DisplayChatModel>) {
        this.originalList = originalList
    }

}
