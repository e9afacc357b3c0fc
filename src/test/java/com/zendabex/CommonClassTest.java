/*
 * Checks CommonClass's screen helpers and its phone-field limit under a fixed 360 by 640 dp xxhdpi
 * configuration. The measured width feeds the banner-height helpers, and MobileNoLength is applied
 * several times to one EditText, each call replacing the field's length rule.
 */
package com.zendabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.text.InputFilter;
import android.widget.EditText;

import com.zendabex.comman.utils.allcommon.CommonClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CommonClassTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void helpersFollowTheirRules() {
        CommonClass common = new CommonClass();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Raw pixels of the current display width, not dp.
        int width = common.DeviceWidth(activity);
        // At 360 dp and xxhdpi's density of 3, the width is 360 × 3 = 1080 pixels.
        assertEquals(1080, width);
        assertEquals(683, common.HeightLargeBanner(width));
        assertEquals(452, common.HeightMedBanner(width));
        assertEquals(179, common.HeightSmallBanner(width));
        assertEquals(1228, common.HeightMultipleBanner(width));
        // Adding land swaps the axes, so the width becomes the 640 dp side: 640 × 3 = 1920 pixels.
        RuntimeEnvironment.setQualifiers("+land");
        assertEquals(1920, common.DeviceWidth(activity));

        EditText field = new EditText(activity);
        field.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        field.setText("98765");
        common.MobileNoLength("10", field, 0);
        assertEquals("98765", field.getText().toString());
        // The lowercase letters survive, so MobileNoLength replaced the AllCaps filter rather than
        // adding to it, and the cap of ten cuts twelve letters to ten.
        field.setText("abcdefghijkl");
        assertEquals("abcdefghij", field.getText().toString());
        // Mode 1 with an empty length clears the text, and the field then caps input at 40
        // characters.
        common.MobileNoLength("", field, 1);
        assertEquals("", field.getText().toString());
        field.setText("x".repeat(45));
        assertEquals(40, field.getText().length());
        // A length that is not a number is not caught and reaches the caller as
        // NumberFormatException.
        assertThrows(NumberFormatException.class, () -> common.MobileNoLength("ten", field, 0));
    }
}
