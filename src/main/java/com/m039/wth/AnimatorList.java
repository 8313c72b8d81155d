/*
 * Groups ObjectAnimator instances so they can be started, ended, reversed or polled together. Each
 * bulk call walks the list in insertion order, so an animator added twice gets the call twice.
 */
package com.m039.wth;

import android.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides methods for handling list of animators.
 */
public class AnimatorList {

	List<ObjectAnimator> animators = new ArrayList<ObjectAnimator>();

	/**
	 * Adds animator to list.
	 */
	public void add(ObjectAnimator animator) {
		animators.add(animator);
	}

	/**
	 * Removes all animators from list.
	 */
	public void clear() {
		animators.clear();
	}

	/**
	 * Returns true at the first running animator; an empty list yields false.
	 */
	public boolean isAnyRunning() {
		for (ObjectAnimator anim : animators) {
			if (anim.isRunning()) {
				return true;
			}
		}

		return false;
	}

	public void startAll() {
		for (ObjectAnimator anim : animators) {
			anim.start();
		}
	}

	public void endAll() {
		for (ObjectAnimator anim : animators) {
			anim.end();
		}
	}

	public void reverseAll() {
		for (ObjectAnimator anim : animators) {
			anim.reverse();
		}
	}
}
