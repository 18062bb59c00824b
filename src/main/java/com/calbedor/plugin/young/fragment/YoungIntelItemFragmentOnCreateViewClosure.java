/*
 * AroundClosure whose run unpacks its stored state array into fragment, inflater, container,
 * bundle and join point, then calls YoungIntelItemFragment.onCreateView_aroundBody0. The array
 * order must match these casts.
 */
package com.calbedor.plugin.young.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class   YoungIntelItemFragmentOnCreateViewClosure     extends AroundClosure {
    public YoungIntelItemFragmentOnCreateViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = super.state;
        return YoungIntelItemFragment.onCreateView_aroundBody0((YoungIntelItemFragment)state[0], (LayoutInflater)state[1], (ViewGroup)state[2], (Bundle)state[3], (JoinPoint)state[4]);
    }
}
