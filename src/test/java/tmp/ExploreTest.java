package tmp;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import qiso.czc.activity.czc_version10.*;
import qiso.czc.service.cn.ImageLoaderApplication;
import server.ApiServer;
import start.Screen;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    static { ApiServer.start(); }

    void run(Class<?> type, String... extras) {
        ApiServer server = ApiServer.start();
        Screen.host();
        ImageLoaderApplication.getPreferences().edit().putBoolean("userLoading", true).putString("userId", "1001").putString("userType", "1")
                .putString("longToken", server.store.newToken("1001")).commit();
        Screen screen = new Screen();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        int before = server.store.requests.size();
        try {
            screen.open(intent);
            screen.await(() -> false, 1500);
            System.out.println("#### " + type.getSimpleName() + "\n" + screen.show());
        } catch (Throwable t) {
            System.out.println("#### " + type.getSimpleName() + " CRASH");
            t.printStackTrace(System.out);
        }
        System.out.println("requests: " + server.store.requests.subList(before, server.store.requests.size()));
    }

    @Test public void a() { run(BrandWeekly_Activity.class); }
    @Test public void b() { run(Brand_ZoneActivity.class, "ImgUrl", "x", "BrandId", "601"); }
    @Test public void c() { run(All_PrefectureActivity.class); }
    @Test public void d() { run(Finder_BrandActivity.class); }
    @Test public void e() { run(Finder_Brand_WordActivity.class); }
    @Test public void f() { run(Finder_Brand_Word_specialActivity.class, "areaId", "602"); }
    @Test public void g() { run(BrandUnderwear_Activity.class, "categoryId", "2001"); }
    @Test public void h() { run(List_InformationGoodsActivity.class, "Kind_IfBrand", "brandCompanyId", "Kind_Id", "501"); }
    @Test public void i() { run(HighQualityBrandActivity.class); }
    @Test public void j() { run(BrandPreference_Activity.class); }
    @Test public void k() { run(BrandOptimization_Activity.class); }
    @Test public void l() { run(BrandActivity.class); }
    @Test public void m() { run(Finder_ExhibitionActivity.class); }
    @Test public void n() { run(Finder_Exhibition_DetailsActivity.class); }
    @Test public void o() { run(Finder_DistrictActivity.class); }
}
