/*
 * Maps, orders, looks up and edits user accounts. UserModel entries are matched by accountModel.id
 * and display profiles by account.id. Methods that edit change the first matched entry in the
 * caller's list and return that same list. When no id matches, the list is left as it was.
 */
package com.cysabex.data.service

import com.cysabex.domain.model.AccountModel
import com.cysabex.domain.model.RestrictionsModel
import com.cysabex.domain.model.SettingsModel
import com.cysabex.domain.model.UserModel
import com.cysabex.domain.model.ui.DisplayProfileModel
import java.util.Collections
import java.util.Comparator
import java.util.LinkedList

class UserService {
	
	fun mapDisplayProfileModels(profiles: List<UserModel>?): List<DisplayProfileModel> =
		if (!profiles.isNullOrEmpty()) {
			val mappedProfiles = LinkedList<DisplayProfileModel>()
			for (user in profiles) {
				mappedProfiles.add(user.toDisplayProfileModel())
			}
			mappedProfiles
		} else {
			emptyList()
		}
	
	/**
	 * Returns 0 when the id is absent, which cannot be told apart from a match at the first
	 * position.
	 */
	fun getSelectedUserPosition(selectedUserId: String, list: List<DisplayProfileModel>): Int {
		for (i in list.indices) {
			if (list[i].account.id == selectedUserId) {
				return i
			}
		}
		return 0
	}
	
	fun sortProfiles(profiles: MutableList<DisplayProfileModel>?, selectedUserId: String) =
		profiles?.apply {
			if (!profiles.isNullOrEmpty()) {
				// Collections.sort is stable, so the other profiles keep their relative order
				// while the selected one moves to the front.
				Collections.sort(this, ProfilesItemComparator(selectedUserId))
			}
		}
	
	// Moves the selected user's profile to the front
	private inner class ProfilesItemComparator(val selectedUserId: String) : Comparator<DisplayProfileModel> {
		/**
		 * With selected id B, compare(B, A) is -1 and compare(A, B) is 1. Pairs that do not
		 * include B compare as equal.
		 */
		override fun compare(o1: DisplayProfileModel, o2: DisplayProfileModel) =
			when (selectedUserId) {
				o1.account.id -> -1
				o2.account.id -> 1
				else -> 0
			}
	}
	
	/**
	 * The pair's first value goes in as refreshToken and its second as fcmToken.
	 */
	fun getLogoutRequest(pair: Pair<String, String>) =
		"{\"refreshToken\": \"${pair.first}\", \"fcmToken\": \"${pair.second}\"}"
	
	fun getUser(userId: String, users: List<UserModel>): UserModel? {
		for (accountsItem in users) {
			if (accountsItem.accountModel.id == userId) {
				return accountsItem
			}
		}
		return null
	}
	
	fun addUser(userAccounts: MutableList<UserModel>?, user: UserModel): List<UserModel> {
		val accounts: MutableList<UserModel> = userAccounts ?: LinkedList()
		for (account in accounts) {
			if (account.accountModel.id == user.accountModel.id) {
				// The matched account keeps its other fields, and only accountModel is taken from
				// the incoming user.
				account.accountModel = user.accountModel
				return accounts
			}
		}
		accounts.add(user)
		return accounts
	}
	
	fun replaceUserWalletAmount(userAccounts: List<UserModel>, userId: String, amount: Int): List<UserModel> {
		for (account in userAccounts) {
			if (account.accountModel.id == userId) {
				account.walletModel.amount = amount
				break
			}
		}
		return userAccounts
	}
	
	fun replaceUserData(users: List<UserModel>, userId: String, accountData: AccountModel): List<UserModel> {
		for (accountsItem in users) {
			if (accountsItem.accountModel.id == userId) {
				accountsItem.accountModel = accountData
				break
			}
		}
		return users
	}
	
	fun replaceUserRestrictions(users: List<UserModel>, userId: String, restrictions: RestrictionsModel): List<UserModel> {
		for (accountsItem in users) {
			if (accountsItem.accountModel.id == userId) {
				// Stores a new RestrictionsModel built from sendMessage, not the instance that was
				// passed in.
				accountsItem.restrictions = RestrictionsModel(restrictions.sendMessage)
				break
			}
		}
		return users
	}
	
	fun replaceUserSettings(users: List<UserModel>, userId: String, privacy: SettingsModel.PrivacySettings): List<UserModel> {
		for (accountsItem in users) {
			if (accountsItem.accountModel.id == userId) {
				accountsItem.settingsModel.privacy = privacy
				break
			}
		}
		return users
	}
	
	fun removeAccount(userAccounts: MutableList<UserModel>, selectedUserId: String): MutableList<UserModel> {
		val iterator = userAccounts.iterator()
		while (iterator.hasNext()) {
			// Removes at most the first account with that id.
			if (selectedUserId == iterator.next().accountModel.id) {
				iterator.remove()
				break
			}
		}
		return userAccounts
	}
}
