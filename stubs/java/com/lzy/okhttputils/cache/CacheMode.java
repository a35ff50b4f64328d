// Stand-in for the okhttputils library's cache mode; this stand-in never caches, every request goes to the network.
package com.lzy.okhttputils.cache;

public enum CacheMode {
    NO_CACHE
}
