package unnamed;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Starts a pending transition on the next pre-draw of sceneRoot, or tears it down if the root
 * detaches first. Both callbacks unregister this listener, so it runs at most once.
 */
public final class TransitionPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public ViewTransition transition;
    public ViewGroup sceneRoot;

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        ViewTreeObserver viewTreeObserver = this.sceneRoot.getViewTreeObserver();
        viewTreeObserver.removeOnPreDrawListener(this);
        this.sceneRoot.removeOnAttachStateChangeListener(this);
        // Removing the root from the pending list also makes a later onPreDraw take the early
        // return.
        TransitionManagerCompat.runningTransitions.remove(this.sceneRoot);
        ArrayList runningTransitions = (ArrayList) TransitionManagerCompat.getRunningTransitionsMap().getOrDefault(this.sceneRoot, null);
        if (runningTransitions != null && runningTransitions.size() > 0) {
            Iterator iterator = runningTransitions.iterator();

            while (iterator.hasNext()) {
                ViewTransition transition0 = (ViewTransition) iterator.next();
                transition0.pause(this.sceneRoot);
            }
        }

        this.transition.end(true);
    }

    @Override
    public final boolean onPreDraw() {
        ViewTreeObserver vto;
        ViewGroup currentScene = this.sceneRoot;
        vto = currentScene.getViewTreeObserver();
        vto.removeOnPreDrawListener(this);
        currentScene.removeOnAttachStateChangeListener(this);
        ArrayList runningTransitions = TransitionManagerCompat.runningTransitions;
        ViewGroup target = this.sceneRoot;
        boolean canceled;
        // If the root is no longer pending, the transition was cancelled and does not start.
        // Returning true still lets the frame draw.
        canceled = !runningTransitions.remove(target);
        if (canceled) {
            return true;
        } else {
            IndexedArrayMap runningTransitions0 = TransitionManagerCompat.getRunningTransitionsMap();
            ArrayList currentTransitions = (ArrayList) runningTransitions0.getOrDefault(target, null);
            ArrayList previousTransitions = null;
            // The per-root list is created lazily. Earlier transitions are copied before this one
            // is added, so only they are paused below.
            if (currentTransitions == null) {
                currentTransitions = new ArrayList();
                runningTransitions0.put(target, currentTransitions);
            } else if (currentTransitions.size() > 0) {
                previousTransitions = new ArrayList(currentTransitions);
            }

            ViewTransition transitionA = transition;

            currentTransitions.add(transitionA);
            transitionA.addListener(new TransitionEndListener(this, runningTransitions0));
            transition.captureValues(target, false);
            if (previousTransitions != null) {
                Iterator iterator1 = previousTransitions.iterator();

                while (iterator1.hasNext()) {
                    ViewTransition transition1 = (ViewTransition) iterator1.next();
                    transition1.pause(target);
                }
            }

            transitionA.startValuesList = new ArrayList();
            transitionA.endValuesList = new ArrayList();
            ProductDao oldScene = transition.startValues;
            ProductDao scene = transition.endValues;
            // Copies of the captured maps, so matching can remove entries without changing the
            // captured scenes.
            BaseArrayMap unmatchedStartValues = new IndexedArrayMap((IndexedArrayMap) oldScene.items);
            BaseArrayMap unmatchedEndValues = new IndexedArrayMap((IndexedArrayMap) scene.items);

            // Passes run in matchOrder order, and every match is removed from the unmatched maps,
            // so a view is paired at most once. Values not handled below are skipped.
            for (int q = 0; q < transition.matchOrder.length; ++q) {
                int i3 = transition.matchOrder[q];
                LongMap startItemIds;
                int startItemId;
                View startView;
                long startItemIdA;
                View endView;
                CapturedValues startValues;
                CapturedValues endValues;
                LongMap endItemIds;
                switch (i3) {
                    case 1:
                        // Walks backwards because removeAt shifts the later indices.
                        for (i3 = unmatchedStartValues.count - 1; i3 >= 0; --i3) {
                            View startViewA = (View) unmatchedStartValues.keyAt(i3);
                            if (startViewA != null && transition.isValidTarget(startViewA)) {
                                CapturedValues endValuesx = (CapturedValues) unmatchedEndValues.remove(startViewA);
                                if (endValuesx != null && transition.isValidTarget(endValuesx.view)) {
                                    CapturedValues startValuesx = (CapturedValues) unmatchedStartValues.removeAt(i3);
                                    transition.startValuesList.add(startValuesx);
                                    transition.endValuesList.add(endValuesx);
                                }
                            }
                        }
                        break;
                    case 2:
                        BaseArrayMap startIdValues = (IndexedArrayMap) oldScene.extra;
                        BaseArrayMap endIdValues = (IndexedArrayMap) scene.extra;
                        startItemId = startIdValues.count;

                        for (i3 = 0; i3 < startItemId; ++i3) {
                            startView = (View) startIdValues.valueAt(i3);
                            if (startView != null && transition.isValidTarget(startView)) {
                                endView = (View) endIdValues.getOrDefault(startIdValues.keyAt(i3), null);
                                if (endView != null && transition.isValidTarget(endView)) {
                                    startValues = (CapturedValues) unmatchedStartValues.getOrDefault(startView, null);
                                    endValues = (CapturedValues) unmatchedEndValues.getOrDefault(endView, null);
                                    if (startValues != null && endValues != null) {
                                        transition.startValuesList.add(startValues);
                                        transition.endValuesList.add(endValues);
                                        unmatchedStartValues.remove(startView);
                                        unmatchedEndValues.remove(endView);
                                    }
                                }
                            }
                        }
                        break;
                    case 3:
                        SparseArray startIdValues1 = (SparseArray) oldScene.map;
                        SparseArray endIdValues1 = (SparseArray) scene.map;
                        startItemId = startIdValues1.size();

                        for (i3 = 0; i3 < startItemId; ++i3) {
                            startView = (View) startIdValues1.valueAt(i3);
                            if (startView != null && transition.isValidTarget(startView)) {
                                endView = (View) endIdValues1.get(startIdValues1.keyAt(i3));
                                if (endView != null && transition.isValidTarget(endView)) {
                                    startValues = (CapturedValues) unmatchedStartValues.getOrDefault(startView, null);
                                    endValues = (CapturedValues) unmatchedEndValues.getOrDefault(endView, null);
                                    if (startValues != null && endValues != null) {
                                        transition.startValuesList.add(startValues);
                                        transition.endValuesList.add(endValues);
                                        unmatchedStartValues.remove(startView);
                                        unmatchedEndValues.remove(endView);
                                    }
                                }
                            }
                        }
                        break;
                    case 4:
                        startItemIds = (LongMap) oldScene.lookup;
                        startItemId = startItemIds.size();

                        for (i3 = 0; i3 < startItemId; ++i3) {
                            View startViewx = (View) startItemIds.valueAt(i3);
                            if (startViewx != null && transition.isValidTarget(startViewx)) {
                                startItemIdA = startItemIds.keyAt(i3);
                                endItemIds = (LongMap) scene.lookup;
                                endView = (View) endItemIds.get(startItemIdA, null);
                                if (endView != null && transition.isValidTarget(endView)) {
                                    startValues = (CapturedValues) unmatchedStartValues.getOrDefault(startViewx, null);
                                    endValues = (CapturedValues) unmatchedEndValues.getOrDefault(endView, null);
                                    if (startValues != null && endValues != null) {
                                        transition.startValuesList.add(startValues);
                                        transition.endValuesList.add(endValues);
                                        unmatchedStartValues.remove(startViewx);
                                        unmatchedEndValues.remove(endView);
                                    }
                                }
                            }
                        }
                }
            }

            // Leftovers are paired with null, so start and end lists always have the same length
            // and each index holds one pair.
            for (int q = 0; q < unmatchedStartValues.count; ++q) {
                CapturedValues startValuesX = (CapturedValues) unmatchedStartValues.valueAt(q);
                if (transition.isValidTarget(startValuesX.view)) {
                    transition.startValuesList.add(startValuesX);
                    transition.endValuesList.add(null);
                }
            }

            for (int q = 0; q < unmatchedEndValues.count; ++q) {
                CapturedValues endValuesX = (CapturedValues) unmatchedEndValues.valueAt(q);
                if (transition.isValidTarget(endValuesX.view)) {
                    transition.endValuesList.add(endValuesX);
                    transition.startValuesList.add(null);
                }
            }

            BaseArrayMap runningAnimators = ViewTransition.getRunningAnimators();
            int i3 = runningAnimators.count;
            WindowId windowId = target.getWindowId();

            Animator animator;
            // Walks backwards because remove can shift later indices. Only animators of views in
            // this root's window are considered.
            for (int q = i3 - 1; q >= 0; --q) {
                animator = (Animator) runningAnimators.keyAt(q);
                if (animator != null) {
                    AnimationInfo info = (AnimationInfo) runningAnimators.getOrDefault(animator, null);
                    if (info != null) {
                        View view = info.view;
                        if (view != null && windowId.equals(info.windowId)) {
                            CapturedValues newValues;
                            CapturedValues oldValues = transition.getTransitionValues(view, true);
                            newValues = transition.getMatchedTransitionValues(view, true);
                            // If neither lookup finds the view, its captured end values are used
                            // as a fallback.
                            if (oldValues == null && newValues == null) {
                                newValues = (CapturedValues) ((IndexedArrayMap) transition.endValues.items).getOrDefault(view, null);
                            }

                            if ((oldValues != null || newValues != null) && info.transition.isTransitionRequired(info.values, newValues)) {
                                info.transition.getAnimationHost().getClass();
                                // An animator that has not started is just dropped from the map; a
                                // running or started one is cancelled.
                                if (!animator.isRunning() && !animator.isStarted()) {
                                    runningAnimators.remove(animator);
                                } else {
                                    animator.cancel();
                                }
                            }
                        }
                    }
                }
            }
            transition.createAnimators(target, oldScene, scene, transition.startValuesList, transition.endValuesList);
            transition.runAnimators();
            return true;
        }
    }
}
