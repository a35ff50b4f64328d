/*
 * Holds a static init hook for IM setup; calling it has no effect.
 */
package qiso.czc.im.setup;

public class ImSetup {

    /**
     * 初始化入口，目前不执行任何操作
     */
    public static void init() {
    }
}
