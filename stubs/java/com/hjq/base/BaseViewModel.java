/** Stand-in for the app's com.hjq.base.BaseViewModel (not in any served library): written from the app's calls. */
package com.hjq.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * View model whose requests are bound to {@link #getLifecycleOwner()}: a lifecycle that is RESUMED
 * from {@link #observer(LifecycleOwner)} until the observed owner is destroyed or the model is cleared.
 */
public class BaseViewModel extends AndroidViewModel {

    private final LifecycleOwner mLifecycleOwner = new LifecycleOwner() {
        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return mRegistry;
        }
    };

    private LifecycleRegistry mRegistry = LifecycleRegistry.createUnsafe(mLifecycleOwner);
    private LifecycleOwner mObserved;

    private final LifecycleEventObserver mOwnerObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this.mOwnerObserver);
            if (source == mObserved) {
                mObserved = null;
                destroyRegistry();
            }
        }
    };

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** Binds this model's requests to the owner: they live while the owner is not destroyed. */
    public void observer(LifecycleOwner owner) {
        if (mObserved != null) {
            mObserved.getLifecycle().removeObserver(mOwnerObserver);
        }
        mObserved = owner;
        if (mRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            mRegistry = LifecycleRegistry.createUnsafe(mLifecycleOwner);
        }
        if (owner == null || owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            mObserved = null;
            return;
        }
        mRegistry.setCurrentState(Lifecycle.State.RESUMED);
        owner.getLifecycle().addObserver(mOwnerObserver);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mObserved != null) {
            mObserved.getLifecycle().removeObserver(mOwnerObserver);
            mObserved = null;
        }
        destroyRegistry();
    }

    private void destroyRegistry() {
        if (mRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            mRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        }
    }
}
