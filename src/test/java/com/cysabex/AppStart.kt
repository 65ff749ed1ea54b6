/*
 * Starts the app from its launcher for three seconds of app time, prints the screen's class and
 * texts, and saves the drawn screen as a PNG.
 */
package com.cysabex

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start (README): `mvn -B test -Dtest=AppStart` starts the stand-in server, then the app
 * from its launcher, and prints where it gets to; the screen is drawn to target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // 3000 ms of the app's clock, advanced in 50 ms steps by AppDriver.run.
        val app = AppDriver().launch().run(3000)
        println("Screen: ${app.current.javaClass.name}")
        app.texts().forEach { println("  $it") }
        val view = app.current.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory; PNG is lossless, so the quality of 100
        // has no effect.
        File("target/app-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
