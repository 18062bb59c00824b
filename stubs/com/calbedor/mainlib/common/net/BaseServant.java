// Stand-in for the host's servant base: the network library's request base as the host's servants use it.
package com.calbedor.mainlib.common.net;

import com.calbedor.net.core.AHBaseServant;

public abstract class BaseServant<T> extends AHBaseServant<T> {
}
