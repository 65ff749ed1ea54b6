/*
 * Runs the splash screen: four circles fly along arcs while scaling up, the logo grows and spins,
 * the Firebase instance token is fetched, and the screen then waits on the presenter's state
 * model. onCreate injects the wrappers, records the screen size and starts every animation
 * together, then tells the presenter the animation length. Each state change passes through
 * onStateChanged. Only once both the animation-end action and the login-navigation action are
 * pending does it either spring in the login layout or move on to the sections screen.
 */
package com.cysabex.view.splash

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Path
import android.graphics.PathMeasure
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.AnimationUtils

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.mvp.base.BaseActivity
import com.cysabex.view.navigation.SectionsNavigationUnit
import com.cysabex.view.sections.SectionsActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId

import kotlinx.android.synthetic.main.activity_splash.*

class SplashActivity : BaseActivity<SplashActivityPresenter, SplashActivityStateModel>() {

    // ANIMATION_LENGTH goes to the presenter as whole milliseconds; SCALE_X and SCALE_Y are the
    // property names ObjectAnimator looks up on the views.
    companion object {
        const val ANIMATION_LENGTH = 1000L
        const val SCALE_X = "scaleX"
        const val SCALE_Y = "scaleY"
    }

    // Screen size in pixels, set in onCreate before setUpAnimation, because every circle's arc
    // bounds are scaled from these values; while they are zero the arcs would collapse toward the
    // origin.
    private var width = 0
    private var height = 0

    // Filled by the view utility component in onCreate; it supplies the presenter, the state model
    // and the string formatter used by this activity.
    private var viewWrapper = SplashActivityViewWrapper()

    private var viewLogicWrapper = SplashActivityViewLogicWrapper()

    // Both injections run before super.onCreate so that viewWrapper already holds the presenter
    // and state model when the base class asks for them through onCreatePresenter and
    // onCreateStateModel.
    override fun onCreate(savedInstanceState: Bundle?) {
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)
        CysaBexApplication.presenterUtilityComponent.inject(viewLogicWrapper)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        width = resources.displayMetrics.widthPixels
        height = resources.displayMetrics.heightPixels

        getFirebaseToken()
        setUpAnimation()
        loginButton.setOnClickListener { presenter.openAuthActivity() }
        // The formatted sign-up text is given presenter::signUpClicked as its click handler;
        // LinkMovementMethod is what lets taps inside the text reach clickable spans.
        viewWrapper.stringFormatterInstance.formatSignUpText(resources, presenter::signUpClicked).apply {
            signUpTv.text = this
            signUpTv.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onCreatePresenter() = viewWrapper.splashActivityPresenter

    override fun onCreateStateModel() = viewWrapper.splashActivityStateModel

    // Navigation is checked first, then the refresh-token action; each check consumes its action
    // only when one is pending.
    override fun onStateChanged(stateModel: SplashActivityStateModel) {
        checkNavigation(stateModel)
        checkRefreshTokenDeadAction(stateModel)
    }

    // Opens the sections screen on the Chats page and finishes the splash so Back does not return
    // to it.
    private fun openSectionsActivity() {
        Intent(this@SplashActivity, SectionsActivity::class.java).apply {
            putExtra("EXTRA_PAGE", SectionsNavigationUnit.SectionPage.Chats)
        }.run {
            startActivity(this)
            finish()
        }
    }

    // The token arrives asynchronously and only a successful, non-empty result reaches the
    // presenter; TextUtils.isEmpty is true for null, so the !! that follows cannot throw.
    private fun getFirebaseToken() {
        FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (task.isSuccessful) {
                        task.result?.token.also {
                            if (!TextUtils.isEmpty(it)) {
                                presenter?.onGotToken(it!!)
                            }
                        }
                    }
                })
    }

    // The logo starts at zero horizontal scale so it stays hidden until its delayed scale
    // animation begins at 500 ms; all animations start in the same frame.
    private fun setUpAnimation() {
        logo.scaleX = 0f
        animateFirstCircle()
        animateSecondCircle()
        animateThirdCircle()
        animateFourthCircle()
        animateLogo()
        presenter.animationStarted(ANIMATION_LENGTH.toInt())
    }

    // If only one of the two actions is pending, nothing is taken and nothing happens; the later
    // state change that completes the pair triggers navigation. The animation-end value is read
    // only to consume it. True means show the login layout, false means go straight to the
    // sections screen.
    private fun checkNavigation(sm: SplashActivityStateModel) {
        sm.loginNavigationAction.let { loginNavigationAction ->
            sm.animationEndsAction.let { animationEndsAction ->
                if (loginNavigationAction.hasAction() && animationEndsAction.hasAction()) {
                    animationEndsAction.get()
                    val navigateToAuth = loginNavigationAction.get()
                    if (navigateToAuth) {
                        animateLayout()
                    } else {
                        openSectionsActivity()
                    }
                }
            }
        }
    }

    // The pending action is taken and its value discarded; no other reaction is made here.
    private fun checkRefreshTokenDeadAction(sm: SplashActivityStateModel) {
        if (sm.refreshTokenDeadAction.hasAction()) {
            sm.refreshTokenDeadAction.get()
        }
    }

    // Below API 24 a ValueAnimator runs from 0 to the arc's length and hands each distance to
    // ValueAnimationListener together with the view and PathMeasure. From API 24 up, an
    // ObjectAnimator drives View.X and View.Y directly along the path. This arc's oval spans from
    // (-d, -d/2) to (0.7w, w), where d is firstCircleSize; with w = 1080 the right and bottom
    // edges are 756 and 1080. It starts at 70° and sweeps 200° counterclockwise.
    private fun animateFirstCircle() {
        val scaleXObjectAnimator = ObjectAnimator.ofFloat(firstCircle, SCALE_X, 0.1f, 1f)
        val scaleYObjectAnimator = ObjectAnimator.ofFloat(firstCircle, SCALE_Y, 0.1f, 1f)
        val circleObjectAnimator: ValueAnimator = if (Build.VERSION.SDK_INT < 24) {
            Path().apply { addArc(-resources.getDimension(R.dimen.firstCircleSize), -resources.getDimension(R.dimen.firstCircleSize) / 2, width * 0.7f, width * 1f, 70f, -200f) }
                    .run {
                        PathMeasure(this, false)
                                .run {
                                    ValueAnimator.ofFloat(0f, this.length)
                                            .apply {
                                                addUpdateListener(ValueAnimationListener(firstCircle, this@run))
                                            }
                                }
                    }
        } else {
            Path()
                    .apply { arcTo(-resources.getDimension(R.dimen.firstCircleSize), -resources.getDimension(R.dimen.firstCircleSize) / 2, width * 0.7f, width * 1f, 70f, -200f, true) }
                    .run { ObjectAnimator.ofFloat(firstCircle, View.X, View.Y, this) }
        }
        // The set's duration of 1000 ms overrides its children's durations, so scale and path
        // motion finish together.
        AnimatorSet().apply {
            duration = 1000
            playTogether(scaleXObjectAnimator, scaleYObjectAnimator, circleObjectAnimator)
            start()
        }
    }

    // The oval's left and top are firstCircleSize/2.1 and firstCircleSize/2, and its bottom
    // reaches past w by half that size; the arc starts at 60° and sweeps 175° counterclockwise.
    private fun animateSecondCircle() {
        val scaleXObjectAnimator = ObjectAnimator.ofFloat(secondCircle, SCALE_X, 0.1f, 1f)
        val scaleYObjectAnimator = ObjectAnimator.ofFloat(secondCircle, SCALE_Y, 0.1f, 1f)
        val circleObjectAnimator: ValueAnimator = if (Build.VERSION.SDK_INT < 24) {
            Path().apply { addArc(resources.getDimension(R.dimen.firstCircleSize) / 2.1f, resources.getDimension(R.dimen.firstCircleSize) / 2f, width * 0.7f, width * 1f + resources.getDimension(R.dimen.firstCircleSize) / 2, 60f, -175f) }
                    .run {
                        PathMeasure(this, false)
                                .run {
                                    ValueAnimator.ofFloat(0f, this.length)
                                            .apply {
                                                addUpdateListener(ValueAnimationListener(secondCircle, this@run))
                                            }
                                }
                    }
        } else {
            Path().apply { arcTo(resources.getDimension(R.dimen.firstCircleSize) / 2.1f, resources.getDimension(R.dimen.firstCircleSize) / 2f, width * 0.7f, width * 1f + resources.getDimension(R.dimen.firstCircleSize) / 2, 60f, -175f, true) }
                    .run { ObjectAnimator.ofFloat(secondCircle, View.X, View.Y, this) }
        }

        AnimatorSet().apply {
            duration = 1000
            playTogether(scaleXObjectAnimator, scaleYObjectAnimator, circleObjectAnimator)
            start()
        }
    }

    // The bottom edge mixes sizes: it uses thirdCircleSize/3, while left and top come from
    // firstCircleSize. The arc starts at 95° and sweeps 180° counterclockwise.
    private fun animateThirdCircle() {
        val scaleXObjectAnimator = ObjectAnimator.ofFloat(thirdCircle, SCALE_X, 0.1f, 1f)
        val scaleYObjectAnimator = ObjectAnimator.ofFloat(thirdCircle, SCALE_Y, 0.1f, 1f)
        val circleObjectAnimator: ValueAnimator = if (Build.VERSION.SDK_INT < 24) {
            Path().apply { addArc(resources.getDimension(R.dimen.firstCircleSize) / 2.1f, resources.getDimension(R.dimen.firstCircleSize) / 4, 0.7f * width, width * 1f + resources.getDimension(R.dimen.thirdCircleSize) / 3, 95f, -180f) }
                    .run {
                        PathMeasure(this, false)
                                .run {
                                    ValueAnimator.ofFloat(0f, this.length)
                                            .apply {
                                                addUpdateListener(ValueAnimationListener(thirdCircle, this@run))
                                            }
                                }
                    }
        } else {
            Path().apply { arcTo(resources.getDimension(R.dimen.firstCircleSize) / 2.1f, resources.getDimension(R.dimen.firstCircleSize) / 4, 0.7f * width, width * 1f + resources.getDimension(R.dimen.thirdCircleSize) / 3, 95f, -180f, true) }
                    .run { ObjectAnimator.ofFloat(thirdCircle, View.X, View.Y, this) }
        }

        AnimatorSet().apply {
            duration = 1000
            playTogether(scaleXObjectAnimator, scaleYObjectAnimator, circleObjectAnimator)
            start()
        }
    }

    // This oval is placed from both width and height. On a 1080×1920 screen, left ≈ 356, top = 576
    // and bottom = 1440. Starting at 180° (the left point) and sweeping -180° passes through 90°,
    // so the circle travels along the lower half.
    private fun animateFourthCircle() {
        val scaleXObjectAnimator = ObjectAnimator.ofFloat(fourthCircle, SCALE_X, 0.1f, 1f)
        val scaleYObjectAnimator = ObjectAnimator.ofFloat(fourthCircle, SCALE_Y, 0.1f, 1f)
        val circleObjectAnimator: ValueAnimator = if (Build.VERSION.SDK_INT < 24) {
            Path().apply { addArc(width * 0.33f, height * 0.3f, width * 1f - resources.getDimension(R.dimen.fourthCircleSize) / 2, height * 0.75f, 180f, -180f) }
                    .run {
                        PathMeasure(this, false)
                                .run {
                                    ValueAnimator.ofFloat(0f, this.length)
                                            .apply {
                                                addUpdateListener(ValueAnimationListener(fourthCircle, this@run))
                                            }
                                }
                    }
        } else {
            Path().apply { arcTo(width * 0.33f, height * 0.3f, width * 1f - resources.getDimension(R.dimen.fourthCircleSize) / 2, height * 0.75f, 180f, -180f, true) }
                    .run { ObjectAnimator.ofFloat(fourthCircle, View.X, View.Y, this) }
        }

        AnimatorSet().apply {
            duration = 1000
            playTogether(scaleXObjectAnimator, scaleYObjectAnimator, circleObjectAnimator)
            start()
        }
    }

    // Timeline: the logo rotates for 800 ms, scales over 400 ms after a 500 ms delay (ending at
    // 900 ms), and the caption fades in from 800 ms to 1300 ms, past ANIMATION_LENGTH.
    private fun animateLogo() {
        val scaleXObjectAnimator = ObjectAnimator.ofFloat(logo, SCALE_X, 0.1f, 1f)
        val scaleYObjectAnimator = ObjectAnimator.ofFloat(logo, SCALE_Y, 0.1f, 1f)
        val alphaAnimator = ObjectAnimator.ofFloat(enjoyWithFriendTextView, "alpha", 0.0f, 1.0f)
        alphaAnimator.duration = 500
        alphaAnimator.startDelay = 800
        val rotationAnim = AnimationUtils.loadAnimation(this, R.anim.rotate)
        rotationAnim.duration = 800
        AnimatorSet().apply {
            duration = 400
            startDelay = 500
            playTogether(scaleXObjectAnimator, scaleYObjectAnimator)
            start()
        }
        alphaAnimator.start()
        logo.startAnimation(rotationAnim)
    }

    private fun animateLayout() {
        // The spring drives loginLayoot's translationY toward a final position of 15 px; the
        // second spring brings loginButton's horizontal scale toward 1.
        val springAnim = SpringAnimation(loginLayoot, DynamicAnimation.TRANSLATION_Y, 15f)
        springAnim.start()
        val springAnim2 = SpringAnimation(loginButton, DynamicAnimation.SCALE_X, 1f)
        springAnim.start()
        // Handler() binds to the calling thread's looper, so the button spring starts on the UI
        // thread 333 ms after the layout spring.
        Handler().postDelayed({ springAnim2.start() }, 333)
    }

}
