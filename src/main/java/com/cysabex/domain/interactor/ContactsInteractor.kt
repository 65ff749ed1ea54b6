/*
 * Serves the selected user's contacts as RxJava streams and applies changes to them. The read
 * methods load contact models from the repository, then load the selected user and use its display
 * account type to turn each list or single contact into display models. The write methods save to
 * or delete from the repository, and the ban, mute and restriction methods build a request body,
 * send it through the API client and retry once after a token refresh. Most methods read
 * repository.selectedUserId when called, so each result follows the user selected at that moment.
 */
package com.cysabex.domain.interactor

import com.cysabex.CysaBexApplication
import com.cysabex.data.network.ApiClient
import com.cysabex.data.network.ApiConstants
import com.cysabex.data.network.socket.message.ContactChangedMessage
import com.cysabex.data.repository.Repository
import com.cysabex.data.service.ContactsService
import com.cysabex.data.throwable.AccessTokenInvalidThrowable
import com.cysabex.data.throwable.NoTokenThrowable
import com.cysabex.domain.model.ContactModel
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable
import javax.inject.Inject

class ContactsInteractor {

    @Inject lateinit var contactsService: ContactsService
    @Inject lateinit var repository: Repository
    @Inject lateinit var apiClient: ApiClient
    @Inject lateinit var apiConstants: ApiConstants

    /**
     * The injected fields are lateinit, so they must be filled here before any method runs;
     * reading one earlier would throw.
     */
    init {
        CysaBexApplication.modelComponent.inject(this)
    }

    /**
     * flatMapSingle merges the mapped results, so if mappings overlap, a newer list can arrive
     * before an older one.
     */
    fun getUpdatableContacts() = repository.getContactsFlowable(repository.selectedUserId)
            .flatMapSingle(::getMapContactsSingle)

    fun getContacts() = repository.getContactsSingle(repository.selectedUserId)
            .flatMap(::getMapContactsSingle)

    /**
     * The user is loaded again for every list, so the account type used for mapping is the current
     * one, not one cached when the stream started.
     */
    private fun getMapContactsSingle(contactModelList: List<ContactModel>) =
            repository.getUser(repository.selectedUserId).map { user ->
                contactsService.mapDisplayFriendModelList(
                        user.accountModel.toDisplayAccountModel().type,
                        contactModelList)
            }

    fun getContact(companionId: String) = repository.getContact(repository.selectedUserId, companionId)

    fun getDisplayContact(companionId: String) = getContact(companionId).flatMap(::getMapContactSingle)

    fun getUpdatableContact(companionId: String) =
            repository.getUpdatableContact(repository.selectedUserId, companionId)
                    .flatMapSingle(::getMapContactSingle)

    private fun getMapContactSingle(contactModel: ContactModel) =
            repository.getUser(repository.selectedUserId).map { user ->
                contactsService.mapDisplayFriendModel(
                        user.accountModel.toDisplayAccountModel().type,
                        contactModel)
            }

    /**
     * Nothing is saved until the Completable is subscribed; the contact first gets extra fields
     * derived from the selected user id.
     */
    fun onContactAdded(contact: ContactModel): Completable =  CompletableFromAction {
        repository.saveContact(contactsService.addFieldsToContactModel(
                contact, repository.selectedUserId))
    }

    fun removeContact(contactId: String): Completable = CompletableFromAction {
        repository.deleteContact(repository.selectedUserId, contactId)
    }

    /**
     * The stored contact is looked up by the message's accountId, merged with the update by
     * contactsService, and only then saved.
     */
    fun onContactChanged(updates: ContactChangedMessage) =
            repository.getContact(repository.selectedUserId, updates.accountId)
                    .flatMapCompletable { contactModel ->
                        CompletableFromAction {
                            repository.saveContact(contactsService.updateContact(
                                    contactModel, updates))
                        }
                    }

    /**
     * The body is built at subscription and sets only the ban flag; the mute and restriction
     * arguments stay null.
     */
    fun banContact(companionId: String, banned: Boolean) = SingleFromCallable {
        contactsService.getChangeContactSettingsBody(banned, null, null)
    }.flatMapCompletable { changeContactSettings(companionId, it) }

    fun muteContact(companionId: String, muted: Boolean) = SingleFromCallable {
        contactsService.getChangeContactSettingsBody(null, muted, null)
    }.flatMapCompletable { changeContactSettings(companionId, it) }

    fun changeRestrictedSettings(companionId: String, restriction: Boolean) =
            SingleFromCallable {
                contactsService.getChangeContactSettingsBody(null, null, restriction)
            }.flatMapCompletable { changeContactSettings(companionId, it) }

    /**
     * Both tokens are read when this method is called, not at subscription. If either is missing,
     * no request is sent and the Completable fails with NoTokenThrowable.
     */
    private fun changeContactSettings(companionId: String, body: String): Completable {
        val userId = repository.selectedUserId
        val accessToken = repository.getAccessTokenForRequest(userId)
        if (accessToken == null) return Completable.error(NoTokenThrowable())
        val refreshToken = repository.getRefreshToken(userId)
        if (refreshToken == null) return Completable.error(NoTokenThrowable())
        val path = apiConstants.getChangeContactSettingsUrl(companionId)

        // On an invalid access token, refresh it and retry the request once
        return getChangeContactSettingsCompletable(accessToken, path, body).onErrorResumeNext { throwable ->
            if (throwable is AccessTokenInvalidThrowable) {
                // Only AccessTokenInvalidThrowable triggers the refresh. The new token is read
                // after the refresh completes, and the second request has no error handler, so at
                // most one retry happens. Other errors pass through unchanged.
                repository.getRefreshAccessTokenCompletable(userId, refreshToken)
                        .andThen(SingleFromCallable {
                            repository.getAccessTokenForRequest(userId)
                        })
                        .flatMapCompletable { updatedAccessToken ->
                            getChangeContactSettingsCompletable(updatedAccessToken, path, body)
                        }
            } else Completable.error(throwable)
        }
    }

    /**
     * The raw response goes to handleGeneralEmptyApiResponse, which decides whether the
     * Completable completes or fails.
     */
    internal fun getChangeContactSettingsCompletable(
            accessToken: String, requestUrl: String, request: String) =
            apiClient.apiService.changeContactSettings(accessToken, requestUrl, request)
                .flatMapCompletable { response ->
                    apiClient.handleGeneralEmptyApiResponse(response)
                }

    fun getBannedContacts() =
            repository.getBannedContacts(repository.selectedUserId).flatMap(::getMapContactsSingle)

    fun getUpdatableBannedContacts() =
            repository.getUpdatableBannedContacts(repository.selectedUserId)
                    .flatMapSingle(::getMapContactsSingle)

    /**
     * Unlike banContact, the body is built as soon as this method is called. Because of andThen,
     * the stored contact is marked unbanned and saved only after the server call succeeds, so a
     * failed request leaves the local copy unchanged.
     */
    fun unbanContact(contactId: String): Completable {
        val body = contactsService.getChangeContactSettingsBody(false, null, null)
        val userId = repository.selectedUserId
        return changeContactSettings(contactId, body).andThen(
                repository.getContact(userId, contactId)
                        .flatMapCompletable { contact ->
                            CompletableFromAction {
                                contact.settings.banned = false
                                repository.saveContact(contact)
                            }
                        })
    }

    fun getAddContactUrl() = repository.getAddContactsUrl(repository.selectedUserId)

    fun getDisplayContactByChatId(chatId: String) =
            getContactByChatId(repository.selectedUserId, chatId).flatMap(::getMapContactSingle)

    /**
     * Takes an explicit user id instead of the selected one, so callers can look up contacts for
     * any user.
     */
    fun getContactByChatId(selectedUserId: String, chatId: String) =
            repository.getContactByChatId(selectedUserId, chatId)

    fun getChatIdByContactId(userId: String, companionId: String) =
            repository.getChatIdByContactId(userId, companionId)
}
