// Stand-in for the host's card: it hands out its view holder.
package com.calbedor.mainlib.business.cardbox.nonoperate;

public interface ICardViewHolder_V2<T extends BaseCardViewHolder_V2> {
    T getViewHolder();
}
