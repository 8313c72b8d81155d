package com.m039.base.library;

import android.os.Bundle;

/**
 * Result of one sign-in attempt.
 */
public interface OAuthCallback {

    public void onAuthSucceeded(Bundle data);

    public void onAuthFailed();
}
