/*
 * Watches swipe gestures on the favorites list: starting a swipe while the edit button reads "完成"
 * resets per-item selection, the button label, the adapter's selection and mode, and the
 * select-all icon; ending a swipe does nothing.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import qiso.czc.customview.cn.swipelistview.SwipeMenuListView;

class FavoritesSwipeListener implements SwipeMenuListView.OnSwipeListener {
   final FavoritesActivity activity;

   FavoritesSwipeListener(FavoritesActivity activity) {
      this.activity = activity;
   }

   // Leaves edit mode and clears every selection.
   @Override
   public void onSwipeStart(int position) {
      // The button text serves as the edit-mode flag, so a swipe outside edit mode changes
      // nothing.
      if (activity.editButton.getText().equals("完成")) {
         activity.btnLayout.setVisibility(View.GONE);
         activity.editButton.setText("编辑");

         for (int i = 0; i < activity.favorites.size(); ++i) {
            activity.favorites.get(i).setSelect(false);
         }

         activity.adapter.setSelection(0, false);
         activity.adapter.setMode("no");
         activity.adapter.notifyDataSetChanged();
         // The select-all icon and flag are reset together, and only when select-all was on.
         if (activity.selectAll) {
            activity.choseView.setImageResource(R.mipmap.purchass_dots_);
            activity.selectAll = false;
         }
      }

   }

   @Override
   public void onSwipeEnd(int position) {
   }
}
