/*
 * Binds the activity_main layout to typed fields for its bottom navigation bar and its fragment
 * container. inflate creates the tree without attaching it and passes it to bind. bind resolves
 * both views under the root and returns a binding only when both are found. The root is cast to
 * ConstraintLayout, so a root of another type fails with ClassCastException at that cast.
 */
package com.landenex.kiosko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.landenex.kiosko.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import unnamed.ViewLookup;

/**
 * Enlace de vista para el layout activity_main.
 */
public final class ActivityMainBinding {
    private final ConstraintLayout rootView;

    public final BottomNavigationView bottomNavigationView;

    public final FragmentContainerView navHostFragment;

    /**
     * Inflates with no parent and no attachment, so the returned root carries no layout parameters
     * from a container.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
            return inflate(inflater, null, false);
        }

    /**
     * Returns the same object as getRootLayout, typed as a plain View.
     */
    public View getRoot() {
            return getRootLayout();
        }

    public static ActivityMainBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
                            View root = inflater.inflate(R.layout.activity_main, parent, false);
                            if (attachToParent) {
                                parent.addView(root);
                            }
                            return bind(root);
                        }

    public ConstraintLayout getRootLayout() {
                        return rootView;
                    }

    private ActivityMainBinding(ConstraintLayout rootView,
            BottomNavigationView bottomNavigationView,
            FragmentContainerView navHostFragment) {
                    this.rootView = rootView;
                    this.bottomNavigationView = bottomNavigationView;
                    this.navHostFragment = navHostFragment;
                }

    public static ActivityMainBinding bind(View rootView) {
                        int id;
                        // Lookups run in field order: bottomNavigationView, then navHostFragment.
                        // The first null breaks out and skips the rest. id is left pointing at the
                        // missing view, so getResourceName can put its resource name into the
                        // NullPointerException message.
                        missingId: {
                            id = R.id.bottomNavigationView;
                            BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewLookup.findChildViewById(rootView, id);
                            if (bottomNavigationView == null) {
                                break missingId;
                            }

                            id = R.id.navHostFragment;
                            FragmentContainerView navHostFragment = (FragmentContainerView) ViewLookup.findChildViewById(rootView, id);
                            if (navHostFragment == null) {
                                break missingId;
                            }

                            return new ActivityMainBinding((ConstraintLayout) rootView,
                                    bottomNavigationView, navHostFragment);
                        }
                        String missingId = rootView.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
}
