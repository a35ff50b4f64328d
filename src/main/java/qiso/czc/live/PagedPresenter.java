/*
 * Keeps a page counter that starts at 1; reset and nextPage change it, then call loadPage.
 */
package qiso.czc.live;

public abstract class PagedPresenter implements PagedView {
    private int pageIndex = 1;

    public void reset() {
        pageIndex = 1;
        loadPage(pageIndex);
    }

    public void nextPage() {
        pageIndex++;
        loadPage(pageIndex);
    }

    public abstract void loadPage(int page);


}
