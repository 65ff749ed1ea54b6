/*
 * Filters a friends list by name for an Android Filter. performFiltering builds the matching
 * sublist, publishResults hands it to the adapter, and setOriginalList swaps the source used by
 * later runs.
 */
package com.cysabex.view.sections.friends

import android.widget.Filter

import com.cysabex.domain.model.ui.DisplayFriendModel

class FriendsFilter(private val adapter: FriendsAdapter, private var originalList: List<DisplayFriendModel>) : Filter() {

	override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
		val filteredList: MutableList<DisplayFriendModel> = mutableListOf()
		val filterResults = Filter.FilterResults()
		// An empty query keeps every friend, in the original order.
		if (charSequence.isEmpty()) {
			filteredList.addAll(originalList)
		}
		else {
			// Lowercases the query and strips leading and trailing chars up to space, so " Ann "
			// matches "Joanna". A query of only spaces becomes empty and matches everyone.
			val filterPattern = charSequence.toString().toLowerCase().trim { it <= ' ' }
			for (user in originalList) {
				if (user.name.toLowerCase().contains(filterPattern)) {
					filteredList.add(user)
				}
			}
		}
		filterResults.values = filteredList
		filterResults.count = filteredList.size
		return filterResults
	}

	override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults) {
		adapter.replaceFilteredItems(charSequence, filterResults.values as List<DisplayFriendModel>)
	}

	fun setOriginalList(originalList: List<DisplayFriendModel>) {
		this.originalList = originalList
	}
}
