/*
 * Builds a vertical column of ProductView rows, either from billing SkuDetails or from MockProduct
 * entries, and tracks which row is currently selected. Each row reports taps back through
 * onProductSelected, which clears the previous row's check and records the new one.
 * PurchaseActivity reads the choice with getSelectedProduct when buying.
 */
package com.zalvelin.videopoker.iap;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.android.billingclient.api.SkuDetails;
import com.zalvelin.videopoker.R;

import java.util.List;

public class ProductSelectionView extends LinearLayout implements ProductView.ProductListener {

    /**
     * Row whose check indicator is shown; it is set during setup and replaced on each tap.
     */
    private ProductView selectedProduct;

    public ProductSelectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setupMockProducts() {
        List<MockProduct> mockProductList = MockProduct.getMocks();
        for (int i = 0; i < mockProductList.size(); i++) {
            MockProduct product = mockProductList.get(i);
            ProductView productView = new ProductView(getContext());
            addView(productView, createParams());
            productView.setUpMock(product);
            productView.setListener(this);
            // Preselects the second-to-last row. With the five mocks in descending price order, i
            // == 5 - 2 == 3, which is the $4.99 pack 2 row.
            if (i == mockProductList.size() - 2) {
                productView.setSelected(true);
                selectedProduct = productView;
            }
        }
    }

    public void setupProducts(List<SkuDetails> skuDetails) {
        for (int i = 0; i < skuDetails.size(); i++) {

            SkuDetails product = skuDetails.get(i);
            ProductView productView = new ProductView(getContext());
            addView(productView, createParams());
            productView.setProduct(product);
            productView.setListener(this);

            // Same preselection as the mock path: with five products sorted by descending price,
            // index 3, the second cheapest, starts selected.
            if (i == skuDetails.size() - 2) {
                productView.setSelected(true);
                selectedProduct = productView;
            }
        }
    }

    public SkuDetails getSelectedProduct() {
        return selectedProduct.getProduct();
    }

    /**
     * Each row spans the full width, has a fixed height from resources, and has a top margin that
     * spaces it from the row above.
     */
    private LayoutParams createParams() {
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.product_row_height));
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.product_margin_top);
        return layoutParams;
    }

    @Override
    public void onProductSelected(ProductView product) {
        // The tapped row has already called setSelected(true), so this check keeps a second tap on
        // the same row from hiding its own indicator.
        if (!selectedProduct.equals(product)) {
            selectedProduct.unSelect();
        }
        selectedProduct = product;
    }
}
