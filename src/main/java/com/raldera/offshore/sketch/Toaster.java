/*
 * Shows a long-duration toast from either a string resource id or literal text.
 */
package com.raldera.offshore.sketch;

import android.content.Context;
import android.widget.Toast;

public class Toaster {

    public static void make(Context context, int id) {
        Toast.makeText(context, id, Toast.LENGTH_LONG).show();
    }

    public static void make(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

}
