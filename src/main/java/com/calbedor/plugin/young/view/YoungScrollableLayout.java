/*
 * Tells a shared AHNestedScrollTool, on every move event, whether this layout can be pulled down
 * right now (canPtr), so the tool can decide how nested pull-down scrolling is handled. The tool
 * is bound to this view once the view is attached to a window.
 */
package com.calbedor.plugin.young.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.calbedor.commonlib.view.refreshableview.AHNestedScrollTool;
import com.calbedor.mainlib.business.view.scrolllayout.ScrollableLayout;

public class YoungScrollableLayout extends ScrollableLayout {
	private AHNestedScrollTool mAHNestedScrollTool =new AHNestedScrollTool() ;

	public YoungScrollableLayout(Context context) {
		super(context);
	}

	public YoungScrollableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public YoungScrollableLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The tool needs this view as its nested child before dispatchTouchEvent starts passing it
		// pull-down requests.
		mAHNestedScrollTool.setNestedChildViewGroup(this);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		// Only move events update the tool; down, up and cancel skip it, and the super dispatch
		// runs for every event either way.
		if(action==MotionEvent.ACTION_MOVE){
			if(canPtr()){
				mAHNestedScrollTool.onRequestPullDownScroll(true);
			}else{
				mAHNestedScrollTool.onRequestPullDownScroll(false);
			}
		}
		
		return super.dispatchTouchEvent(ev);
	}

}
