/*
 * Holds the user and chat ids and the flags used when a chat is opened.
 */
package com.cysabex.domain.model.navigation

import com.cysabex.view.navigation.SectionsNavigationUnit

import java.io.Serializable

data class ChatNavigationData(
    val userId: String,
    val chatId: String,
    val giftSent : Boolean,
    var previousPage : SectionsNavigationUnit.SectionPage = SectionsNavigationUnit.SectionPage.Friends,
    val fromPush : Boolean = false)
    : Serializable
