/*
 * Builds the balance screen's RecyclerView list from typed items: an optional balance header, a
 * purchase heading, selectable token amounts and a purchase button. Callers add these sections
 * through addProfile, addAvailableTokens and addPurchaseButton, and the insert positions expect
 * the profile, if any, to be added before the tokens. A single selectedPosition decides which
 * token's radio button is checked, and that token's id is reported to selectedAmountListener. Each
 * change calls notifyDataSetChanged, which rebinds every row.
 */
package com.cysabex.view.balance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.domain.model.ui.DisplayProductModel
import com.cysabex.domain.model.ui.DisplayProfileModel
import com.cysabex.view.balance.adapter.holder.BalanceHeaderViewHolder
import com.cysabex.view.balance.adapter.holder.PurchaseTokensButtonViewHolder
import com.cysabex.view.balance.adapter.holder.PurchaseTokensViewHolder
import com.cysabex.view.balance.adapter.holder.TokenAmountViewHolder
import com.cysabex.view.utils.StringFormatter

import java.util.LinkedList

import javax.inject.Inject

class TokensAdapter(
    context: Context,
    private val selectedAmountListener: (tipId: String) -> Unit,
    private val purchaseTokensListener: () -> Unit,
    private var selectedPosition: Int = DEFAULT_POSITION,
    private val inflater: LayoutInflater = LayoutInflater.from(context)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TAG = "TokensAdapter"
        private const val ITEM_TYPE_HEADER = 1
        private const val ITEM_TYPE_PURCHASE_TOKENS = 2
        private const val ITEM_TYPE_TOKEN = 3
        private const val ITEM_TYPE_PURCHASE_TOKENS_BUTTON = 4
        /**
         * With the balance header at 0 and the purchase heading at 1, position 2 is the first
         * token, so that token starts selected.
         */
        private const val DEFAULT_POSITION = 2
    }

    @Inject
    lateinit var sf: StringFormatter
    private var items: LinkedList<TokensItem> = LinkedList()

    init {
        // sf is lateinit, so it must be filled here before any row is bound.
        CysaBexApplication.viewUtilityComponent.inject(this)
    }

    /**
     * onCreateViewHolder and onBindViewHolder both switch on the value each item returns here.
     */
    interface TokensItem {
        fun viewType(): Int
    }

    private class Header(val user: DisplayProfileModel) : TokensItem {
        override fun viewType(): Int {
            return ITEM_TYPE_HEADER
        }
    }

    class TokenAmount(val item: DisplayProductModel) : TokensItem {
        override fun viewType(): Int {
            return ITEM_TYPE_TOKEN
        }
    }

    private class PurchaseTokensHeader : TokensItem {
        override fun viewType(): Int {
            return ITEM_TYPE_PURCHASE_TOKENS
        }
    }

    private class PurchaseTokens : TokensItem {
        override fun viewType(): Int {
            return ITEM_TYPE_PURCHASE_TOKENS_BUTTON
        }
    }

    /**
     * The else branch creates the button holder for ITEM_TYPE_PURCHASE_TOKENS_BUTTON and for any
     * other unmatched type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_HEADER -> BalanceHeaderViewHolder(
                inflater.inflate(
                    R.layout.item_balance_header,
                    parent,
                    false
                )
            )
            ITEM_TYPE_PURCHASE_TOKENS -> PurchaseTokensViewHolder(
                inflater.inflate(
                    R.layout.item_purchase_tokens,
                    parent,
                    false
                )
            )
            ITEM_TYPE_TOKEN -> TokenAmountViewHolder(
                inflater.inflate(
                    R.layout.item_token_amount,
                    parent,
                    false
                )
            )
            else -> PurchaseTokensButtonViewHolder(
                inflater.inflate(R.layout.item_purchase_tokens_button, parent, false)
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The casts rely on each view type being paired with the holder made for it in
        // onCreateViewHolder. ITEM_TYPE_PURCHASE_TOKENS has no branch, so its row gets no data
        // bound.
        when (item.viewType()) {
            ITEM_TYPE_HEADER ->
                onBindHeaderViewHolder(holder as BalanceHeaderViewHolder, item as Header, position)
            ITEM_TYPE_TOKEN ->
                onBindTokenViewHolder(
                    holder as TokenAmountViewHolder,
                    item as TokenAmount,
                    position
                )
            ITEM_TYPE_PURCHASE_TOKENS_BUTTON -> {
                onBindPurchaseTokensViewHolder(holder as PurchaseTokensButtonViewHolder)
            }
        }
    }

    private fun onBindHeaderViewHolder(
        holder: BalanceHeaderViewHolder,
        header: Header,
        position: Int
    ) {
        holder.tokensAmountTv.text = sf.formatBalanceAmount(
            holder.itemView.resources,
            header.user
        )
    }

    private fun onBindTokenViewHolder(
        viewHolder: TokenAmountViewHolder,
        token: TokenAmount,
        position: Int
    ) {
        val amountTipItem = token.item
        val isChecked = position == selectedPosition
        viewHolder.tipRadioButton.isChecked = isChecked
        if (isChecked) {
            // Reporting on bind lets the preselected token's id reach the listener without a
            // click. It fires again every time the selected row is rebound.
            selectedAmountListener.invoke(amountTipItem.id)
        }
        // The selected button stops taking clicks, so tapping it again does nothing, while the
        // other buttons stay clickable.
        viewHolder.tipRadioButton.isClickable = (position != selectedPosition)

        viewHolder.tipRadioButton
            .setOnClickListener {
                if (viewHolder.tipRadioButton.isChecked) {
                    // This position is captured at bind time. It stays current because every list
                    // change triggers a full rebind.
                    selectedPosition = position
                    selectedAmountListener.invoke(amountTipItem.id)
                    // The full refresh unchecks the previously selected row and makes it clickable
                    // again.
                    this.notifyDataSetChanged()
                }
            }

        viewHolder.tipTextView.text = sf.formatTipAmount(
            viewHolder.itemView.context.resources,
            amountTipItem.tokens
        )

        viewHolder.priceTv.text = amountTipItem.price

        viewHolder.itemView.setOnClickListener {
            // callOnClick only runs the listener and does not toggle the button, so the button is
            // checked first to pass the isChecked test.
            viewHolder.tipRadioButton.isChecked = true
            viewHolder.tipRadioButton.callOnClick()
        }
    }

    private fun onBindPurchaseTokensViewHolder(viewHolder: PurchaseTokensButtonViewHolder) {
        viewHolder.itemView.setOnClickListener {
            this.purchaseTokensListener.invoke()
        }
    }

    /**
     * Adds the list of available tokens to buy
     */
    fun addAvailableTokens(items: List<DisplayProductModel>) {
        // Add after the balance header when there is one
        this.items.add(if (this.items.size > 0) 1 else 0, PurchaseTokensHeader())
        // Determine where the tokens should be added
        val index = if (this.items.size > 1) {
            // With a header the list is now [Header, PurchaseTokensHeader], size 2, so tokens
            // start at 2. Without a header it is [PurchaseTokensHeader], size 1, so they start at
            // 1.
            2
        } else {
            1
        }
        // Reversing the list as every token is inserted at the same position
        items.reversed().forEach {
            // For tokens A, B, C, inserting C, then B, then A at the same index leaves them in the
            // order A, B, C.
            this.items.add(index, TokenAmount(it))
        }
        this.notifyDataSetChanged()
    }

    /**
     * Adds the header with the user's balance
     */
    fun addProfile(user: DisplayProfileModel) {
        // Putting the header first shifts every existing row down by one. updateUser relies on it
        // being at index 0.
        this.items.addFirst(Header(user))
        this.notifyDataSetChanged()
    }

    /**
     * Adds the "Purchase tokens" button
     */
    fun addPurchaseButton() {
        // The button is added at the end, after whatever rows are already there.
        this.items.addLast(PurchaseTokens())
        this.notifyDataSetChanged()

    }

    fun updateUser(user: DisplayProfileModel) {
        // This replaces index 0 without checking its type, so addProfile must have run first. On
        // an empty list it throws IndexOutOfBoundsException.
        this.items[0] = Header(user)
        this.notifyDataSetChanged()
    }
}
