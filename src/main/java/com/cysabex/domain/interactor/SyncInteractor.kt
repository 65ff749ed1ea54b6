/*
 * Pulls server-side changes for the currently selected user and writes them to local storage in
 * four areas: profile, contacts, chats and messages. sync() reads the selected user id and builds
 * one Completable from four per-area Singles. Each Single fetches a change set from the
 * repository, reshapes it through a service, and writes the result back through the repository.
 * Every area turns its errors into true, so a failure in one area does not stop the others.
 * Contacts and chats save the change set's until value only after their writes succeed, and
 * message writes for each chat are subscribed separately.
 */
package com.cysabex.domain.interactor

import com.cysabex.CysaBexApplication
import com.cysabex.data.repository.Repository
import com.cysabex.data.service.ChatService
import com.cysabex.data.service.ContactsService
import com.cysabex.data.service.GiftService
import com.cysabex.data.service.MessageService
import com.cysabex.data.service.SettingsService
import com.cysabex.data.service.SyncService
import com.cysabex.domain.model.ChatModel
import com.cysabex.domain.model.ContactModel
import com.cysabex.domain.model.network.ResponseChatChangesModel
import com.cysabex.domain.model.network.ResponseContactsChangesModel
import com.cysabex.domain.model.network.ResponseSyncMessagesModel
import com.cysabex.domain.model.network.ResponseSyncProfileModel

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SyncInteractor {

    /**
     * All of these are filled by the inject call in init. Reading any of them before that call
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var repository: Repository
    @Inject lateinit var chatsService: ChatService
    @Inject lateinit var messageService: MessageService
    @Inject lateinit var contactsService: ContactsService
    @Inject lateinit var giftService: GiftService
    @Inject lateinit var syncService: SyncService
    @Inject lateinit var settingsService: SettingsService

    init {
        // Injection runs in the constructor, so an instance can only be created once
        // modelComponent has been set up.
        CysaBexApplication.modelComponent.inject(this)
    }

    fun sync(): Completable {
        // Sync failures are swallowed so the overall sync always completes
        return Single
                .fromCallable {
                    // The id is read inside fromCallable, so it is resolved on each subscription,
                    // not when sync() is called. A thrown exception becomes an error that
                    // onErrorResumeNext turns into completion.
                    return@fromCallable repository.selectedUserId
                }
                .flatMapCompletable { selectedUserId ->
                    return@flatMapCompletable getSyncCompletable(selectedUserId)
                }
                .onErrorResumeNext { Completable.complete() }
    }

    private fun getSyncCompletable(selectedUserId: String): Completable {
        // Zip subscribes to its sources in argument order and waits for all of them. Messages,
        // zipped last, are not held back until the other areas finish unless those sources run
        // synchronously. Each source already maps errors to true, so the Boolean values carry no
        // meaning and are dropped.
        return Single
                .zip(getSyncProfileSingle(selectedUserId),
                        getSyncContactsSingle(selectedUserId),
                        getSyncChatsSingle(selectedUserId),
                        Function3 { _, _, _ -> true })
                .zipWith(getSyncMessagesSingle(selectedUserId), BiFunction { _, _ -> true })
                .ignoreElement()
    }

    private fun getSyncProfileSingle(selectedUserId: String): Single<Boolean> {
        // Completion becomes true, and so does any error from fetching or from applying the
        // changes. The caller therefore cannot tell a successful profile sync from a failed one.
        return repository
                .getProfileChanges(selectedUserId)
                .flatMapCompletable { profileChangesModel ->
                    return@flatMapCompletable implementProfileChanges(selectedUserId,
                            profileChangesModel)
                }
                .doOnComplete {  }
                .doOnError {  }
                .toSingleDefault (true)
                .onErrorResumeNext { return@onErrorResumeNext Single.just(true) }
    }

    private fun getSyncContactsSingle(selectedUserId: String): Single<Boolean> {
        // andThen saves the until timestamp only after implementContactsChanges completes. If
        // applying the contacts fails, the stored timestamp keeps its previous value.
        return repository
                .getContactsChanges(selectedUserId)
                .flatMapCompletable { syncChanges ->
                    return@flatMapCompletable implementContactsChanges(selectedUserId, syncChanges)
                            .andThen(repository
                                    .saveLatestSyncContactsTimestamp(selectedUserId, syncChanges.until))
                }
                .doOnComplete {  }
                .doOnError {  }
                .toSingleDefault(true)
                .onErrorResumeNext { return@onErrorResumeNext Single.just(true) }
    }

    private fun getSyncChatsSingle(selectedUserId: String): Single<Boolean> {
        // Follows the same order as the contacts flow: chats are written first, and only then is
        // the chats timestamp advanced to until.
        return repository
                .getChatsChanges(selectedUserId)
                .flatMapCompletable { syncChatsChanges ->
                    return@flatMapCompletable implementChatsChanges(selectedUserId, syncChatsChanges)
                            .andThen(repository
                                    .saveLatestSyncChatsTimestamp(selectedUserId, syncChatsChanges.until))
                }
                .doOnComplete {  }
                .doOnError {  }
                .toSingleDefault(true)
                .onErrorResumeNext { return@onErrorResumeNext Single.just(true) }
    }

    private fun getSyncMessagesSingle(selectedUserId: String): Single<Boolean> {
        // No timestamp is saved for messages. This Single finishes once each chat's write has been
        // started, not when the writes have finished.
        return repository
                .getMessagesChanges(selectedUserId)
                .flatMapCompletable { messagesChanges ->
                    return@flatMapCompletable implementMessagesChanges(selectedUserId, messagesChanges)
                }
                .doOnComplete {  }
                .doOnError {  }
                .toSingleDefault(true)
                .onErrorResumeNext { return@onErrorResumeNext Single.just(true) }
    }

    private fun implementProfileChanges(
            selectedUserId: String,
            changesModel: ResponseSyncProfileModel
    ): Completable {
        // The steps run one after another: wallet, settings, gifts, then restrictions. An error in
        // any step skips the later steps, and getSyncProfileSingle turns that error into true.
        return repository
                .saveUserWalletAmount(selectedUserId, changesModel.wallet.amount)
                .andThen(updateSettings(selectedUserId, changesModel.settings))
                .andThen(updateGifts(selectedUserId, changesModel.dictionary.gifts.main))
                .andThen(updateRestrictions(selectedUserId, changesModel.restrictions))
    }

    private fun updateSettings(
            selectedUserId: String,
            settingsModel: ResponseSyncProfileModel.SettingsSyncModel
    ): Completable {
        // fromAction delays saveUserSettings until subscription, so it runs after the wallet save
        // in the andThen chain. A thrown exception becomes this Completable's error.
        return Completable.fromAction {
            repository.saveUserSettings(
                    selectedUserId,
                    settingsService.mapSettingsFromSyncModel(settingsModel)
            )
        }
    }

    private fun updateGifts(selectedUserId: String, giftsUpdatedHash: String): Completable {
        // giftService compares the server's hash with the stored gifts. If they match, nothing is
        // written; otherwise repository.updateGifts is subscribed to refresh them.
        return repository.getGifts(selectedUserId)
                .map {
                    return@map giftService.compareGiftsHash(giftsUpdatedHash, it)
                }
                .flatMapCompletable { dataEquals ->
                    return@flatMapCompletable if (dataEquals) {
                        Completable.complete()
                    } else {
                        repository.updateGifts(selectedUserId)
                    }
                }
    }

    private fun updateRestrictions(
            selectedUserId: String,
            restrictions: ResponseSyncProfileModel.RestrictionsSync
    ): Completable {
        // The server restrictions are converted by syncService before the repository stores them
        // for this user.
        return repository
                .replaceUserRestrictions(
                        selectedUserId,
                        syncService.mapRestrictionsModel(restrictions)
                )
    }

    private fun implementContactsChanges(
            userId: String,
            syncChangesModel: ResponseContactsChangesModel
    ): Completable {
        // Both lookups run at subscription, and zip waits for both. The keys to delete and the
        // enriched models to add then reach the repository together in a single syncContacts call.
        return Single
                .fromCallable { contactsService.getContactKeysToDelete(userId, syncChangesModel.deleted) }
                .zipWith(Single.fromCallable {
                    contactsService.addFieldsToContactsModel(userId, syncChangesModel.changed)
                }, BiFunction<List<String>, List<ContactModel>, SyncContactsDataWrapper> {
                    // The wrapper only carries the two zip results into flatMapCompletable.
                    contactsToDelete, contactsToAdd ->
                    return@BiFunction SyncContactsDataWrapper(contactsToDelete, contactsToAdd)
                })
                .flatMapCompletable { dataWrapper ->
                    return@flatMapCompletable repository
                            .syncContacts(dataWrapper.contactsKeysToDelete, dataWrapper.contactsToAdd)
                }
    }

    private fun implementChatsChanges(
            selectedUserId: String,
            chatsChangesModel: ResponseChatChangesModel
    ): Completable {
        // Same shape as the contacts path: the deleted keys and enriched changed models are
        // gathered, then passed together to syncChats.
        return Single
                .fromCallable {
                    chatsService.getChatsKeysToDelete(selectedUserId, chatsChangesModel.deleted)
                }
                .zipWith(Single.fromCallable {
                    chatsService.addFieldsToChatsModels(selectedUserId, chatsChangesModel.changed)
                },
                        BiFunction<List<String>, List<ChatModel>, SyncChatsDataWrapper> {
                            chatsToDeleteKeys, chatsToAdd ->
                            return@BiFunction SyncChatsDataWrapper(chatsToDeleteKeys, chatsToAdd)
                        })
                .flatMapCompletable { dataWrapper ->
                    return@flatMapCompletable repository
                            .syncChats(dataWrapper.chatsKeysToDelete, dataWrapper.chatsToAdd)
                }
    }

    private fun implementMessagesChanges(
            selectedUserId: String,
            messagesChanges: List<ResponseSyncMessagesModel>
    ): Completable {
        return Completable.fromAction {
            // Chats are handled in list order inside a single action. A cleared chat only has its
            // messages deleted, so its changed, added and deleted lists are not applied.
            messagesChanges.forEach { model ->
                if (model.cleared) {
                    cleanChat(selectedUserId, model.chatId)
                } else {
                    // Both message lists are built on the thread running this action, before the
                    // write is subscribed on io. Only the write itself runs on io.
                    val modifiedMessages = messageService.getChangedMessagesForChat(model.changed)
                    val additionalMessages = messageService.getNewMessagesWithFields(
                            selectedUserId,
                            model.chatId,
                            model.added
                    )
                    // Each chat is synced independently on the io scheduler
                    repository.syncMessagesForChat(
                            userId = selectedUserId,
                            chatId = model.chatId,
                            messagesToDelete = model.deleted,
                            messagesToChange = modifiedMessages,
                            messagesToAdd = additionalMessages
                    )
                            .subscribeOn(Schedulers.io())
                            .subscribe({

                            }, { })
                }
            }
        }
    }

    private fun cleanChat(selectedUserId: String, chatId: String) {
        try {
            // Any exception thrown by this call is caught, so the forEach still goes on to the
            // remaining chats.
            repository.deleteMessagesForChat(selectedUserId, chatId)
        } catch (ignored: Exception) {

        }
    }

    /**
     * Pairs the deleted contact keys with the contact models to add, so they can travel as one zip
     * result.
     */
    internal data class SyncContactsDataWrapper(
            val contactsKeysToDelete: List<String>,
            val contactsToAdd: List<ContactModel>
    )

    /**
     * Chat counterpart of SyncContactsDataWrapper: deleted chat keys and chat models to add.
     */
    internal data class SyncChatsDataWrapper(
            val chatsKeysToDelete: List<String>,
            val chatsToAdd: List<ChatModel>
    )

    companion object {
        private const val TAG = "SyncInteractor"
    }
}
