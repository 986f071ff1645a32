/*
 * A bottom sheet for choosing a quantity of a product and whether to pay partly with coin balance,
 * before opening ConfirmProductOrderActivity. onStart loads the product and the rent flag from the
 * arguments into the data binding. The plus and minus buttons change count, keep it between 1 and
 * the product's stock, and write it to the count text; the confirm button reads the quantity back
 * from that text. Selecting the coin option is refused when the logged-in user's total beans are
 * below the product's online coin price.
 */
package com.tortatia.android.dialog;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortatia.android.R;
import com.tortatia.android.activity.order.ConfirmProductOrderActivity;
import com.tortatia.android.commom.BottomBaseDialog;
import com.tortatia.android.databinding.DialogBuyProductBinding;
import com.tortatia.android.manager.UserManager;
import com.tortatia.android.model.ProductModel;
import com.zero.commonLibrary.util.ToastUtils;

public class BuyProductDialog extends BottomBaseDialog implements View.OnClickListener {

    private DialogBuyProductBinding binding;
    private ProductModel model;
    /**
     * The count starts at 1, which is also the lowest value the stepper allows.
     */
    private int count = 1;
    /**
     * Created in onCreateView, so it is ready before any tap reaches onClick.
     */
    private UserManager userManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialogHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_buy_product, container, false);
        binding.add.setOnClickListener(new ClickBtnListener(true));
        binding.sub.setOnClickListener(new ClickBtnListener(false));
        binding.leftView.setOnClickListener(this);
        binding.rightView.setOnClickListener(this);
        binding.qinCoin.setOnClickListener(this);
        userManager = new UserManager(getContext());
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.leftView) {
            dismiss();
        } else if (v == binding.rightView) {
            Intent intent = new Intent(getContext(), ConfirmProductOrderActivity.class);
            intent.putExtra("isRent", binding.getIsRent());
            intent.putExtra("product_detail", binding.getProduct());
            // The quantity is parsed from the text view, not taken from the count field. The two
            // agree because ClickBtnListener writes count into that text after every change.
            intent.putExtra("quantity", Integer.parseInt(binding.count.getText().toString()));
            intent.putExtra("select_qin_coin", binding.qinCoin.isSelected());
            // Unlike the left button, this one leaves the sheet open after starting the confirm
            // screen.
            startActivity(intent);
        } else if (v == binding.qinCoin) {
            // The balance check only applies to a logged-in user who has a summary; otherwise the
            // toggle always goes through. Because the check runs before the toggle, a short
            // balance blocks unselecting as well as selecting.
            if (userManager.hasLogin()
                    && userManager.getLoginUser().getSummaryModel() != null
                    && userManager.getLoginUser().getSummaryModel().getTotalBeans() < binding.getProduct().getOnlineQinCoin()) {
                ToastUtils.show(getContext(), "琴币余额不足");
                return;
            }
            binding.qinCoin.setSelected(!binding.qinCoin.isSelected());
        }
    }

    /**
     * One listener class serves both buttons, and isAdd picks whether a tap adds or subtracts one.
     */
    class ClickBtnListener implements View.OnClickListener {

        private boolean isAdd;

        public ClickBtnListener(boolean isAdd) {
            this.isAdd = isAdd;
        }

        @Override
        public void onClick(View v) {
            if (isAdd) {
                count++;
            } else {
                count--;
            }

            // The count is clamped after each step. With stock 3 and count 3, plus gives 4, which
            // is over 3, so it goes back to 3. With count 1, minus gives 0, which goes back to 1.
            if (count <= 1) {
                count = 1;
            } else if (count > model.getStock()) {
                count = model.getStock();
            }

            binding.count.setText("" + count);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Bundle bundle = getArguments();
        // The arguments must hold a ProductModel under "product_detail". model is assigned here,
        // before the user can tap the stepper that reads its stock.
        model = (ProductModel) bundle.getSerializable("product_detail");
        binding.setProduct(model);
        // The rent flag defaults to false when the argument is absent.
        binding.setIsRent(bundle.getBoolean("isRent", false));
    }
}
