package com.cysabex.view.sections

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.mvp.base.BaseFragment
import com.cysabex.view.sections.chats.ChatsFragment
import com.cysabex.view.sections.friends.FriendsFragment
import com.cysabex.view.sections.settings.SettingsFragment
import com.cysabex.view.widget.ProfilesSpinner

import kotlinx.android.synthetic.main.fragment_sections.*

/**
 * The main screen: the Friends, Chats and Settings tabs in a pager, the profiles spinner and the
 * search over contacts and chats. Its tabs are child fragments with presenters of their own.
 */
class SectionsFragment : BaseFragment<SectionsFragmentPresenter, SectionsFragmentStateModel>() {

    companion object {
        private const val FRIENDS_PAGE = 0
        private const val CHATS_PAGE = 1
        private const val SETTINGS_PAGE = 2
    }

    private val viewWrapper = SectionsFragmentViewWrapper()

    private lateinit var sectionsAdapter: SectionsAdapter
    private lateinit var profileSpinnerAdapter: ProfileSpinnerAdapter
    private lateinit var friendsFragment: FriendsFragment
    private lateinit var chatsFragment: ChatsFragment

    /**
     * Mirrors the state model, so the activity can ask it on back press.
     */
    private var searchEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, which asks for the presenter and the state model.
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateStateModel(): SectionsFragmentStateModel = viewWrapper.getSectionsFragmentStateModel()

    override fun onCreatePresenter(): SectionsFragmentPresenter = viewWrapper.getSectionsFragmentPresenter()

    // The factory always comes from the injected wrapper; assigned values are ignored.
    override var dialogFactory: DialogFactory
        get() = viewWrapper.dialogFactoryInstance()
        set(value) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sections, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSections()
        initProfilesSpinner()
        initSearch()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        presenter.onViewStateRestored()
    }

    override fun onStateChanged(sm: SectionsFragmentStateModel) {
        checkProfilesAction(sm)
        checkSelectPageAction(sm)
        checkChatsBadgeAction(sm)
        checkSearchAction(sm)
        super.onStateChanged(sm)
    }

    fun isSearchEnabled(): Boolean = searchEnabled

    /**
     * After a recreation the child fragment manager already holds the tabs under the pager's
     * tags; those are reused, so the pager and the search talk to the same instances.
     */
    private fun initSections() {
        friendsFragment = findSection(FRIENDS_PAGE) as FriendsFragment? ?: FriendsFragment()
        chatsFragment = findSection(CHATS_PAGE) as ChatsFragment? ?: ChatsFragment()
        val settingsFragment = findSection(SETTINGS_PAGE) ?: SettingsFragment()

        sectionsAdapter = SectionsAdapter(childFragmentManager)
        sectionsAdapter.addFragment(friendsFragment, getString(R.string.sections_friends))
        sectionsAdapter.addFragment(chatsFragment, getString(R.string.sections_chats))
        sectionsAdapter.addFragment(settingsFragment, getString(R.string.sections_settings))

        // All three tabs stay created, so both searchable lists can be filtered at any time.
        viewPager.offscreenPageLimit = sectionsAdapter.count - 1
        viewPager.adapter = sectionsAdapter
        tabLayout.setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                presenter.pageSelected(position)
            }
        })
    }

    /**
     * FragmentPagerAdapter tags each page "android:switcher:<pager id>:<item id>", and the item id
     * is the position.
     */
    private fun findSection(position: Int): Fragment? =
        childFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:$position")

    private fun initProfilesSpinner() {
        profileSpinnerAdapter = ProfileSpinnerAdapter(requireContext(), R.layout.item_profile_spinner,
            presenter::removeProfileClicked)
        profilesSpinner.adapter = profileSpinnerAdapter

        // The trailing "add profile" row is never selected; the spinner reports it here instead.
        profilesSpinner.setIgnoredPositionListener(object : ProfilesSpinner.OnIgnoredPositionSelectedListener {
            override fun onIgnoredPositionSelected() {
                presenter.addProfileClicked()
            }
        })
        profilesSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.profileSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun initSearch() {
        searchIv.setOnClickListener { presenter.searchClicked() }
        cancelSearchIv.setOnClickListener { presenter.cancelSearchClicked() }
        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                presenter.searchTextChanged(s?.toString() ?: "")
            }
        })
    }

    private fun checkProfilesAction(sm: SectionsFragmentStateModel) {
        if (!sm.profilesAction.hasAction()) return

        if (sm.profilesAction.get()) {
            profileSpinnerAdapter.replaceItems(sm.profiles, sm.selectedProfilePosition)
            profilesSpinner.setIgnoredPosition(profileSpinnerAdapter.getAddProfilePosition())
            profilesSpinner.setSelection(sm.selectedProfilePosition)
        }
    }

    private fun checkSelectPageAction(sm: SectionsFragmentStateModel) {
        if (!sm.selectPageAction.hasAction()) return

        if (sm.selectPageAction.get()) {
            viewPager.currentItem = sm.selectedPage
        }
    }

    private fun checkChatsBadgeAction(sm: SectionsFragmentStateModel) {
        if (!sm.chatsBadgeAction.hasAction()) return

        if (sm.chatsBadgeAction.get()) {
            setUnreadChatsBadge(sm.unreadChatsCount)
        }
    }

    private fun setUnreadChatsBadge(unreadChatsCount: Int) {
        // INVISIBLE keeps the badge's place in the tab bar when there is nothing unread.
        chatsBadgeTv.visibility = if (unreadChatsCount == 0) View.INVISIBLE else View.VISIBLE
        chatsBadgeTv.background = viewWrapper.viewUtilsInstance().getUnreadBlueBackground(resources, unreadChatsCount)
        chatsBadgeTv.text = viewWrapper.stringFormatterInstance().formatUnreadCount(unreadChatsCount)
    }

    /**
     * The Friends and Chats tabs filter by the search text; leaving search mode shows their full
     * lists again. A view created outside search mode has nothing to undo in the tabs.
     */
    private fun checkSearchAction(sm: SectionsFragmentStateModel) {
        if (!sm.searchAction.hasAction()) return

        sm.searchAction.get()
        val wasEnabled = searchEnabled
        searchEnabled = sm.searchModeEnabled
        showSearch(sm)

        if (sm.searchModeEnabled) {
            friendsFragment.presenter.setFilter(sm.searchText)
            chatsFragment.presenter.setFilter(sm.searchText)
        } else if (wasEnabled) {
            friendsFragment.presenter.searchDisabled()
            chatsFragment.presenter.searchDisabled()
        }
    }

    private fun showSearch(sm: SectionsFragmentStateModel) {
        val searchShown = searchContainer.visibility == View.VISIBLE
        if (sm.searchModeEnabled == searchShown) return

        if (sm.searchModeEnabled) {
            profilesContainer.visibility = View.GONE
            searchContainer.visibility = View.VISIBLE
            searchEt.setText(sm.searchText)
            viewWrapper.viewUtilsInstance().openKeyboardForEditText(searchEt, context)
        } else {
            searchContainer.visibility = View.GONE
            profilesContainer.visibility = View.VISIBLE
            searchEt.setText("")
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(searchEt.windowToken, 0)
        }
    }
}
