// Stand-in for the LiteAV demo beauty panel listener: the beauty settings of o, as the live screen takes them.
package com.qc.liteav.demo.beauty;

public interface BeautyPanelListener extends o {
}
