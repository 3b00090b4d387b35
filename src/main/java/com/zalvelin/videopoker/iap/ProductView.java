/*
 * Renders one purchasable pack as a tappable row showing its chip icon, chip award and price, plus
 * a check indicator that follows the view's selected state. Data comes in through setProduct
 * (billing SkuDetails) or setUpMock (MockProduct), and both resolve the icon and award via
 * ProductConstants. A touch-down plays a shrink-and-restore bounce. Halfway through it, the row
 * marks itself selected, pops in the check indicator and notifies its ProductListener, so the
 * parent can deselect the previous row.
 */
package com.zalvelin.videopoker.iap;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.zalvelin.videopoker.R;

public class ProductView extends FrameLayout {

    /**
     * Animation length in milliseconds for both the bounce and the indicator pop; the selection
     * step is posted at half of it, 125 ms.
     */
    public static final int DURATION = 250;
    /**
     * Assigned only by setProduct; setUpMock fills the texts and image without storing anything
     * here.
     */
    private SkuDetails product;
    private ProductListener listener;
    private TextView chipsText;
    private TextView priceText;
    private ImageView chipsImage;
    private View checkIndicator;


    public void setListener(ProductListener listener) {
        this.listener = listener;
    }

    public ProductView(@NonNull Context context) {
        this(context, null);
    }

    public ProductView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates the row layout into this FrameLayout itself, so the child lookups below must
        // come after it; the check indicator starts hidden.
        inflate(context, R.layout.view_product, this);

        checkIndicator = findViewById(R.id.check_indicator);
        checkIndicator.setVisibility(View.INVISIBLE);
        chipsImage = findViewById(R.id.chips);
        chipsText = findViewById(R.id.chipsText);
        priceText = findViewById(R.id.priceText);
    }

    /**
     * Lets the image fill its whole bounds; applied only to the pack 4 and pack 5 icons.
     */
    public void removeImagePadding() {
        chipsImage.setPadding(0, 0, 0, 0);
    }

    public void setUpMock(MockProduct product) {
        chipsImage.setImageResource(ProductConstants.getIconForProduct(product));
        priceText.setText(product.getPrice());
        chipsText.setText("" + ProductConstants.getAwardForProduct(product.getSku()));

        if (product.getSku().equals(ProductConstants.PACK_4_ID) ||
                product.getSku().equals(ProductConstants.PACK_5_ID)){
            removeImagePadding();
        }
    }

    public void setProduct(SkuDetails product) {
        this.product = product;
        chipsImage.setImageResource(ProductConstants.getIconForProduct(product));
        priceText.setText(product.getPrice());
        // The award is shown as plain digits with no grouping, for example 160000 for pack 4.
        chipsText.setText("" + ProductConstants.getAwardForProduct(product.getSku()));

        if (product.getSku().equals(ProductConstants.PACK_4_ID) ||
                product.getSku().equals(ProductConstants.PACK_5_ID)){
            removeImagePadding();
        }

    }

    public SkuDetails getProduct() {
        return product;
    }

    public void unSelect() {
        setSelected(false);
        checkIndicator.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is consumed, so the row reacts on press rather than on release; every
        // other action goes to the default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            scale();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Both scale animators run 1 to 0.9 to 1 over 250 ms, so the row is smallest at the midpoint,
     * when the posted Runnable fires.
     */
    private void scale() {
        playAnimators(DURATION,
                ObjectAnimator.ofFloat(this, SCALE_X, 1, 0.9f, 1),
                ObjectAnimator.ofFloat(this, SCALE_Y, 1, 0.9f, 1)
        );

        postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator indicatorX = ObjectAnimator.ofFloat(checkIndicator, SCALE_X, 0.5f, 1);
                ObjectAnimator indicatorY = ObjectAnimator.ofFloat(checkIndicator, SCALE_Y, 0.5f, 1);
                playAnimators(DURATION, indicatorX, indicatorY);
                setSelected(true);
                // Called without a null check, so setListener must run before the row can be
                // tapped, as both setup methods in ProductSelectionView do.
                listener.onProductSelected(ProductView.this);
            }
        }, DURATION / 2);
    }

    /**
     * Overridden so that each selection change, including unSelect and the preselection during
     * setup, shows or hides the check indicator to match.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        checkIndicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Starts all given animators together with one shared duration.
     */
    private void playAnimators(int duration, Animator... animators) {
        AnimatorSet set = new AnimatorSet();
        set.setDuration(duration);
        set.playTogether(animators);
        set.start();
    }

    public interface ProductListener {
        void onProductSelected(ProductView product);
    }
}
