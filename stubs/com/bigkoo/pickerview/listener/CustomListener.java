// Stand-in for Android-PickerView's CustomListener (com.bigkoo.pickerview is not on Maven Central): hands over the inflated custom layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
