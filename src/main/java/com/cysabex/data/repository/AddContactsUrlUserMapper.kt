package com.cysabex.data.repository

import com.cysabex.domain.model.UserModel
import io.reactivex.Single
import io.reactivex.functions.Function

// Builds the add-contacts URL for the selected locale according to the user's account type.
class AddContactsUrlUserMapper(
    val repository: BongaRepository,
    val userId: String
) : Function<UserModel, Single<String>> {

    override fun apply(userModel: UserModel): Single<String> {
        // Pairs this user with the selected locale; AddContactsUrlLangMapper then picks the URL
        // source by account type.
        return repository.selectedLocale.map(AddContactsUrlLangMapper(this, userModel))
    }

}
