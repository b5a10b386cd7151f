/*
 * Keeps one shared ThemeManager, reached through its nested holder class, that answers theme
 * queries and resolves theme attributes against a given Context. The mode and base style it
 * returns are fixed values, while colour and resource lookups read the Context's current theme.
 */
package com.s.xxsquare.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import com.s.xxsquare.R;

public class ThemeManager {
    public final static int THEME_NORMAL = 1;
    public final static int THEME_DARK  = 2;
    private final String themeKey = "key_app_theme";

    public static ThemeManager getInstance()
    {
        return ThemeManager.SingletonHoler.getInstance();
    }

    /**
     * Returns THEME_NORMAL on every call.
     */
    public int getCurrentMode(){
        return THEME_NORMAL;
    }

    public int getBaseTheme()
    {
        return R.style.BaseAPPThemeNormal;
    }


    public void setTheme(int currentMode)
    {
    }

    public int resolveColor(int colorAttr, Context context)
    {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(colorAttr, typedValue, true);
        // The one-entry attribute array puts colorAttr at index 0, which is why getColor reads
        // index 0.
        TypedArray a = context.obtainStyledAttributes(new int[] { colorAttr });
        // If the theme gives no colour for colorAttr, the colour R.color.bgColor is returned
        // instead.
        int color = a.getColor(0, context.getResources().getColor(R.color.bgColor));
        // The TypedArray must be recycled once the colour is read and must not be used after this.
        a.recycle();
        return  color;
    }

    public int resolveResourceId(int colorAttr, Context context)
    {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(colorAttr, typedValue, true);
        // Stays 0 when the attribute is not in the theme or resolves to a literal value rather
        // than a resource.
        return typedValue.resourceId;
    }

    private ThemeManager() {
    }

    public static class SingletonHoler {
        private static ThemeManager INSTANCE = new ThemeManager();
        private SingletonHoler() { }
        public static ThemeManager getInstance(){
            return INSTANCE;
        }
    }
}
