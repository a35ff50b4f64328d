/*
 * Closes the hosting activity when run, and does nothing if the fragment is no longer attached to
 * one.
 */
package qiso.czc.fragment.home;

/**
 * 安装包交给安装程序后关闭当前页
 */
class NewHomeFinishRunnable implements Runnable {
    final NewHomeFragment fragment;

    NewHomeFinishRunnable(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
