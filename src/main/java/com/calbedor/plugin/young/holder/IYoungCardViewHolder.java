/*
 * Lets an object hand out its card holder, typed as a YoungBaseCardViewHolder subclass.
 */
package com.calbedor.plugin.young.holder;

public interface IYoungCardViewHolder <T extends YoungBaseCardViewHolder>
{
    T getViewHolder();
}
