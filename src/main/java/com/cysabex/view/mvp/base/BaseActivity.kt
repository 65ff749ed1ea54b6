/*
 * Base activity that wraps the incoming context with LocaleManager.setLocale before attaching it,
 * so resources follow that locale, and exposes the application cast.
 */
package com.cysabex.view.mvp.base

import android.content.Context
import com.cysabex.CysaBexApplication
import com.cysabex.view.utils.LocaleManager
import etr.android.reamp.mvp.ReampAppCompatActivity

abstract class BaseActivity<P : BasePresenter<SM>, SM : BaseStateModel> : ReampAppCompatActivity<P, SM>() {

    val app: CysaBexApplication
        get() = application as CysaBexApplication

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }
}
