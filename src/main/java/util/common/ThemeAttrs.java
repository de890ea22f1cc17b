/*
 * Holds nine theme attribute resource IDs in a fixed order, so a position in the array identifies
 * one attribute.
 */
package util.common;

import jyfh.xhqb.nkre.R;

public final class ThemeAttrs {
    public static final int[] attrIds = new int[]{R.attr.big_panel_bg_drawable, R.attr.colorBg, R.attr.colorLight,
            R.attr.colorWhite, R.attr.day_drawable, R.attr.mask_drawable, R.attr.moive_button_cover, R.attr.night_drawable,
            R.attr.wheel_bg_drawable};
}
