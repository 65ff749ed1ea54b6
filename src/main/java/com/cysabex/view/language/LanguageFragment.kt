/*
 * Shows the selectable languages in a list and reacts to the state model. One action fills the
 * list. Another marks a new choice, applies the locale and resends notification settings. List
 * clicks and the back icon go to the presenter. The view wrapper is injected before super.onCreate
 * so the presenter, state model and dialog factory can be read from it.
 */
package com.cysabex.view.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.domain.model.LanguageModel
import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.language.adapter.LanguageDivider
import com.cysabex.view.language.adapter.LanguagesAdapter
import com.cysabex.view.mvp.base.BaseFragment
import com.cysabex.view.mvp.logged.LoggedActivity
import com.cysabex.view.utils.LocaleManager

import etr.android.reamp.mvp.Action
import etr.android.reamp.mvp.ReampPresenter

import io.reactivex.schedulers.Schedulers

class LanguageFragment :
    BaseFragment<LanguageFragmentPresenter, LanguageFragmentStateModel>() {

    companion object {
        private const val TAG = "LanguageFragment"
        const val FRAGMENT_TAG = TAG
    }

    private val viewWrapper = LanguageFragmentViewWrapper()
    private lateinit var adapter: LanguagesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)
        super.onCreate(savedInstanceState)
    }

    /**
     * Always reads from the injected wrapper; the empty setter ignores assignments.
     */
    override var dialogFactory: DialogFactory
        get() = viewWrapper.dialogFactoryInstance
        set(value) {}

    override fun onCreatePresenter(): ReampPresenter<LanguageFragmentStateModel> = viewWrapper.languageFragmentPresenter

    override fun onCreateStateModel(): LanguageFragmentStateModel = viewWrapper.languageFragmentStateModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_language, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.backIv).setOnClickListener { presenter.backClicked() }
        requireView().findViewById<TextView>(R.id.title).text = getString(R.string.settings_language)

        // The lateinit adapter is set here and used by the state handlers below, so they rely on
        // running after this point.
        adapter = LanguagesAdapter(requireContext(), presenter::languageSelected)
        requireView().findViewById<RecyclerView>(R.id.languagesRecyclerView).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.languagesRecyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.languagesRecyclerView).addItemDecoration(LanguageDivider(requireContext()))
    }

    override fun onStateChanged(sm: LanguageFragmentStateModel) {
        checkLanguagesAction(sm)
        // Both checks run before super on every state change, each reading its own action
        // independently.
        checkChangeLocaleAction(sm.changeLocaleAction)
        super.onStateChanged(sm)
    }

    private fun checkLanguagesAction(sm: LanguageFragmentStateModel) {
        // Returns early when no value is pending; a posted false also leaves the list unchanged.
        if (!sm.showLanguagesAction.hasAction()) return

        val isShow: Boolean = sm.showLanguagesAction.get()

        if (isShow)
            setLanguages(sm.languages, sm.selectedLanguageId)
    }

    private fun setLanguages(languages: List<LanguageModel>, selectedLanguageId: String) {
        adapter.replaceItems(languages, selectedLanguageId)
    }

    /**
     * Order matters: the list highlight moves to the new id first, then the app locale is applied,
     * then the server update starts. The presenter is told of success without waiting for that
     * update.
     */
    private fun checkChangeLocaleAction(action: Action<String>) {
        if (!action.hasAction()) return

        adapter.replaceSelectedItem(action.get())
        LocaleManager.setLocale(requireContext())

        // Push the notification settings again so the server gets the new language
        (requireActivity() as LoggedActivity<*, *>).getMessagingService().flatMapCompletable {
            it.updateNotificationsSettings()
        }
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.io())
            .subscribe(::onUpdateNotificationsSettingsSuccess, ::onUpdateNotificationsSettingsError)

        presenter.languageSuccessfullyChanged()
    }

    /**
     * Success needs no further action.
     */
    private fun onUpdateNotificationsSettingsSuccess() {

    }

    /**
     * Failures go to onError for the base class's handling.
     */
    private fun onUpdateNotificationsSettingsError(t: Throwable) {
        onError(t)
    }
}
