/*
 * When run, has the user service apply the owning function's userId and restrictions to the users,
 * then replaces the stored users with that result.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.UserModel

import io.reactivex.functions.Action

class ReplaceUserRestrictionsAction(private val f: ReplaceUserRestrictionsFunction,
                                    private val users: List<UserModel>) : Action {
    @Override
    @Throws(Exception::class)
    override fun run() {
        f.repository.userStorage.replaceUsers(
                f.repository.userService.replaceUserRestrictions(users, f.userId, f.restrictions))
    }
}
