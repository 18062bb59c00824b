/*
 * Lets a card view return its cached holder, typed to a YoungBaseCardVH subtype.
 */
package com.calbedor.plugin.young.view.cardbox;

import com.calbedor.plugin.young.holder.YoungBaseCardVH;

public interface YoungICardViewHolder<T extends YoungBaseCardVH> {
    public T getViewHolder();
}
