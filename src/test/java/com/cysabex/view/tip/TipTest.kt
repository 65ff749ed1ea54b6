/*
 * Drives the tip screen reached from Mia's chat: picking a preset or a custom amount, paying it
 * with a comment, being offered a token purchase when the balance is short, and the range of
 * amounts PurchaseInteractor accepts. anna starts with 120 tokens, as the chat shows, so a 7-token
 * tip leaves 113, and the 200 preset is more than she holds.
 */
package com.cysabex.view.tip

import androidx.recyclerview.widget.RecyclerView
import com.cysabex.AppDriver
import com.cysabex.OtherSide
import com.cysabex.R
import com.cysabex.data.throwable.IncorrectTipsAmountThrowable
import com.cysabex.domain.interactor.PurchaseInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TipTest {
    private val app = AppDriver()

    /** From the start through Mia's chat to the tip screen; taps the amount row at [position] (header 0, presets 20, 50, 100, 200, custom). */
    private fun pickAmount(position: Int) {
        app.login("anna", "anna-pass").clickText("Friends").clickText("Mia")
        // 120 tok in the chat texts is anna's balance before the tip; sendTokenIv opens the tip
        // screen.
        app.until { app.current.javaClass.simpleName == "ChatActivity" && "120 tok" in app.texts() }.click(R.id.sendTokenIv)
        val tips = app.until { app.current is TipActivity && "100 tokens" in app.texts() }.view<RecyclerView>(R.id.tipsRecyclerView)
        tips.scrollToPosition(position)
        // The row is scrolled into view and given time to lay out, because
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        app.run(300)
        tips.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        tips.scrollToPosition(7)
        app.run(300)
    }

    @Test
    fun customTipWithCommentIsPaidAndOpensTheChat() {
        val mia = OtherSide("mia", "mia-pass")
        // Row 5 is the custom amount, so customTipEditText takes the typed value.
        pickAmount(5)
        app.type(R.id.customTipEditText, "7").type(R.id.commentEt, "Thanks!").click(R.id.sendTipButton)
        // await gives the typ 11 frame whose message type is 3; its message holds the tokens and
        // the text.
        val tip = mia.await(11) { it["message"].asJsonObject["type"].asInt == 3 }["message"].asJsonObject
        assertEquals(listOf(7, "Thanks!"), listOf(tip["tokens"].asInt, tip["text"].asString))
        // 120 minus the 7-token tip leaves 113.
        app.until { app.current.javaClass.simpleName == "ChatActivity" && "113 tok" in app.texts() }
        mia.close()
    }

    /** The custom amount cleared, a second tap on its row keeps the tip screen: the empty field reads as no amount. */
    @Test
    fun clearedCustomAmountRowTappedAgain() {
        pickAmount(5)
        // The field is cleared before the row is tapped a second time.
        app.type(R.id.customTipEditText, "")
        val tips = app.view<RecyclerView>(R.id.tipsRecyclerView)
        tips.scrollToPosition(5)
        app.run(300)
        tips.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        app.run(300)
        assertTrue(app.current is TipActivity)
    }

    @Test
    fun presetTipBeyondTheWalletOffersPurchase() {
        pickAmount(4)
        // Row 4 is 200 tokens, more than the 120 held, so sending must bring up a dialog, whose
        // texts are read from app.dialog.
        app.click(R.id.sendTipButton).until { app.dialog != null && "You don't have enough tokens for this tip." in app.texts(app.dialog!!) }
        app.clickText("Purchase tokens").until { app.current.javaClass.simpleName == "BalanceActivity" }
    }

    @Test
    fun tipAmountMustBeFrom1To999999() {
        // checkTipAmount gives the throwable as its value, since blockingGet returns it without
        // throwing; 0 and 1000000 are rejected, while 1 and 999999 are accepted.
        val rejected = listOf(0, 1, 999999, 1000000).map { PurchaseInteractor().checkTipAmount(it).blockingGet() is IncorrectTipsAmountThrowable }
        assertEquals(listOf(true, false, false, true), rejected)
    }
}
