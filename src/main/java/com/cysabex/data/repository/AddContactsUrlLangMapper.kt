/*
 * Maps a language code to the add-contacts URL. BTMember accounts get it built locally from the
 * user's access token, where !! throws if that token is null. Every other account type blocks on a
 * network fetch for that language.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.UserModel
import com.cysabex.domain.model.ui.DisplayAccountModel
import io.reactivex.functions.Function

class AddContactsUrlLangMapper(
    private val mapper: AddContactsUrlUserMapper,
    private val userModel: UserModel
) : Function<String, String> {

    override fun apply(lang: String): String {
        return if (userModel.accountModel.toDisplayAccountModel().type == DisplayAccountModel.AccountType.BTMember) {
            mapper.repository.apiConstants.getAddContactsUrl(
                mapper.repository.getAccessToken(mapper.userId)!!,
                lang
            )
        } else {
            mapper.repository.getAddContactUrlFromNetwork(lang).blockingGet()
        }
    }

}
