/*
 * AroundClosure whose run casts its captured state slots to fragment, inflater, container, bundle
 * and join point, then calls YoungInterestFragment.onCreateView_aroundBody0. The slot order must
 * match the array onCreateView builds.
 */
package com.calbedor.plugin.young.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class   YoungInterestFragmentOnCreateViewClosure     extends AroundClosure {
    public YoungInterestFragmentOnCreateViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = super.state;
        return YoungInterestFragment.onCreateView_aroundBody0((YoungInterestFragment)state[0], (LayoutInflater)state[1], (ViewGroup)state[2], (Bundle)state[3], (JoinPoint)state[4]);
    }
}
