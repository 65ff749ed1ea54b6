/*
 * Drives the gift flow through the app driver, from a chat's gift button through the gift grid to
 * sending. pickGift is the shared path: it waits until each grid cell shows its own picture before
 * a gift is tapped. One test follows a paid private gift with a comment to the receiver's
 * connection and back to the chat at a lower balance. The other first makes the wallet too small,
 * so sending offers a token purchase.
 */
package com.cysabex.view.gift

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cysabex.AppDriver
import com.cysabex.OtherSide
import com.cysabex.R
import com.cysabex.drawing
import com.cysabex.data.network.ApiConstants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the gifts' pictures are looked at as drawn
class GiftTest {
    private val app = AppDriver()

    /** The colour at the middle of [view], as drawn. */
    private fun middle(view: View) = drawing(view).getPixel(view.width / 2, view.height / 2)

    /** From the start through Mia's chat (the toolbar showing [wallet]) to the gift grid, which shows each gift's own picture; picks the gift at [position], which costs [price]. */
    private fun pickGift(position: Int, price: Int, wallet: Int) {
        app.login("anna", "anna-pass").clickText("Friends").clickText("Mia")
        app.until { app.current.javaClass.simpleName == "ChatActivity" && "$wallet tok" in app.texts() }.click(R.id.sendGiftIv)
        val grid = app.until { app.current is GiftActivity && app.view<RecyclerView>(R.id.giftsRecyclerView).childCount == 3 }.view<RecyclerView>(R.id.giftsRecyclerView)
        // The middle colour of the placeholder drawable, drawn alone at 96 by 96, so a cell still
        // showing it can be told from a loaded picture.
        val placeholder = middle(ImageView(app.current).apply { setImageResource(R.drawable.ic_gift_preview); layout(0, 0, 96, 96) })
        // Waits until the three cells' middle colours all differ and none is the placeholder's,
        // that is, until each gift shows its own picture.
        app.until { (0 until 3).map { middle(grid.getChildAt(it).findViewById(R.id.giftIv)) }.let { it.toSet().size == 3 && placeholder !in it } }
        grid.getChildAt(position).performClick()
        app.until { "$price tokens" in app.texts() }.view<RecyclerView>(R.id.selectedGiftRecyclerView).scrollToPosition(3)
        app.run(300)
    }

    @Test
    fun privateGiftWithCommentIsPaidAndOpensTheChat() {
        pickGift(0, 10, 120)
        val mia = OtherSide("mia", "mia-pass")
        app.until { "online" in app.texts() } // the screen follows the contact
        app.click(R.id.privateContainer).type(R.id.commentEt, "A rose for you").clickText("Send gift")
        val gift = mia.await(11) { it["message"].asJsonObject["type"].asInt == 2 }["message"].asJsonObject
        assertEquals(listOf("rose", "A rose for you", ApiConstants.GIFT_TYPE_PRIVATE),
                listOf(gift["giftId"].asString, gift["text"].asString, gift["publicity"].asInt))
        // The 10-token gift takes the wallet from 120 to 110, and the app is back in the chat.
        app.until { app.current.javaClass.simpleName == "ChatActivity" && "110 tok" in app.texts() }
        mia.close()
    }

    @Test
    fun insufficientTokensOfferPurchase() {
        val annaElsewhere = OtherSide("anna", "anna-pass")
        // Sends 100 tokens from the same account's other connection, so the wallet the next step
        // waits for is 20 (120 less 100). That is below the 50 the third gift costs.
        annaElsewhere.send(30, mapOf("chatId" to "1001-1002", "messageId" to "tip-1", "tokens" to 100), "tip-1")
        pickGift(2, 50, 20)
        app.clickText("Send gift").until { app.dialog != null && "You don't have enough tokens for this gift." in app.texts(app.dialog!!) }
        app.clickText("Purchase tokens").until { app.current.javaClass.simpleName == "BalanceActivity" }
        annaElsewhere.close()
    }
}
