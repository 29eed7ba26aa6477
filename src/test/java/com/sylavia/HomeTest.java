/*
 * Robolectric tests of MainActivity's home screen: the category tabs, the first category's product
 * list, the banner and its autoplay, switching to the me tab, and the star icons
 * ProductListAdapter draws. Before each test StandIn is started and a fresh MainActivity is built
 * through setup(). Tests wait on view conditions for replies to arrive, then click views and read
 * the intents that were started.
 */
package com.sylavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylavia.homepage.bean.ProductClassListBean;
import com.sylavia.homepage.fragment.ProductListAdapter;
import com.sylavia.user.ProductDetailActivity;
import com.sylavia.utils.GsonSingle;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity activity;

    @Before
    public void startApp() throws Exception {
        StandIn.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private RecyclerView firstList() throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.home_xrecyclerview);
        // Two children are awaited because the tests read the row at layout position 1, which they
        // expect to be product 1.
        StandIn.waitFor("the first category's products", () -> list.getChildCount() > 1);
        return list;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsCategoriesFirstProductsAndMeTab() throws Exception {
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        // The wait needs a non-null first title as well as three tabs, so a tab count alone is not
        // taken as the titles having arrived.
        StandIn.waitFor("tab titles", () -> tabs.getTabCount() == 3 && tabs.getTabAt(0).getText() != null);
        assertEquals("热门推荐", tabs.getTabAt(0).getText());
        assertEquals("卡通专区", tabs.getTabAt(1).getText());
        assertEquals("飞速专区", tabs.getTabAt(2).getText());
        View row = firstList().findViewHolderForLayoutPosition(1).itemView;
        assertEquals("星光贷", text(row, R.id.product_name_tv));
        // Row limits are expected as lower and upper joined by " - ", so 1000 and 5000 give "1000
        // - 5000".
        assertEquals("1000 - 5000", text(row, R.id.product_limitAmount_tv));
        assertEquals("3 - 12", text(row, R.id.product_limitStage_tv));
        assertEquals("三分钟审批，当天到账", text(row, R.id.product_slogan_tv));
        assertTrue(activity.findViewById(R.id.home_banner).isShown());

        activity.findViewById(R.id.tab_me).performClick();
        // Fragment transactions commit asynchronously, so the main looper is idled before the me
        // tab's views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        TextView phone = activity.findViewById(R.id.phone_num);
        assertTrue(phone.isShown());
        assertEquals("登录/注册", phone.getText().toString());
        activity.findViewById(R.id.tab_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.tablayout).isShown());
    }

    @Test
    public void listRowTapOpensThatProductWithType1() throws Exception {
        // The row at position 1 must open product 1 with type 1.
        firstList().findViewHolderForLayoutPosition(1).itemView.findViewById(R.id.product_list_ll).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("productId", 0));
        assertEquals(1, intent.getIntExtra("type", 0));
    }

    @Test
    public void bannerTapOpensItsProductWithType2AndPlaysEveryThreeSeconds() throws Exception {
        Banner banner = activity.findViewById(R.id.home_banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        StandIn.waitFor("banner pages", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // The first banner page must open product 2 with type 2.
        pager.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("productId", 0));
        assertEquals(2, intent.getIntExtra("type", 0));

        // Autoplay turns every 3 s: at 2.9 s the pager is still on page 0 and 0.1 s later it is on
        // page 1. Two more 3 s steps go to page 2 and then wrap back to 0, since there are three
        // pages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(0, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("wraps round after the last page", 0, pager.getCurrentItem());
    }

    /** star is in half stars: 0 hides all five, odd ends in a half star, 10 fills all five. */
    @Test
    public void starRules() {
        // Gson parses leniently, so the unquoted keys work; only star is set, and every other
        // field keeps its default.
        ProductClassListBean bean = GsonSingle.getGson().fromJson(
                "{data:{list:[{star:0},{star:7},{star:4},{star:10}]}}", ProductClassListBean.class);
        ProductListAdapter adapter = new ProductListAdapter(activity);
        adapter.setDataBeans(bean.getData().getList());
        // Worked through: 7 is three full stars (six halves) plus one half, leaving one empty
        // icon; 4 is two full stars and three empty icons.
        String[] expected = {"-----", "FFFH.", "FF...", "FFFFF"};
        for (int i = 0; i < expected.length; i++) {
            ProductListAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
            adapter.onBindViewHolder(holder, i);
            assertEquals("star " + bean.getData().getList().get(i).getStar(), expected[i], stars(holder.itemView));
        }
        ProductListAdapter.ViewHolder recycled = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // Rebinding one holder in the order 3, 2, 0, 1 checks that each bind resets all five
        // icons. Star 4 after star 10 must empty three icons, and star 7 after star 0 must show
        // them again.
        for (int i : new int[] {3, 2, 0, 1}) {
            adapter.onBindViewHolder(recycled, i);
            assertEquals("recycled, star " + bean.getData().getList().get(i).getStar(), expected[i], stars(recycled.itemView));
        }
    }

    /** F full, H half, . empty, - hidden for each of the five star icons. */
    private static String stars(View row) {
        int[] ids = {R.id.score_01, R.id.score_02, R.id.score_03, R.id.score_04, R.id.score_05};
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            View star = row.findViewById(id);
            // Robolectric's shadow drawable reports the resource it was created from. A hidden
            // icon gives '-' whatever its image, and any image other than full or half counts as
            // empty.
            int res = shadowOf(star.getBackground()).getCreatedFromResId();
            s.append(star.getVisibility() != View.VISIBLE ? '-'
                    : res == R.mipmap.grade_all ? 'F' : res == R.mipmap.grade_half ? 'H' : '.');
        }
        return s.toString();
    }
}
