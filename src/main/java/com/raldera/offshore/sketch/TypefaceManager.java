/*
 * Loads font files from the app's assets on demand and keeps them in an in-memory cache, so
 * repeated requests for a font reuse the same Typeface object. The constructor reads 25 asset
 * paths from string resources into static fields. Each public getter passes one of those paths to
 * getTypeface, which looks it up in the LruCache and calls Typeface.createFromAsset only on a
 * miss. The path fields are static, so constructing any manager sets them for every instance. The
 * cache and the AssetManager belong to each instance, so two managers each load their own copies.
 */
package com.raldera.offshore.sketch;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.support.v4.util.LruCache;

public class TypefaceManager {
    /**
     * Source of every font file; getTypeface reads from it on each cache miss.
     */
    private final AssetManager mAssetManager;
    /**
     * Keyed by asset path. sizeOf is not overridden, so the limit set in the constructor counts
     * entries, not bytes.
     */
    private final LruCache<String, Typeface> mCache;
    Context context;
    /**
     * Static paths shared by all instances; each constructor call overwrites every one of them
     * with the current resource values.
     */
    private static String Aller_Display = "";
    private static  String Aller_Lt = "";
    private static  String Aller_Regular = "";
    private static  String Andale_Mono = "";
    private static String Apple_Braille = "";
    private static  String Arial_Rounded_Bold = "";
    private static  String Arial_Black = "";
    private static String Arial_Narrow = "";
    private static  String Baskerville = "";
    private static  String BigCaslon = "";
    private static  String Caviar_Dreams = "";
    private static String Chalkboard = "";
    private static  String Futura_Medium = "";
    private static String GillSans = "";
    private static  String Keyboard = "";
    private static  String Ostrich_Black = "";
    private static String Ostrich_Light = "";
    private static  String Ostrich_Regular = "";
    private static  String Oswald_Heavy = "";
    private static String Oswald_Light = "";
    private static String Oswald_Medium = "";
    private static String Oswald_Regular = "";
    private static String Oswald_Stencil = "";
    private static String System_San_Francisco_Display_Regular = "";
    private static String Verdana = "";

    public TypefaceManager(AssetManager assetManager, Context con) {
        mAssetManager = assetManager;
       context=con;
        // 25 slots match the 25 font getters, so if the resource paths are distinct every font can
        // stay cached at once; any further distinct path would evict the least recently used
        // entry, which would be reloaded on its next request.
        mCache = new LruCache<>(25);
        // Each path is resolved through the given context, so the context must be non-null and its
        // resources must define all 25 strings; a missing one makes getString throw
        // Resources.NotFoundException.
        Aller_Display = context.getResources().getString(R.string.aller_display);
         Aller_Lt = context.getResources().getString(R.string.aller_lt);
         Aller_Regular = context.getResources().getString(R.string.aller_regular);
         Andale_Mono = context.getResources().getString(R.string.andale_mono);
        Apple_Braille = context.getResources().getString(R.string.apple_braille);
        Arial_Rounded_Bold = context.getResources().getString(R.string.arial_rounded_bold);
         Arial_Black = context.getResources().getString(R.string.arial_black);
        Arial_Narrow = context.getResources().getString(R.string.arial_narrow);
         Baskerville = context.getResources().getString(R.string.baskerville);
          BigCaslon = context.getResources().getString(R.string.bigcaslon);
          Caviar_Dreams = context.getResources().getString(R.string.caviar_dreams);
           Chalkboard= context.getResources().getString(R.string.chalkboard);
          Futura_Medium = context.getResources().getString(R.string.futura_medium);
         GillSans = context.getResources().getString(R.string.gillSans);
        Keyboard = context.getResources().getString(R.string.keyboard);
         Ostrich_Black = context.getResources().getString(R.string.ostrich_black);
          Ostrich_Light = context.getResources().getString(R.string.ostrich_light);
         Ostrich_Regular = context.getResources().getString(R.string.ostrich_regular);
          Oswald_Heavy = context.getResources().getString(R.string.oswald_heavy);
          Oswald_Light = context.getResources().getString(R.string.oswald_light);
          Oswald_Medium = context.getResources().getString(R.string.oswald_medium);
          Oswald_Regular = context.getResources().getString(R.string.oswald_regular);
          Oswald_Stencil = context.getResources().getString(R.string.oswald_stencil);
          System_San_Francisco_Display_Regular = context.getResources().getString(R.string.system_san_francisco_display_regular);
         Verdana = context.getResources().getString(R.string.verdana);

    }

    /**
     * Each getter only forwards its static path to getTypeface: the first call for a font reads
     * the asset, and later calls return the cached object.
     */
    public Typeface getAller_Display() {
        return getTypeface(Aller_Display);
    }

    public Typeface getAller_Lt() {
        return getTypeface(Aller_Lt);
    }

    public Typeface getAller_Regular() {
       return getTypeface(Aller_Regular);
    }

    public Typeface getAndale_Mono() {
        return getTypeface(Andale_Mono);
    }

    public Typeface getApple_Braille() {
        return getTypeface(Apple_Braille);
    }

    public Typeface getArial_Rounded_Bold() {
        return getTypeface(Arial_Rounded_Bold);
    }

    public Typeface getArial_Black() {
        return getTypeface(Arial_Black);
    }

    public Typeface getArial_Narrow() {
        return getTypeface(Arial_Narrow);
    }

    public Typeface getBaskerville() {
        return getTypeface(Baskerville);
    }

    public Typeface getBigCaslon() {
        return getTypeface(BigCaslon);
    }

    public Typeface getCaviar_Dreams() {
        return getTypeface(Caviar_Dreams);
    }

    public Typeface getChalkboard() {
        return getTypeface(Chalkboard);
    }

    public Typeface getFutura_Medium() {
        return getTypeface(Futura_Medium);
    }

    public Typeface getGillSans() {
        return getTypeface(GillSans);
    }

    public Typeface getKeyboard() {
        return getTypeface(Keyboard);
    }

    public Typeface getOstrich_Black() {
        return getTypeface(Ostrich_Black);
    }

    public Typeface getOstrich_Light() {
        return getTypeface(Ostrich_Light);
    }

    public Typeface getOstrich_Regular() {
        return getTypeface(Ostrich_Regular);
    }

    public Typeface getOswald_Heavy() {
        return getTypeface(Oswald_Heavy);
    }

    public Typeface getOswald_Light() {
       return getTypeface(Oswald_Light);
    }

    public Typeface getOswald_Medium() {
       return getTypeface(Oswald_Medium);
    }

    public Typeface getOswald_Regular() {
         return getTypeface(Oswald_Regular);
    }

    public Typeface getOswald_Stencil() {
       return getTypeface(Oswald_Stencil);
    }

    public Typeface getSystem_San_Francisco_Display_Regular() {
       return getTypeface(System_San_Francisco_Display_Regular);
    }

    public Typeface getVerdana() {
        return getTypeface(Verdana);
    }

    private Typeface getTypeface(String fontPath) {
        // LruCache.get also marks a found entry as most recently used, which keeps fonts in
        // frequent use from being evicted first.
        Typeface typeface = mCache.get(fontPath);

        if (typeface == null) {
            // createFromAsset throws a RuntimeException when the path names no font asset; the
            // exception propagates and nothing is put in the cache.
            typeface = Typeface.createFromAsset(mAssetManager, fontPath);
            mCache.put(fontPath, typeface);
        }
        return typeface;
    }
}
