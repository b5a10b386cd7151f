/*
 * Carries one ProductBean to subscribers of the default EventBus; the product is stored unchecked,
 * null included, and post() delivers this instance itself.
 */
package app.event.core;

import com.s.xxsquare.base.http.bean.respone.ProductBean;

import org.greenrobot.eventbus.EventBus;

public class ProductEvent {
    private ProductBean product;

    public ProductEvent(ProductBean product) {
        this.product = product;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

}
