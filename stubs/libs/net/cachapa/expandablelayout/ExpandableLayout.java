/*
 * Stand-in for the unserved library net.cachapa.expandablelayout: a FrameLayout whose height runs
 * between nothing (collapsed, the state it is inflated in) and its content's height (expanded).
 * setExpanded animates the change while the layout is attached to a window, and applies it at once
 * otherwise (e.g. when a list binds it).
 */
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

public class ExpandableLayout extends FrameLayout {

    private static final long DURATION_MS = 300;

    /** 0 when collapsed, 1 when expanded, in between while animating. */
    private float expansion;
    private boolean expanded;
    private ValueAnimator animator;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes are ignored in this stub: it always starts collapsed, animates for a
        // fixed 300 ms and scales only its height. The library reads el_expanded, el_duration,
        // el_parallax and android:orientation from the layout XML.
        setVisibility(GONE);
    }

    public void setExpanded(boolean expand) {
        if (expand == expanded) {
            return;
        }
        expanded = expand;
        float target = expand ? 1f : 0f;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!ViewCompat.isAttachedToWindow(this)) {
            setExpansion(target);
            return;
        }
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setExpansion((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setExpansion(float expansion) {
        this.expansion = expansion;
        setVisibility(expansion == 0f ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }

    @Override
    protected void onDetachedFromWindow() {
        // An animation cut short by a detach ends in its target state.
        if (animator != null) {
            animator.cancel();
            animator = null;
            setExpansion(expanded ? 1f : 0f);
        }
        super.onDetachedFromWindow();
    }
}
