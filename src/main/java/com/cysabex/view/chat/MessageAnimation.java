/*
 * Item animator for the chat list that animates only insertions: a new row starts 50 pixels lower
 * and transparent, then slides up and fades in. animateAdd and animateRemove queue holders, and
 * runPendingAnimations, called later by RecyclerView, drains both queues. Removals are reported
 * finished at once, and additions run after a delay equal to the remove duration. Moves and
 * changes are reported finished as soon as they are requested, with no motion.
 */
package com.cysabex.view.chat;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

public class MessageAnimation extends SimpleItemAnimator {
  private List<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
  private List<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();

  @Override
  public void runPendingAnimations() {
    // The queues are swapped for new lists before running, so holders queued while these
    // animations run go into the next batch rather than into the lists being iterated.
    final List<RecyclerView.ViewHolder> additionsTmp = pendingAdditions;
    List<RecyclerView.ViewHolder> removalsTmp = pendingRemovals;

    pendingAdditions = new ArrayList<>();
    pendingRemovals = new ArrayList<>();

    for (RecyclerView.ViewHolder holder : removalsTmp) {
      animateRemoveImpl(holder);
    }

    removalsTmp.clear();

    if (!additionsTmp.isEmpty()) {
      Runnable adder = new Runnable() {
        @Override
        public void run() {
          for (RecyclerView.ViewHolder h : additionsTmp) {
            animateAddImpl(h);
          }
          additionsTmp.clear();
        }
      };

      // Additions start once the remove duration has passed
      ViewCompat.postOnAnimationDelayed(additionsTmp.get(0).itemView, adder, getRemoveDuration());
    }
  }

  @Override
  public boolean animateAdd(RecyclerView.ViewHolder holder) {
    pendingAdditions.add(holder);
    // Returning true below asks RecyclerView to call runPendingAnimations. The row is moved to its
    // start offset and zero alpha first, so it is not drawn in its final place before the slide
    // begins.
    holder.itemView.setTranslationY(50);
    holder.itemView.setAlpha(0);
    return true;
  }

  @Override
  public boolean animateRemove(RecyclerView.ViewHolder holder) {
    pendingRemovals.add(holder);
    return true;
  }

  private void animateAddImpl(final RecyclerView.ViewHolder holder) {
    final ViewPropertyAnimatorCompat animator = ViewCompat.animate(holder.itemView);
    animator.translationY(0)
        .alpha(1)
        .setDuration(getAddDuration())
        .setInterpolator(new DecelerateInterpolator())
        .setListener(new ViewPropertyAnimatorListener() {
          @Override
          public void onAnimationStart(View view) {
            dispatchAddStarting(holder);
          }

          @Override
          public void onAnimationEnd(final View view) {
            // The listener is cleared before dispatching because ViewCompat.animate returns the
            // view's shared animator. Without this, a reused row would keep firing this holder's
            // callbacks.
            animator.setListener(null);
            dispatchAddFinished(holder);
            view.setTranslationY(0);
            view.setAlpha(1);
          }

          @Override
          public void onAnimationCancel(View view) {
          }
        })
        .start();
  }

  /**
   * There is no visual removal: the holder is reported finished at once, so the row disappears
   * immediately.
   */
  private void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
    dispatchRemoveFinished(holder);
  }

  @Override
  public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY,
      int toX, int toY) {
    dispatchMoveFinished(holder);
    // Returning false tells RecyclerView that no runPendingAnimations call is needed for this
    // move.
    return false;
  }

  @Override
  public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
      int fromLeft, int fromTop, int toLeft, int toTop) {
    if (newHolder != null) dispatchChangeFinished(newHolder, false);
    dispatchChangeFinished(oldHolder, true);
    return false;
  }

  @Override
  public void endAnimation(RecyclerView.ViewHolder item) {

  }

  @Override
  public void endAnimations() {

  }

  @Override
  public boolean isRunning() {
    return false;
  }
}
