// Stand-in for the Easemob (hyphenate) message listener type; no Easemob client exists here, so nothing calls it.
package com.hyphenate;

public interface EMMessageListener {
}
