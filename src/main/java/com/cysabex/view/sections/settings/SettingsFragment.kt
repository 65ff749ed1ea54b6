/*
 * Hosts the settings list screen in the reamp MVP setup. The presenter, state model and dialog
 * factory come from a wrapper that is filled by injection in onCreate. Each state change is
 * checked for a pending displaySettingsAction. When that action is true, the fragment builds a
 * SettingsAdapter over sm.settings and attaches it to settingRecyclerView with a linear layout
 * manager. Row taps go straight to presenter.settingClicked. After a view state restore, the
 * fragment asks the presenter to send the stored list again, so the rebuilt view gets its list
 * back.
 */
package com.cysabex.view.sections.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.mvp.base.BaseFragment

import etr.android.reamp.mvp.ReampPresenter

class SettingsFragment: BaseFragment<SettingsFragmentPresenter,SettingsFragmentStateModel>() {
    companion object {
        private const val TAG = "EnterPasscodeFragment"
        const val FRAGMENT_TAG = "EnterPasscodeFragment"
    }

    private lateinit var adapter: SettingsAdapter
    private val viewWrapper = SettingsFragmentViewWrapper()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the wrapper's values are set before the base
        // class can ask for them through the overrides below.
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)
        super.onCreate(savedInstanceState)
    }

    /**
     * The getter always returns the injected factory, and assignments are ignored.
     */
    override var dialogFactory: DialogFactory
        get() = viewWrapper.dialogFactoryInstance
        set(value) {
        }

    override fun onCreatePresenter(): ReampPresenter<SettingsFragmentStateModel> {
        return viewWrapper.settingsFragmentPresenter
    }

    override fun onCreateStateModel(): SettingsFragmentStateModel {
        return viewWrapper.settingsFragmentStateModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedIstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onStateChanged(sm: SettingsFragmentStateModel) {
        checkDisplaySettingsAction(sm)
        super.onStateChanged(sm)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        presenter.onViewStateRestored()
    }

    /**
     * Rebuilds the adapter only when the action has a pending value that is true. The !! calls
     * require an attached context and a non-null sm.settings; the presenter sets settings before
     * it raises the action.
     */
    private fun checkDisplaySettingsAction(sm: SettingsFragmentStateModel) {
        if (sm.displaySettingsAction.hasAction()) {
            if (sm.displaySettingsAction.get() as Boolean) {
                // The bound reference passes each tapped row's id straight to the presenter.
                adapter = SettingsAdapter(context!!, sm.settings!!, presenter::settingClicked)
                // Change animations are switched off next, so rows rebound under stable ids are
                // not cross-faded.
                adapter.setHasStableIds(true)
                ((requireView().findViewById(R.id.settingRecyclerView) as RecyclerView).itemAnimator as SimpleItemAnimator)
                    .supportsChangeAnimations = false
                (requireView().findViewById(R.id.settingRecyclerView) as RecyclerView).adapter =
                    adapter
                (requireView().findViewById(R.id.settingRecyclerView) as RecyclerView).layoutManager =
                    LinearLayoutManager(context)
            }
        }
    }
}
