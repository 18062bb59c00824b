package com.calbedor.plugin.young.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state array holds the fragment, inflater, container, bundle and join point, in that order.
 */
public class OnCreateViewClosure extends AroundClosure {
    public OnCreateViewClosure(Object[] args) {
        super(args);
    }

    /**
     * Ignores its argument and uses the array stored at construction.
     */
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        return YoungOpenEyeVideoFragment.onCreateViewAroundBody((YoungOpenEyeVideoFragment) state[0]
                , (LayoutInflater) state[1]
                , (ViewGroup) state[2]
                , (Bundle) state[3]
                , (JoinPoint) state[4]);
    }
}
