// Stand-in for the host's card view holder base: the card's view.
package com.calbedor.mainlib.business.cardbox.nonoperate;

import android.view.View;

public class BaseCardViewHolder_V2 {
    protected final View itemView;

    public BaseCardViewHolder_V2(View itemView) {
        this.itemView = itemView;
    }

    protected void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void resetAllViewState() {
    }
}
