/*
 * Declares an empty package-private class with no members.
 */
package qiso.czc.adapter.cn.live;

class EmptyPlaceholder {}
