/*
 * Reads, formats, inserts and removes per-user access and refresh tokens held in a list of
 * TokensModel that the caller owns. Lookups return the first entry whose userId matches, or null
 * when the list is null or has no match. Updates change that list in place and return it.
 */
package com.cysabex.data.service

import com.cysabex.domain.model.TokensModel
import java.util.LinkedList

class TokenService {
	
	fun getAccessToken(selectedUserId: String, usersTokens: List<TokensModel>?): String? {
		usersTokens?.let {
			for (token in usersTokens) {
				if (token.userId == selectedUserId) {
					return token.accessToken
				}
			}
		}
		return null
	}
	
	fun getAccessTokenForRequest(selectedUserId: String, usersTokens: List<TokensModel>?) =
		getAccessToken(selectedUserId, usersTokens)?.let { formatAccessToken(it) }
	
	/**
	 * Prefixes the raw token, so the token abc becomes Bearer abc.
	 */
	fun formatAccessToken(token: String) = "Bearer $token"
	
	fun getRefreshToken(selectedUserId: String, usersTokens: List<TokensModel>?): String? {
		usersTokens?.let {
			for (token in usersTokens) {
				if (token.userId == selectedUserId) {
					return token.refreshToken
				}
			}
		}
		return null
	}
	
	fun addUsersTokens(usersTokens: MutableList<TokensModel>?, userId: String, accessToken: String, refreshToken: String): MutableList<TokensModel> {
		// A null list is replaced by a new LinkedList, so callers must keep the returned list.
		val tokens: MutableList<TokensModel> = usersTokens ?: LinkedList()
		for (token in tokens) {
			if (token.userId == userId) {
				token.accessToken = accessToken
				token.refreshToken = refreshToken
				return tokens
			}
		}
		tokens.add(TokensModel(userId, accessToken, refreshToken))
		return tokens
	}
	
	fun removeToken(usersIds: MutableList<TokensModel>, id: String): MutableList<TokensModel> {
		val iterator = usersIds.iterator()
		while (iterator.hasNext()) {
			if (iterator.next().userId == id) {
				iterator.remove()
				// Only the first matching entry is removed.
				return usersIds
			}
		}
		return usersIds
	}
}
