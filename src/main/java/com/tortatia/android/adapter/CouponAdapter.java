/*
 * Renders coupons for an order of a given price and decides for each one whether it can be used
 * now. A coupon is usable when its status is 0, the price reaches its priceLimit and the current
 * moment lies between its start and end dates. Only usable rows get the listener set through
 * setOnClickListener, and the coupon is stored as the root view's tag for it. With fromPlace 0 the
 * other unused coupons are greyed out; with any other value they keep their color and are labelled
 * usable or expired.
 */
package com.tortatia.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.adapter.base.QinTongBaseAdapter;
import com.tortatia.android.databinding.ItemCouponBinding;
import com.tortatia.android.model.CouponModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class CouponAdapter extends QinTongBaseAdapter<ItemCouponBinding, CouponModel> {
    private Random random = new Random();
    /**
     * Order amount compared against each coupon's priceLimit.
     */
    private double price;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    private int fromPlace = 0;
    private View.OnClickListener onClickListener;

    public CouponAdapter(Context context, double price) {
        super(context);
        this.price = price;
    }

    public CouponAdapter(Context context, double price, int fromPlace) {
        super(context);
        this.price = price;
        this.fromPlace = fromPlace;
    }

    @Override
    public void setViewData(ItemCouponBinding binding, final int position) {
        binding.setCoupon(getItem(position));
        // -1 means no color has been picked yet. The color is taken from the array by position and
        // written back to the model so it stays the same on later binds; with 4 colors, position 5
        // takes index 1.
        if (getItem(position).getLocal_color() == -1) {
            String[] colors = context.getResources().getStringArray(R.array.coupon_background_color);
            String color = colors[position % colors.length];
            getItem(position).setLocal_color(Color.parseColor(color));
        }
        if (getItem(position).getStatus() == 0) {
            if (price >= getItem(position).getPriceLimit() && varifyDay(getItem(position))) {
                binding.leftView.setBackgroundColor(getItem(position).getLocal_color());
                binding.getRoot().setOnClickListener(onClickListener);
                binding.text.setText("立即使用");
                binding.text.setTextColor(Color.parseColor("#DE1E3D"));
            } else {
                if (fromPlace == 0) {
                    // The listener is cleared explicitly because a recycled row may still hold the
                    // one set for a usable coupon.
                    binding.getRoot().setOnClickListener(null);
                    binding.leftView.setBackgroundColor(context.getResources().getColor(R.color.grayless_text));
                    // A valid date range here means the price limit failed, so the coupon is
                    // labelled unusable rather than expired.
                    if (varifyDay(getItem(position))) {
                        binding.text.setText("不可使用");
                        binding.text.setTextColor(Color.parseColor("#AAAAAA"));
                    } else {
                        binding.text.setText("已过期");
                        binding.text.setTextColor(Color.parseColor("#AAAAAA"));
                    }
                } else {
                    binding.getRoot().setOnClickListener(null);
                    binding.leftView.setBackgroundColor(getItem(position).getLocal_color());
                    if (varifyDay(getItem(position))) {
                        binding.text.setText("可使用");
                        binding.text.setTextColor(Color.parseColor("#AAAAAA"));
                    } else {
                        binding.text.setText("已过期");
                        binding.text.setTextColor(Color.parseColor("#AAAAAA"));
                    }
                }
            }
        } else {
            binding.getRoot().setOnClickListener(null);
            binding.leftView.setBackgroundColor(context.getResources().getColor(R.color.grayless_text));
            binding.text.setText("已使用");
            binding.text.setTextColor(Color.parseColor("#AAAAAA"));
        }
        binding.getRoot().setTag(getItem(position));
    }

    /**
     * Dates parse to midnight, so a coupon already counts as out of range during its end day. A
     * parse failure is printed and treated as out of range, which makes the coupon unusable.
     */
    private boolean varifyDay(CouponModel model) {
        try {
            if (sdf.parse(model.getTimeFrom()).before(new Date())
                    && sdf.parse(model.getTimeTo()).after(new Date())) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_coupon;
    }
}
