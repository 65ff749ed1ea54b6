/*
 * Builds JSON request bodies for sync calls from timestamps formatted with the shared DATE_FORMAT,
 * and copies the sync profile's sendMessage restriction into the domain RestrictionsModel.
 */
package com.cysabex.data.service

import com.cysabex.data.network.ApiConstants
import com.cysabex.domain.model.RestrictionsModel
import com.cysabex.domain.model.network.ResponseSyncProfileModel
import java.util.Date

class SyncService {
	
	fun getSyncRequestForMessages(timeStamp: Date): String =
		"{\"since\": \"${ApiConstants.DATE_FORMAT.print(timeStamp.time)}\"}"
	
	// Re-formats the timestamp with DATE_FORMAT, null if it can't be parsed
	fun getSyncRequest(timeStamp: String): String? =
		try {
			// Parsing and then printing again gives the string DATE_FORMAT's own layout.
			ApiConstants.DATE_FORMAT.print(ApiConstants.DATE_FORMAT.parseDateTime(timeStamp).toDate().time)
		} catch (e: Exception) {
			null
		}
	
	fun mapRestrictionsModel(restrictions: ResponseSyncProfileModel.RestrictionsSync) =
		RestrictionsModel(sendMessage = restrictions.sendMessage)
	
}
