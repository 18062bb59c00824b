/*
 * Packages the arguments of a fragment's onCreateView call so AspectJ around advice can resume the
 * original body later; run unpacks the five state slots and forwards them to
 * onCreateView_aroundBody0, returning its result.
 */
package com.calbedor.plugin.young.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state array holds the fragment, inflater, container, bundle and join point, in that order.
 */
public class YoungOpenEyeVideoFragmentOnCreateViewClosure extends AroundClosure {
    public YoungOpenEyeVideoFragmentOnCreateViewClosure(Object[] args) {
        super(args);
    }

    /**
     * Ignores its argument and uses the array stored at construction.
     */
    public Object run(Object[] args) {
        // Each cast relies on the slot order given in the class comment, and a different order
        // fails with ClassCastException.
        Object[] state = this.state;
        return YoungOpenEyeVideoFragment.onCreateView_aroundBody0((YoungOpenEyeVideoFragment) state[0]
                , (LayoutInflater) state[1]
                , (ViewGroup) state[2]
                , (Bundle) state[3]
                , (JoinPoint) state[4]);
    }
}
