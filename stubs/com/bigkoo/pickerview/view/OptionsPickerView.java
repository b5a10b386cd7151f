// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview is not on Maven Central): up to three wheels, linked (each level lists the children of the one before) or independent.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wv1;
    private final WheelView wv2;
    private final WheelView wv3;
    private boolean linkage;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wv1 = wheel("options1");
        wv2 = wheel("options2");
        wv3 = wheel("options3");
        wv1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (linkage) {
                fillLinked(newVal, 0, 0);
            }
        });
        wv2.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (linkage) {
                fillLinked(wv1.getCurrentItem(), newVal, 0);
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linkage = true;
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wv1.setItems(items1);
        fillLinked(0, 0, 0);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linkage = false;
        fill(wv1, options1Items);
        fill(wv2, options2Items);
        fill(wv3, options3Items);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wv1.setCurrentItem(option1);
        if (linkage) {
            fillLinked(wv1.getCurrentItem(), option2, option3);
        } else {
            wv2.setCurrentItem(option2);
            wv3.setCurrentItem(option3);
        }
    }

    public void setTitleText(String text) {
        if (tvTitle != null) {
            tvTitle.setText(text);
        }
    }

    @Override
    public void returnData() {
        // Passes null as the view, where Android-PickerView passes the view that was clicked to
        // confirm.
        mPickerOptions.optionsSelectListener.onOptionsSelect(wv1.getCurrentItem(), wv2.getCurrentItem(), wv3.getCurrentItem(), null);
    }

    private void fillLinked(int option1, int option2, int option3) {
        wv1.setCurrentItem(option1);
        fill(wv2, items2 == null || items2.isEmpty() ? null : items2.get(wv1.getCurrentItem()));
        wv2.setCurrentItem(option2);
        fill(wv3, items3 == null || items3.isEmpty() || items3.get(wv1.getCurrentItem()).isEmpty()
                ? null : items3.get(wv1.getCurrentItem()).get(wv2.getCurrentItem()));
        wv3.setCurrentItem(option3);
    }

    private static void fill(WheelView wheel, List<?> items) {
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        wheel.setItems(items);
    }
}
