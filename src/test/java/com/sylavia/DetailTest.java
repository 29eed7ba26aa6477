/*
 * Robolectric tests of ProductDetailActivity, its apply action and the ApplyAty records list.
 * Before each test StandIn is started. Each test opens a detail screen through an Intent carrying
 * productId and type extras. Results are read from the views, from ApplyDao's stored Apply rows,
 * from SharedPreferencesUtil, from the service's applyList reply and from the next activity the
 * screen started.
 */
package com.sylavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylavia.homepage.bean.MemberReq;
import com.sylavia.net.Controller;
import com.sylavia.user.MyWebViewActivity;
import com.sylavia.user.ProductDetailActivity;
import com.sylavia.user.apply.Apply;
import com.sylavia.user.apply.ApplyAty;
import com.sylavia.user.apply.ApplyDao;
import com.sylavia.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    @Before
    public void startBackend() throws Exception {
        StandIn.start();
    }

    /**
     * setup() drives the activity through create, start and resume. The wait then treats non-empty
     * product_rate text as the sign that the detail reply has been shown, so callers can read the
     * labels right away.
     */
    private static ProductDetailActivity openDetail(int productId, int type) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("productId", productId).putExtra("type", type);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        StandIn.waitFor("the product's detail", () -> text(detail, R.id.product_rate).length() > 0);
        return detail;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(ProductDetailActivity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Joins the text of each row attached to the list with commas, so rows reading A and B give
     * "A,B". getChildCount counts laid-out rows, not adapter items, so rows that are not laid out
     * are left out.
     */
    private static String rowTexts(RecyclerView list, int textId) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            s.append(i == 0 ? "" : ",").append(text(list.getChildAt(i), textId));
        }
        return s.toString();
    }

    @Test
    public void detailShowsTheProduct() throws Exception {
        // Opens product 2 with type 1. Ranges are expected as lower--upper, the apply conditions
        // one per line, and tags and applicants as comma-joined row texts in row order.
        ProductDetailActivity detail = openDetail(2, 1);
        assertEquals("晨曦借", text(detail, R.id.title_text));
        assertEquals("2000--20000", text(detail, R.id.product_paragraph));
        assertEquals("6--24", text(detail, R.id.product_month));
        assertEquals("0.05%/日", text(detail, R.id.product_rate));
        assertEquals("最快1小时", text(detail, R.id.out_money));
        assertEquals("年满22周岁\n本人身份证\n银行卡\n芝麻分600以上", text(detail, R.id.product_apply_condition));
        assertEquals("低息,无需抵押", rowTexts(detail.findViewById(R.id.recycle_small_tag), R.id.tag_text));
        assertEquals("上班族,自由职业", rowTexts(detail.findViewById(R.id.product_material_science), R.id.applicant_text));
    }

    @Test
    public void applyKeepsRecordPostsBrowseRecordWithTypeAndOpensThePage() throws Exception {
        // Preferences get a number and user_ID 77 before the screen opens; the browse record is
        // later queried for member 77.
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.putDataString("number", "13800000077");
        prefs.putDataInt("user_ID", 77);
        ProductDetailActivity detail = openDetail(2, 2);
        detail.findViewById(R.id.ll_submit).performClick();

        // One tap must store exactly one Apply, found by the product's name, and copy its name,
        // date, logo and id into the preferences; the stored date and the preference date must
        // match exactly.
        List<Apply> records = ApplyDao.getInstance(detail).queryForName("晨曦借");
        assertEquals(1, records.size());
        assertEquals(2, records.get(0).getProduct_id());
        assertEquals("/logo/2.png", records.get(0).getLogo_url());
        assertEquals("晨曦借", prefs.getDataString("name"));
        assertEquals(records.get(0).getDate(), prefs.getDataString("date"));
        assertEquals("/logo/2.png", prefs.getDataString("logoUrl"));
        assertEquals(2, prefs.getDataInt("productId"));

        // A one-element array lets the lambda hand the reply body out, since a lambda can capture
        // only effectively final locals.
        String[] browse = new String[1];
        StandIn.waitFor("the browse record", () -> {
            try {
                browse[0] = Controller.getHttpService().applyList(new MemberReq().setMemberId(77)).execute().body().string();
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            return browse[0].contains("product_id");
        });
        // The browse record must carry the type extra the screen was opened with, 2 here, beside
        // product_id 2.
        assertTrue(browse[0], browse[0].contains("{\"product_id\":2,\"type\":2}"));

        // getNextStartedActivity returns the next started intent and removes it from Robolectric's
        // record. Building MyWebViewActivity from that intent checks the title and page it was
        // given.
        Intent page = shadowOf(detail).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), page.getComponent().getClassName());
        MyWebViewActivity web = Robolectric.buildActivity(MyWebViewActivity.class, page).setup().get();
        assertEquals("晨曦借", ((TextView) web.findViewById(R.id.title_text)).getText().toString());
        WebView webView = web.findViewById(R.id.web_view);
        assertEquals("http://www.example.com/product/2", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void refusedProductClosesTheDialogAndApplyWaitsForTheDetail() throws Exception {
        // Product 99 is opened without a type extra. Once the latest dialog is no longer showing,
        // a tap on apply must start nothing and store no Apply.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("productId", 99);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        StandIn.waitFor("the dialog to close", () -> !ShadowDialog.getLatestDialog().isShowing());
        detail.findViewById(R.id.ll_submit).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals(0, ApplyDao.getInstance(detail).queryAll().size());
    }

    @Test
    public void applyingTwiceToOneProductKeepsOneRecord() throws Exception {
        ProductDetailActivity detail = openDetail(1, 1);
        // Two taps on the same product must leave a single stored record.
        detail.findViewById(R.id.ll_submit).performClick();
        detail.findViewById(R.id.ll_submit).performClick();
        assertEquals(1, ApplyDao.getInstance(detail).queryAll().size());
    }

    @Test
    public void recordsShowNewestFirstAndApplyOpensTheDetailWithType3() throws Exception {
        // Product 1 is applied from type 1, then product 5 from type 2. The list must show product
        // 5 first and product 1 second, and each row is built fresh by getView with no recycled
        // view.
        openDetail(1, 1).findViewById(R.id.ll_submit).performClick();
        openDetail(5, 2).findViewById(R.id.ll_submit).performClick();
        ApplyAty records = Robolectric.buildActivity(ApplyAty.class).setup().get();
        ListView list = records.findViewById(R.id.act_apply_list);
        assertEquals(2, list.getAdapter().getCount());
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("飞鱼速贷", text(newest, R.id.product_name));
        assertTrue(text(newest, R.id.apply_date).startsWith("最后访问时间: "));
        assertEquals("星光贷", text(list.getAdapter().getView(1, null, list), R.id.product_name));

        // Product 5 was applied from type 2, yet tapping its record must open the detail with type
        // 3.
        newest.findViewById(R.id.apply_btn).performClick();
        Intent intent = shadowOf(records).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("productId", 0));
        assertEquals(3, intent.getIntExtra("type", 0));
    }
}
