/** Stand-in for the app's com.hjq.base.BasicFragment (not in any served library): written from the app's calls. */
package com.hjq.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Fragment whose view comes from its ViewBinding type argument: when {@link #getLayoutId()} is 0 or
 * less, VB's static inflate(LayoutInflater, ViewGroup, boolean) builds the view; a positive layout id
 * is inflated and bound with VB's static bind(View).
 */
public abstract class BasicFragment<VB extends ViewBinding, A extends FragmentActivity>
        extends BaseFragment<A> implements View.OnClickListener {

    private VB mViewBinding;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    protected View createRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        Class<?> bindingClass = bindingClass();
        try {
            if (getLayoutId() > 0) {
                View root = inflater.inflate(getLayoutId(), container, false);
                Method bind = bindingClass.getMethod("bind", View.class);
                mViewBinding = (VB) bind.invoke(null, root);
            } else {
                Method inflate = bindingClass.getMethod("inflate",
                        LayoutInflater.class, ViewGroup.class, boolean.class);
                mViewBinding = (VB) inflate.invoke(null, inflater, container, false);
            }
        } catch (ReflectiveOperationException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            throw new IllegalStateException("Cannot create " + bindingClass.getName(), cause);
        }
        return mViewBinding.getRoot();
    }

    /** The first type argument given to BasicFragment by the subclass chain. */
    private Class<?> bindingClass() {
        Class<?> clazz = getClass();
        while (clazz != null && clazz.getSuperclass() != BasicFragment.class) {
            clazz = clazz.getSuperclass();
        }
        if (clazz != null) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
            }
        }
        throw new IllegalStateException(getClass().getName() + " gives no ViewBinding class to BasicFragment");
    }

    public VB getViewBinding() {
        return mViewBinding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewBinding = null;
    }

    public String getTitle() {
        return "";
    }

    /** Called by the host when this page is hidden by something outside it. */
    public void callPausedByOutside() {
    }

    /** Called by the host when this page is shown again by something outside it. */
    public void callResumeByOutside() {
    }

    /** Creates the view model in this fragment's store and binds it to this fragment. */
    public <T extends ViewModel> T initViewModel(Class<T> clazz) {
        T model = new ViewModelProvider(this).get(clazz);
        if (model instanceof BaseViewModel) {
            ((BaseViewModel) model).observer(this);
        }
        return model;
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View view) {
    }
}
