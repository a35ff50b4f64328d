/*
 * Empty marker interface that the presenter types in this package extend.
 */
package qiso.czc.live;

public interface BasePresenter {

}
