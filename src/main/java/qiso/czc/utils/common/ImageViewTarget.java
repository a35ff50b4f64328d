/*
 * A generic interface, typed on an ImageView subclass, that declares no methods.
 */
package qiso.czc.utils.common;

import android.widget.ImageView;

public interface ImageViewTarget<T extends ImageView> {}
