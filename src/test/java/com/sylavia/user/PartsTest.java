package com.sylavia.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylavia.R;
import com.sylavia.StandIn;
import com.sylavia.eventbus.NameAndDateEvent;
import com.sylavia.homepage.banner.BannerPagerAdapter;
import com.sylavia.homepage.banner.GalleryAdapter;
import com.sylavia.homepage.banner.ViewPagerTransform;
import com.sylavia.homepage.bean.BannerBean;
import com.sylavia.user.apply.Apply;
import com.sylavia.user.apply.ApplyDao;
import com.sylavia.utils.GsonSingle;
import com.sylavia.utils.SharedPreferencesUtil;
import com.sylavia.utils.ToastUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The parts that no screen uses yet, called as their signatures say. */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {
    private Activity activity;
    private final List<Integer> clicked = new ArrayList<>();

    @Before
    public void startActivity() throws Exception {
        StandIn.start();
        // A plain Activity is enough as the context and as the target of started Intents.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listAndBannerAdaptersShowTheirRowsAndReportTaps() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ApplyListRecAdapter records = new ApplyListRecAdapter(activity);
        records.setEvents(Arrays.asList(new NameAndDateEvent("星光贷", "2026-01-01 10:00:00", 1, "/logo/1.png"),
                new NameAndDateEvent("晨曦借", "2026-01-02 10:00:00", 2, "/logo/2.png")));
        records.setApplyClickListener(clicked::add);
        list.setAdapter(records);
        // Attaching the list and idling the looper lets it lay out, so both rows exist as
        // children.
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
        assertEquals("晨曦借", text(list.getChildAt(1), R.id.product_name));
        assertEquals("2026-01-02 10:00:00", text(list.getChildAt(1), R.id.apply_date));
        // The listener receives the row position 1, not the product id 2; this becomes the first
        // entry of clicked.
        list.getChildAt(1).findViewById(R.id.apply_btn).performClick();

        ApplyListAdapter names = new ApplyListAdapter(Arrays.asList("星光贷", "晨曦借"), activity);
        Apply record = new Apply();
        record.setProduct_name("晨曦借");
        record.setProduct_id(2);
        ApplyDao.getInstance(activity).add(record);
        // The row carries only a name, so the productId 2 in the Intent its button starts comes
        // from the record stored in ApplyDao just above.
        View row = names.getView(1, null, list);
        assertEquals("晨曦借", text(row, R.id.product_name));
        row.findViewById(R.id.apply_btn).performClick();
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("productId", 0));

        // Gson's lenient reading in fromJson accepts the unquoted keys and single quotes here.
        List<BannerBean.DataBean> banners = GsonSingle.getGson().fromJson(
                "{data:[{thumbe:'/banner/1.png',product_id:2},{thumbe:'/banner/2.png',product_id:5}]}",
                BannerBean.class).getData();
        GalleryAdapter gallery = new GalleryAdapter(activity);
        gallery.setBannerList(banners);
        gallery.setBannerClickListener((position, bean) -> clicked.add(position));
        assertEquals(2, gallery.getCount());
        // Taps the first gallery item, which adds 0 to clicked.
        gallery.getView(0, null, new FrameLayout(activity)).findViewById(R.id.ll).performClick();

        BannerPagerAdapter pager = new BannerPagerAdapter(activity);
        pager.setBannerList(banners);
        pager.setBannerClickListener((position, bean) -> clicked.add(position));
        FrameLayout container = new FrameLayout(activity);
        // instantiateItem adds the page to the container and returns it; tapping its image reports
        // position 1, completing the list 1, 0, 1.
        View page = (View) pager.instantiateItem(container, 1);
        assertEquals(page, container.getChildAt(0));
        page.findViewById(R.id.headRIV).performClick();
        assertEquals(Arrays.asList(1, 0, 1), clicked);
    }

    @Test
    public void transformToastAndPreferenceLists() throws Exception {
        ViewPagerTransform pager = new ViewPagerTransform(activity);
        View page = new View(activity);
        pager.addView(page);
        // Adding a page sets its scale to 0.8 before any transform runs.
        assertEquals(0.8f, page.getScaleY(), 1e-6);
        ViewPager.PageTransformer transformer = pager.new DepthPageTransformer();
        // Each case pairs a position with its expected value. Outside -1..1 the page stays at 0.8;
        // inside, it grows toward 1, so -0.5 gives 1 - 0.2 × 0.5 = 0.9 and 0.25 gives 0.95. Scale
        // and alpha take the same value.
        float[][] cases = {{-2f, 0.8f}, {-0.5f, 0.9f}, {0f, 1f}, {0.25f, 0.95f}, {1.5f, 0.8f}};
        for (float[] c : cases) {
            transformer.transformPage(page, c[0]);
            assertEquals("scale at " + c[0], c[1], page.getScaleY(), 1e-6);
            assertEquals("alpha at " + c[0], c[1], page.getAlpha(), 1e-6);
        }

        // ToastUtil keeps a toast in the static makeText field; clearing it makes toast1 build one
        // here instead of reusing one tied to an earlier test's context.
        Field cached = ToastUtil.class.getDeclaredField("makeText");
        cached.setAccessible(true);
        cached.set(null, null);
        ToastUtil.toast1(activity, "已复制");
        assertEquals("已复制", text(ShadowToast.getLatestToast().getView(), R.id.toast_text));

        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(activity);
        // The number is written before the lists and read back after them, showing that list
        // writes leave other keys alone; a list key never written yields an empty list.
        prefs.putDataString("number", "13800000077");
        prefs.setDataList("names", Arrays.asList("星光贷", "晨曦借"));
        assertEquals(Arrays.asList("星光贷", "晨曦借"), prefs.getDataList("names", String.class));
        prefs.setDataList("events", Arrays.asList(new NameAndDateEvent("晨曦借", "2026-01-02 10:00:00", 2, "/logo/2.png")));
        assertEquals(2, prefs.getDataList("events", NameAndDateEvent.class).get(0).getProductId());
        assertEquals("13800000077", prefs.getDataString("number"));
        assertEquals(0, prefs.getDataList("nothing", String.class).size());
    }

    @Test
    public void applyDaoQueriesAndDeletes() {
        ApplyDao dao = ApplyDao.getInstance(activity);
        for (String name : new String[] {"星光贷", "晨曦借"}) {
            Apply apply = new Apply();
            apply.setProduct_name(name);
            dao.add(apply);
        }
        // Rows get ids 1 and 2 in insertion order here, so id 3 finds nothing; the user id was
        // never set, so both records match user 0.
        assertEquals("晨曦借", dao.queryForId(2).getProduct_name());
        assertNull(dao.queryForId(3));
        assertEquals(2, dao.queryForUserId(0).size());
        assertEquals(0, dao.queryForUserId(10001).size());
        // Deletes by product name, leaving only the second record.
        dao.deleteOne("星光贷");
        assertEquals(1, dao.queryAll().size());
        assertEquals("晨曦借", dao.queryAll().get(0).getProduct_name());
    }
}
