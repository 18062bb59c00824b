// Stand-in for the host network library: where a delivered result came from.
package com.calbedor.net.core;

public enum EDataFrom {
    FromNet, FromCache
}
