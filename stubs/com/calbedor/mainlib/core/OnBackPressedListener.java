// Stand-in for the host's back-key hook: true when the page used the back key itself.
package com.calbedor.mainlib.core;

public interface OnBackPressedListener {
    boolean onBackPressed();
}
