/*
 * Subclass of HomeBannerFragment in the AndroidAnnotations pattern. It keeps the root view so
 * findViewById can look up children, and it tells its OnViewChangedNotifier once that view exists.
 */
package com.app.cornerstore.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeBannerFragmentImpl extends HomeBannerFragment implements HasViews {
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    private View rootView;

    private void injectDependencies(Bundle savedInstanceState) {
    }

    public static HomeBannerFragmentBuilder builder() {
        return new HomeBannerFragmentBuilder();
    }

    @Override
    public View findViewById(int id) {
        // Returns null for any id until onCreateView has stored the root view.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is made current only around onCreate, so anything injected then
        // registers with it. The previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base view setup, so listeners on the notifier can find the child views.
        notifier.notifyViewChanged(this);
    }
}
