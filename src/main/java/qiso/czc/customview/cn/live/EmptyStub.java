/*
 * Declares an empty package-private class with no members or behavior.
 */
package qiso.czc.customview.cn.live;

class EmptyStub {}
