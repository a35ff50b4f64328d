/*
 * An empty subclass of PlainStringCallback that adds nothing to its parent.
 */
package qiso.czc.utils.common;

import api.callback.PlainStringCallback;

class BaseUtilsHelper extends PlainStringCallback {

}
