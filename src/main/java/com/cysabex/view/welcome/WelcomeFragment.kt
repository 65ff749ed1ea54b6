package com.cysabex.view.welcome

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.mvp.base.BaseFragment

class WelcomeFragment : BaseFragment<WelcomeFragmentPresenter, WelcomeFragmentStateModel>() {

    companion object {
        const val TAG = "WelcomeFragment"
    }

    /**
     * The setter ignores assignments, so the value always comes from the injected wrapper.
     */
    override var dialogFactory: DialogFactory
        get() = loginFragmentViewWrapper.dialogFactoryValue()
        set(_) {}

    private val loginFragmentViewWrapper = WelcomeFragmentViewWrapper()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject before super.onCreate so the presenter and state model exist when the base class
        // requests them.
        CysaBexApplication.viewUtilityComponent.inject(loginFragmentViewWrapper)
        super.onCreate(savedInstanceState)
    }

    override fun onCreatePresenter() = loginFragmentViewWrapper.getWelcomeFragmentPresenter()

    override fun onCreateStateModel() = loginFragmentViewWrapper.getWelcomeFragmentStateModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_welcome, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val signUpTv = requireView().findViewById<TextView>(R.id.signUpTv)

        // The formatted text carries a link that calls presenter.signUpClicked. LinkMovementMethod
        // is required for that link to receive taps.
        signUpTv.text = loginFragmentViewWrapper.stringFormatterValue().formatSignUpText(resources, presenter::signUpClicked)
        signUpTv.movementMethod = LinkMovementMethod.getInstance()

        requireView().findViewById<TextView>(R.id.loginButton).setOnClickListener {
            presenter.loginClicked()
        }

        // The logo and login containers each get their own animation, loaded from different
        // resources.
        var bottomUpAnim = AnimationUtils.loadAnimation(context,R.anim.bottom_up_logo)
        requireView().findViewById<LinearLayout>(R.id.logoContainer).startAnimation(bottomUpAnim)

        bottomUpAnim = AnimationUtils.loadAnimation(context,R.anim.bottom_up_login)
        requireView().findViewById<LinearLayout>(R.id.loginContainer).startAnimation(bottomUpAnim)
    }
}
