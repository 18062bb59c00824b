/*
 * AroundClosure whose run reads the five values captured at construction (fragment, inflater,
 * container, bundle, join point) and calls YoungFragment.onCreateView_aroundBody0. Slot order must
 * match the caller's array.
 */
package com.calbedor.plugin.young.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class   YoungFragmentOnCreateViewClosure     extends AroundClosure {
    public YoungFragmentOnCreateViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = super.state;
        return YoungFragment.onCreateView_aroundBody0((YoungFragment)state[0], (LayoutInflater)state[1], (ViewGroup)state[2], (Bundle)state[3], (JoinPoint)state[4]);
    }
}
