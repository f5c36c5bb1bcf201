/*
 * Minimal host Activity that runs Sawsaw start-up during onCreate.
 */
package com.galrilix.ide.apt.oide.app.market.guide;

import android.app.Activity;
import android.os.Bundle;

/** The example: a host app's Activity calls Sawsaw at start. */
public class ExampleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only after super.onCreate, which Android requires first.
        Sawsaw.initSawsaw(this);
    }
}
