/*
 * Checks how TbkHomeAdapter fills one item row from an entity's price and coupon text, running
 * under Robolectric so real row views can be inflated. Each case builds a fresh adapter holding a
 * single entity, creates and binds a holder at position 0 by hand, and reads back the
 * original-price, coupon and after-coupon text views.
 */
package com.norsatra.rebate.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsatra.rebate.R;
import com.norsatra.rebate.network.tbk.FavoritesItemBean.TbkResponseEntity.ResultsEntity.TbkItemEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TbkHomeAdapterTest {

    // Rules: coupon Y of "满X元减Y元" (a decimal Y, or no "元" after it, too), after-coupon price as "#.#", no coupon keeps
    // the price, original price struck through.
    @Test
    public void couponAndAfterCouponPrice() {
        // A set-up activity gives the adapter a themed context for inflating its row layout, and
        // one activity serves all five cases.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Worked case: 59.90 minus coupon 10 gives 49.9, because the "#.#" format drops the
        // trailing zero.
        assertRow(activity, "59.90", "满50元减10元", "10", "49.9");
        assertRow(activity, "30", "满20元减5元", "5", "25");
        // Empty coupon text yields coupon "0" and keeps the price, so 59.90 is shown as 59.9.
        assertRow(activity, "59.90", "", "0", "59.9");
        assertRow(activity, "30", "满20元减2.5元", "2.5", "27.5");
        assertRow(activity, "30", "满20元减5", "5", "25");
    }

    private void assertRow(Activity activity, String price, String couponInfo, String coupon, String after) {
        TbkItemEntity entity = new TbkItemEntity();
        entity.setZk_final_price(price);
        entity.setCoupon_info(couponInfo);
        // The second constructor argument is 0, the same value passed as view type to
        // createViewHolder below.
        TbkHomeAdapter adapter = new TbkHomeAdapter(activity, 0);
        adapter.updateAdapter(Collections.singletonList(entity));
        // Holders are created and bound directly, with no RecyclerView attached, so only the
        // adapter's own binding code runs, and a plain FrameLayout is enough as parent.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 0);
        adapter.bindViewHolder(holder, 0);
        TextView original = holder.itemView.findViewById(R.id.hgi_original_price);
        assertEquals(price, original.getText().toString());
        // Strike-through is checked as one paint flag bit, so other flags set on the view don't
        // change the result.
        assertTrue((original.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(coupon, ((TextView) holder.itemView.findViewById(R.id.hgi_coupon)).getText().toString());
        assertEquals(after, ((TextView) holder.itemView.findViewById(R.id.hgi_after_coupon)).getText().toString());
    }
}
