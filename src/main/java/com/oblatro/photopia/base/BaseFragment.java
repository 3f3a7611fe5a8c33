package com.oblatro.photopia.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

/**
 * A fragment that inflates its layout and binds it, like BaseActivity, with the ViewBinding class
 * named as its type argument (T.bind(view), by reflection).
 */
public class BaseFragment<T extends ViewBinding> extends Fragment {

    public T mBinding;

    public BaseFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A subclass of a subclass (MineFragment extends AboutFragment) finds the type argument
        // further up.
        Class<?> c = getClass();
        // Walks up to the first superclass that has type arguments, and takes its first argument
        // as the binding class. That first argument must be the ViewBinding, or the bind lookup
        // below fails.
        while (!(c.getGenericSuperclass() instanceof ParameterizedType)) {
            c = c.getSuperclass();
        }
        Class<?> clazz = (Class<?>) ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // bind(View) is a static method of the generated binding, so it is invoked with a null
            // receiver.
            mBinding = (T) clazz.getDeclaredMethod("bind", View.class).invoke(null, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot bind " + clazz.getSimpleName(), e);
        }
    }

    /**
     * Adds to the existing top margin, so repeated calls accumulate.
     */
    public void addMarginTop(View v, int topMargin) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // Other LayoutParams have no margins, so the view keeps its layout and the call only
        // re-applies the same params.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin += topMargin;
        }
        // Changing the params object alone does not request a layout; setting it again does.
        v.setLayoutParams(params);
    }

    /**
     * Adds to the existing left margin, so repeated calls accumulate.
     */
    public void addMarginLeft(View v, int leftMargin) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).leftMargin += leftMargin;
        }
        v.setLayoutParams(params);
    }

    /**
     * Adds to the current bottom padding, so repeated calls accumulate.
     */
    public void addPaddingBottom(View v, int bottomPadding) {
        // A negative value takes padding away.
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom() + bottomPadding);
    }
}
