/*
 * Builds a TypefaceManager from the application's assets and context, calls every font getter
 * once, and asserts each returns a non-null Typeface. The first and last getters are then called
 * again and must return the same instances. That shows the manager keeps what it loaded instead of
 * making a new Typeface on each call.
 */
package com.raldera.offshore.sketch;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every getter loads its font asset, once. */
@RunWith(RobolectricTestRunner.class)
public class TypefaceManagerTest {

    @Test
    public void everyFontLoadsAndIsCached() {
        Application app = RuntimeEnvironment.getApplication();
        TypefaceManager fonts = new TypefaceManager(app.getAssets(), app);
        // Order matters for the index checks below. Of the 25 entries, the first is Aller_Display
        // and the last, index 24, is Verdana.
        Typeface[] all = {fonts.getAller_Display(), fonts.getAller_Lt(), fonts.getAller_Regular(),
                fonts.getAndale_Mono(), fonts.getApple_Braille(), fonts.getArial_Rounded_Bold(),
                fonts.getArial_Black(), fonts.getArial_Narrow(), fonts.getBaskerville(),
                fonts.getBigCaslon(), fonts.getCaviar_Dreams(), fonts.getChalkboard(),
                fonts.getFutura_Medium(), fonts.getGillSans(), fonts.getKeyboard(),
                fonts.getOstrich_Black(), fonts.getOstrich_Light(), fonts.getOstrich_Regular(),
                fonts.getOswald_Heavy(), fonts.getOswald_Light(), fonts.getOswald_Medium(),
                fonts.getOswald_Regular(), fonts.getOswald_Stencil(),
                fonts.getSystem_San_Francisco_Display_Regular(), fonts.getVerdana()};
        for (Typeface typeface : all) {
            assertNotNull(typeface);
        }
        assertSame(all[0], fonts.getAller_Display());
        assertSame(all[24], fonts.getVerdana());
    }
}
