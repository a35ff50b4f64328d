package qiso.czc.activity.czc_version10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.AdapterView;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import qiso.czc.service.cn.ImageLoaderApplication;
import server.ApiServer;
import start.Screen;

/** The brand tab and the brand pages, as a user runs them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BrandJobsTest {

    static {
        ApiServer.start();
    }

    private final ApiServer server = ApiServer.start();
    private final Screen screen = new Screen();
    private SharedPreferences prefs;

    @Before
    public void host() {
        Screen.host();
        prefs = ImageLoaderApplication.getPreferences();
        prefs.edit().putBoolean("userLoading", true).putString("userId", "1001").putString("userType", "1")
                .putString("longToken", server.store.newToken("1001")).commit();
    }

    private Intent started() {
        return shadowOf(screen.activity).getNextStartedActivity();
    }

    private void tapItem(int id, int position) {
        AdapterView<?> list = (AdapterView<?>) screen.find(id);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        screen.settle();
    }

    @Test
    public void theBrandTabShowsItsSectionsAndOpensThePages() throws Exception {
        screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        screen.click(R.id.find_layout);
        assertTrue(screen.show(), screen.await(() -> screen.find(R.id.page_gridview) != null
                && ((GridView) screen.find(R.id.page_gridview)).getCount() == 5
                && ((GridView) screen.find(R.id.gridview_state_logo)).getCount() == 2));
        tapItem(R.id.gridview_state_logo, 1);
        Intent country = started();
        assertEquals(PresellListGoodsActivity.class.getName(), country.getComponent().getClassName());
        assertEquals("countryId", country.getStringExtra("Kind_IfBrand"));
        assertEquals("2", country.getStringExtra("Kind_Id"));
        tapItem(R.id.page_gridview, 0);
        Intent brand = started();
        assertEquals(List_InformationGoodsActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals("501", brand.getStringExtra("Kind_Id"));
        int[] buttons = {R.id.brand_imvleft, R.id.brand_imvright, R.id.brandpreference_imv, R.id.brand_more};
        Class<?>[] pages = {BrandWeekly_Activity.class, HighQualityBrandActivity.class, BrandPreference_Activity.class, Finder_BrandActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            screen.click(buttons[i]);
            assertEquals(pages[i].getName(), started().getComponent().getClassName());
        }
    }
}
