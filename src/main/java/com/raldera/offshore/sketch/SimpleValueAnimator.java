/*
 * Contract for a timed animation that can be started, checked, cancelled and observed.
 */
package com.raldera.offshore.sketch;

public interface SimpleValueAnimator {
    void startAnimation(long durationInMillis);
    void addAnimatorListener(SimpleValueAnimatorListener animatorListener);
    boolean isAnimationStarted();
    void cancelAnimation();
}
