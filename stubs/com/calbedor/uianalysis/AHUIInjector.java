// Stand-in for the host's UI analysis aspect: its around advice for a fragment's onCreateView proceeds with the
// woven closure's join point and hands back the view it builds.
package com.calbedor.uianalysis;

import android.util.Log;
import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;

public class AHUIInjector {
    private static final AHUIInjector INSTANCE = new AHUIInjector();

    public static AHUIInjector aspectOf() {
        return INSTANCE;
    }

    public View aroundAllFragmentCreateView(ProceedingJoinPoint joinPoint) {
        try {
            View view = (View) joinPoint.proceed();
            Log.i("AHUIInjector", "view created: " + joinPoint.getSignature());
            return view;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }
}
