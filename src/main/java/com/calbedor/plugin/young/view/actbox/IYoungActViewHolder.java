/*
 * Lets an activity card view hand out its cached view holder.
 */
package com.calbedor.plugin.young.view.actbox;

public interface IYoungActViewHolder<T> {
    public T getViewHolder();
}
