/*
 * Keeps a list of user ids without duplicates: it adds ids, removes them, and returns the first
 * id, or null when the list is null or empty.
 */
package com.cysabex.data.service

import java.util.LinkedList

class UserIdService {
	
	fun addUserId(usersIds: MutableList<String>?, id: String): MutableList<String> {
		// Null input starts a new list, so the returned list must be kept.
		val ids: MutableList<String> = usersIds ?: LinkedList()
		for (i in ids) {
			if (i == id) {
				return ids
			}
		}
		ids.add(id)
		return ids
	}
	
	fun removeUserId(usersIds: MutableList<String>, id: String): MutableList<String> {
		val iterator = usersIds.iterator()
		while (iterator.hasNext()) {
			if (iterator.next() == id) {
				iterator.remove()
				return usersIds
			}
		}
		return usersIds
	}
	
	fun getUserId(usersIds: List<String>?) =
		if (!usersIds.isNullOrEmpty()) {
			usersIds[0]
		} else {
			null
		}
}
