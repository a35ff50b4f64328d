/*
 * Empty interface that PagedPresenter implements; it adds nothing to BasePresenter.
 */
package qiso.czc.live;

public interface PagedView extends BasePresenter {
}
