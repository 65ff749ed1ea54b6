/*
 * Shows the available gifts in a three-column grid and hands a picked gift id to the GiftFragment
 * found in the activity's fragment manager. viewWrapper supplies the presenter, state model and
 * dialog factory. The presenter loads the gifts and sets showGiftsAction, which onStateChanged
 * turns into adapter items. A tap calls presenter.giftClicked, which sets giftSelectedAction and
 * sends the state back, so checkGiftSelectedAction can forward the id.
 */
package com.cysabex.view.gift.gifts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.gift.GiftFragment
import com.cysabex.view.gift.gifts.adapter.GiftsAdapter
import com.cysabex.view.mvp.base.BaseFragment
import etr.android.reamp.mvp.Action
import etr.android.reamp.mvp.ReampPresenter

class GiftsFragment : BaseFragment<GiftsFragmentPresenter, GiftsFragmentStateModel>() {

    companion object {
        private const val TAG = "GiftsFragment"
        const val FRAGMENT_TAG = TAG
    }

    private lateinit var adapter: GiftsAdapter

    /**
     * The passed value is ignored; the getter always reads the factory from viewWrapper.
     */
    override var dialogFactory: DialogFactory
        get() = viewWrapper.dialogFactoryInstance()
        set(value) {

        }

    override fun onCreatePresenter(): ReampPresenter<GiftsFragmentStateModel> = viewWrapper.getGiftsFragmentPresenter()

    override fun onCreateStateModel(): GiftsFragmentStateModel = viewWrapper.getGiftsFragmentStateModel()

    private val viewWrapper = GiftsFragmentViewWrapper()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate: viewWrapper's Lazy fields are lateinit, so a presenter
        // or state model request made from super.onCreate would throw if injection had not
        // happened yet.
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_gifts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.title).text =
            getString(R.string.make_gift)

        val context = requireContext()
        // The bound reference sends each tapped gift id straight to the presenter, and the
        // resulting state comes back through onStateChanged.
        adapter = GiftsAdapter(context, presenter::giftClicked)

        requireView().findViewById<RecyclerView>(R.id.giftsRecyclerView).adapter = adapter

        // Three columns, so seven gifts lay out as rows of 3, 3 and 1.
        val layoutManager = GridLayoutManager(context, 3)
        requireView().findViewById<RecyclerView>(R.id.giftsRecyclerView).layoutManager = layoutManager
    }

    override fun onStateChanged(stateModel: GiftsFragmentStateModel) {
        // The gift check uses adapter, so it relies on onViewCreated having run first; a pending
        // list update is applied before a pending selection is forwarded.
        checkGiftsAction(stateModel)
        checkGiftSelectedAction(stateModel.giftSelectedAction)

        super.onStateChanged(stateModel)
    }

    private fun checkGiftsAction(stateModel: GiftsFragmentStateModel) {
        val giftsAction = stateModel.showGiftsAction
        if (!giftsAction.hasAction()) return
        val show: Boolean = giftsAction.get()
        // Only a true value replaces the items; false or no pending action leaves the grid as it
        // is. availableGifts is read only on this path, after the presenter has assigned it.
        if (show) {
            adapter.replaceItems(stateModel.availableGifts)
        }
    }

    private fun checkGiftSelectedAction(giftSelectedAction: Action<String>) {
        if (!giftSelectedAction.hasAction()) return
        val context = requireActivity()
        // A selection is forwarded only if the fragment under GiftFragment's tag is a GiftFragment
        // with a non-null presenter. Otherwise it is dropped.
        val giftFragment = context.supportFragmentManager.findFragmentByTag(GiftFragment.FRAGMENT_TAG)
        if(giftFragment is GiftFragment) {
            giftFragment.presenter?.onGiftSelected(giftSelectedAction.get())
        }
    }
}
