// Stand-in for the host's crash-analysis visit path: the fragments a user passes through, written to the log.
package com.calbedor.ahcrashanalysis.tracer;

import android.util.Log;

import org.aspectj.lang.JoinPoint;

public class VisitPathTracer {
    private static final VisitPathTracer INSTANCE = new VisitPathTracer();

    public static VisitPathTracer aspectOf() {
        return INSTANCE;
    }

    public void onFragmentCreateBefore(JoinPoint joinPoint) {
        Log.i("VisitPathTracer", "create " + joinPoint.getThis());
    }

    public void onFragmentResumeBefore(JoinPoint joinPoint) {
        Log.i("VisitPathTracer", "resume " + joinPoint.getThis());
    }
}
