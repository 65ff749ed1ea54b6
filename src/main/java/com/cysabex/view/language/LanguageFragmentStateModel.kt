/*
 * Holds the state shared by the language presenter and view; languages and selectedLanguageId are
 * lateinit, so reading either before the first load throws.
 */
package com.cysabex.view.language

import com.cysabex.domain.model.LanguageModel
import com.cysabex.view.mvp.base.BaseStateModel
import etr.android.reamp.mvp.Action

class LanguageFragmentStateModel : BaseStateModel() {

    lateinit var languages: List<LanguageModel>

    lateinit var selectedLanguageId: String

    val showLanguagesAction = Action<Boolean>()

    val changeLocaleAction = Action<String>()
}
