/*
 * A RecyclerView adapter that lays out a tip screen as a header, one row per tip model (either a
 * fixed amount or a custom amount), a comment field and a send button. The selected row is tracked
 * only by selectedPosition. Binding the selected row reports its amount through
 * selectedAmountListener. Clicking a row moves the selection and rebinds every row. The custom
 * amount is stepped by an Rx interval while the holder signals a press, or set from typed text.
 * Rows exist only after replaceItems is called.
 */
package com.cysabex.view.tip.adapter

import android.content.Context
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.domain.model.TipModel
import com.cysabex.view.tip.adapter.holder.CustomTipItemViewHolder
import com.cysabex.view.tip.adapter.holder.SendTipButtonViewHolder
import com.cysabex.view.tip.adapter.holder.TipCommentViewHolder
import com.cysabex.view.tip.adapter.holder.TipHeaderViewHolder
import com.cysabex.view.tip.adapter.holder.TipItemViewHolder
import com.cysabex.view.utils.StringFormatter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TipAdapter(context: Context,
                 private val selectedAmountListener: (amount: Int) -> Unit,
                 private val commentListener: (comment: String) -> Unit,
                 private val sendTipClickListener: () -> Unit,
                 private val inflater: LayoutInflater = LayoutInflater.from(context),
                 private var selectedPosition: Int = DEFAULT_POSITION)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Filled by the injection in init; onBindSimpleTipViewHolder reads it, so injection has to
   * happen before any bind.
   */
  @Inject lateinit var sf: StringFormatter

  /**
   * Order is header at 0, then one entry per TipModel, then the comment, then the send button
   * last.
   */
  private var items: MutableList<TipItem> = ArrayList()
  /**
   * Survives rebinds, because every custom-row bind writes this value back into the EditText.
   */
  private var customAmount: Int = 5
  /**
   * Holds the auto-repeat subscription started by onStartTrackingTouch; it is null until the first
   * press.
   */
  private var changeAmountDisposable: Disposable? = null
  private var sendButtonEnabled = true

  interface TipItem {
    fun getItemType(): Int
  }

  class HeaderTipItem : TipItem {
    override fun getItemType(): Int {
      return ITEM_TYPE_HEADER
    }
  }

  class AmountTipItem(val amount: Int) : TipItem {
    override fun getItemType(): Int {
      return ITEM_TYPE_SIMPLE_TIP
    }
  }

  class CustomAmountTipItem : TipItem {
    override fun getItemType(): Int {
      return ITEM_TYPE_CUSTOM_TIP
    }
  }

  class TipComment : TipItem {
    override fun getItemType(): Int {
      return ITEM_TYPE_COMMENT
    }
  }

  class SendTipButton : TipItem {
    override fun getItemType(): Int {
      return ITEM_TYPE_SEND_BUTTON
    }
  }

  companion object {
    private const val TAG = "TipAdapter"
    private const val ITEM_TYPE_HEADER = 1
    private const val ITEM_TYPE_SIMPLE_TIP = 2
    private const val ITEM_TYPE_CUSTOM_TIP = 3
    private const val ITEM_TYPE_COMMENT = 4
    private const val ITEM_TYPE_SEND_BUTTON = 5
    /**
     * An adapter position, not a model index: with the header at 0, position 3 is the third tip
     * model.
     */
    private const val DEFAULT_POSITION = 3
    private const val POSITION_CUSTOM_AMOUNT = 5
    /**
     * Increase steps run only while customAmount is below this value.
     */
    private const val MAX_TIP_VALUE = 999999
  }

  init {
    CysaBexApplication.viewUtilityComponent.inject(this)
  }

  /**
   * Maps each view type to its layout. onCreateViewHolder's else branch takes every type not
   * matched above it, including ITEM_TYPE_SEND_BUTTON.
   */
  private val containerLayoutRes: SparseIntArray = object : SparseIntArray() {
    init {
      put(ITEM_TYPE_HEADER, R.layout.item_tip_header)
      put(ITEM_TYPE_SIMPLE_TIP, R.layout.item_tip_amount)
      put(ITEM_TYPE_CUSTOM_TIP, R.layout.item_tip_custom_amount)
      put(ITEM_TYPE_COMMENT, R.layout.item_tip_comment)
      put(ITEM_TYPE_SEND_BUTTON, R.layout.item_tip_send_button)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      ITEM_TYPE_HEADER -> {
        val view: View = inflater.inflate(containerLayoutRes.get(viewType), parent, false)
        TipHeaderViewHolder(view)
      }
      ITEM_TYPE_SIMPLE_TIP -> {
        val view: View = inflater.inflate(containerLayoutRes.get(viewType), parent, false)
        TipItemViewHolder(view)
      }
      ITEM_TYPE_CUSTOM_TIP -> {
        val view: View = inflater.inflate(containerLayoutRes.get(viewType), parent, false)
        // The holder reports three events: stop repeating, start repeating with a direction (true
        // increases), and edited text.
        CustomTipItemViewHolder(view,
            { onStopTrackingTouch() },
            { editText: EditText, increase: Boolean ->
              onStartTrackingTouch(editText, increase)
            },
            { amount: String -> customAmountChanged(amount) })
      }
      ITEM_TYPE_COMMENT -> {
        val view: View = inflater.inflate(containerLayoutRes.get(viewType), parent, false)
        TipCommentViewHolder(view) { comment: String -> commentListener.invoke(comment) }
      }
      else -> {
        val view: View = inflater.inflate(containerLayoutRes.get(viewType), parent, false)
        SendTipButtonViewHolder(view)
      }
    }
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun getItemViewType(position: Int): Int {
    return items[position].getItemType()
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Comment rows have no case here, so the comment holder is never rebound.
    val itemViewType = items.get(position)
    when (itemViewType.getItemType()) {
      ITEM_TYPE_HEADER -> {
        onBindHeaderVieHolder(holder as TipHeaderViewHolder)
      }
      ITEM_TYPE_SIMPLE_TIP -> {
        onBindSimpleTipViewHolder(holder as TipItemViewHolder, items[position] as AmountTipItem, position)
      }
      ITEM_TYPE_CUSTOM_TIP -> {
        onBindCustomTipViewHolder(holder as CustomTipItemViewHolder, position)
      }
      ITEM_TYPE_SEND_BUTTON -> {
        onBindSendTipViewHolder(holder as SendTipButtonViewHolder)
      }
    }
  }

  private fun onBindHeaderVieHolder(holder: TipHeaderViewHolder) {
    holder.title.text = holder.itemView.resources.getString(R.string.make_tip)
  }

  private fun onBindSimpleTipViewHolder(viewHolder: TipItemViewHolder,
                                        amountTipItem: AmountTipItem,
                                        position: Int) {
    // A row is checked exactly when it is the selected position.
    viewHolder.tipRadioButton.isChecked = position == selectedPosition
    // Binding the selected row reports its amount. The default selection therefore reaches the
    // listener on first bind, and each notifyDataSetChanged reports it again.
    if (viewHolder.tipRadioButton.isChecked) selectedAmountListener.invoke(amountTipItem.amount)
    // The selected row is made unclickable so a second click cannot re-fire the listener.
    viewHolder.tipRadioButton.isClickable = position != selectedPosition
    viewHolder.tipRadioButton.setOnClickListener {
      // The radio has already toggled by the time this runs. The full rebind that follows unchecks
      // the previously selected row.
      if (viewHolder.tipRadioButton.isChecked) {
        selectedPosition = position
        selectedAmountListener.invoke(amountTipItem.amount)
        notifyDataSetChanged()
      }
    }
    viewHolder.tipTextView.text = sf.formatTipAmount(viewHolder.itemView.context.resources, amountTipItem.amount)
    // Lets a tap anywhere on the row act like the radio: it is forced checked, then its listener
    // runs.
    viewHolder.itemView.setOnClickListener { _: View ->
      viewHolder.tipRadioButton.isChecked = true
      viewHolder.tipRadioButton.callOnClick()
    }
  }

  private fun onBindCustomTipViewHolder(viewHolder: CustomTipItemViewHolder, position: Int) {
    viewHolder.customTipCheckbox.setOnClickListener {
      if (viewHolder.customTipCheckbox.isChecked) {
        selectedPosition = position
        // Reports the typed value, or 0 when the text is not a whole number (for example "12a"
        // gives 0).
        selectedAmountListener.invoke(viewHolder.customTipEditText.text.toString().toIntOrNull() ?: 0)
        notifyDataSetChanged()
      }
    }
    viewHolder.customTipCheckbox.isClickable = position != selectedPosition
    viewHolder.customTipCheckbox.isChecked = position == selectedPosition
    // The custom input area is shown only while this row is selected.
    viewHolder.customTipExpandableLayout.setExpanded(position == selectedPosition)
    // The text is reset from customAmount on every bind, so typed edits live only in customAmount.
    viewHolder.customTipEditText.setText(customAmount.toString())
    viewHolder.itemView.setOnClickListener { _: View ->
      viewHolder.customTipCheckbox.isChecked = true
      viewHolder.customTipCheckbox.callOnClick()
    }
  }

  private fun onBindSendTipViewHolder(holder: SendTipButtonViewHolder) {
    holder.sendTipButton.setOnClickListener {
      // While disabled, clicks are swallowed here; the button view itself stays clickable.
      if (sendButtonEnabled) sendTipClickListener.invoke()
    }
  }

  fun replaceItems(items: List<TipModel>) {
    // Capacity is the model count plus 3, for the header, comment and send rows.
    this.items = ArrayList(items.size + 3)
    this.items.add(HeaderTipItem())
    items.forEach { tipModel ->
      if (tipModel.isSimpleAmount()) this.items.add(AmountTipItem(tipModel.amount))
      else this.items.add(CustomAmountTipItem())
    }
    this.items.add(TipComment())
    this.items.add(SendTipButton())
    // selectedPosition is not reset, so the previous index stays selected even if the row at that
    // index changes type.
    notifyDataSetChanged()
  }

  // Changes the custom amount by 5 right away and then every 250 ms until stopped
  private fun onStartTrackingTouch(et: EditText, increase: Boolean) {
    // Disposes any running repeat first, so only one interval drives customAmount at a time.
    onStopTrackingTouch()
    // startWith(0L) gives the immediate first step. observeOn moves the ticks to the main thread
    // because they touch the EditText.
    changeAmountDisposable = Observable.interval(250, TimeUnit.MILLISECONDS, Schedulers.io())
        .startWith(0L)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          if (increase) {
            if (customAmount < MAX_TIP_VALUE) customAmount += 5
          } else if (customAmount > 4) {
            customAmount -= 5
          } else if (customAmount > 0) {
            customAmount -= customAmount
          }
          // Every tick reports the amount and shows it, even when it did not change (e.g. holding
          // decrease at 0).
          selectedAmountListener.invoke(customAmount)
          et.setText(customAmount.toString())
        }
  }

  private fun onStopTrackingTouch() {
    changeAmountDisposable?.apply {
      // The disposable is kept after disposal, so it is checked before disposing again.
      if (!isDisposed) dispose()
    }
  }

  private fun customAmountChanged(textAmount: String) {
    // Typed text is ignored unless selectedPosition equals POSITION_CUSTOM_AMOUNT.
    if (selectedPosition != POSITION_CUSTOM_AMOUNT) return
    val amount = try {
      // Empty text counts as 0, and so does text that toInt rejects, such as "abc" or a value
      // beyond Int range.
      if (TextUtils.isEmpty(textAmount)) 0 else textAmount.toInt()
    } catch (e: NumberFormatException) {
      0
    }
    // Reports only a real change, so text equal to customAmount (such as the value a tick just
    // wrote) is not reported twice.
    if (customAmount != amount) {
      customAmount = amount
      selectedAmountListener.invoke(amount)
    }
  }

  fun getSendButtonPosition(): Int {
    for (item in items) {
      // Returns the index of the first send-button row.
      if (item.getItemType() == ITEM_TYPE_SEND_BUTTON) return items.indexOf(item)
    }
    // Falls back to the last position, which is -1 when the list is empty.
    return itemCount - 1
  }

  fun setSendTipButtonEnabled(enabled: Boolean) {
    // No rebind is needed: the click listener reads this field each time it fires.
    sendButtonEnabled = enabled
  }

}
