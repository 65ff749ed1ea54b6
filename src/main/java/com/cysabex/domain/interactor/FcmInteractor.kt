/*
 * Passes a newly obtained Firebase token to the repository for saving; the repository is injected
 * from the application model component when the object is constructed.
 */
package com.cysabex.domain.interactor

import com.cysabex.CysaBexApplication
import com.cysabex.data.repository.Repository
import io.reactivex.Completable
import javax.inject.Inject

class FcmInteractor {

    @Inject
    lateinit var repository: Repository

    init {
        CysaBexApplication.modelComponent.inject(this)
    }

    fun onTokenObtained(token: String): Completable = repository.saveFirebaseToken(token)
}
