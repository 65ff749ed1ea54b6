/*
 * Given the contacts now in the database, builds a Completable that runs
 * UpdateDbUserContactsAction on subscription and turns any error from it into DbInsertThrowable
 * via DbInsertErrorHandler.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.ContactModel

import io.reactivex.Completable
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableFromAction

/**
 * repository, contacts and userId are public so the action can read them through this object.
 */
internal class UpdateDbUserContactsFunction(val repository: BongaRepository, val contacts: List<ContactModel>, val userId: String) : Function<List<ContactModel>, Completable> {

    override fun apply(dbContacts: List<ContactModel>): Completable {
        return CompletableFromAction(UpdateDbUserContactsAction(this, dbContacts)).onErrorResumeNext(DbInsertErrorHandler)
    }
}
