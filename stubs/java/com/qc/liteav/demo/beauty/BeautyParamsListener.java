// Stand-in for the LiteAV demo beauty params listener: the beauty settings of o, as the preview screen takes them.
package com.qc.liteav.demo.beauty;

public interface BeautyParamsListener extends o {
}
