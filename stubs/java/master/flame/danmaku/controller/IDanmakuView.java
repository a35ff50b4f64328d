// Stand-in for DanmakuFlameMaster (master.flame.danmaku.controller): the bullet-comment view as the app sees it.
package master.flame.danmaku.controller;

public interface IDanmakuView {

    void setVisibility(int visibility);
}
