/*
 * Handles taps on the help-title list. The tapped entry's URL and title go to Home_webActivity
 * with sign "2". An entry whose URL is the empty string opens nothing.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

 class HelperTitleItemClickListener implements AdapterView.OnItemClickListener {
    final User_helper_center_secondActivity activity;

    // 列表条目点击
    HelperTitleItemClickListener(User_helper_center_secondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes helperTitles directly, so the rows must match that list one to one.
        // getUrl must not return null, because equals is called on its result.
        if(activity.helperTitles.get(position).getUrl().equals("")){
            // 没有链接时不跳转
        }else {
            Intent intent = new Intent(activity.context,Home_webActivity.class);// 被调用的子Activity对象
            intent.putExtra("html", activity.helperTitles.get(position).getUrl());//向子Activity传递数据
            intent.putExtra("title", activity.helperTitles.get(position).getTitle());//向子Activity传递数据
            intent.putExtra("sign", "2");//向子Activity传递数据
            activity.startActivity(intent);//调用子Activity
        }
    }
}
