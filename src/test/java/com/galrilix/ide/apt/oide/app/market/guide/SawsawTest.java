/*
 * Drives ExampleActivity through Robolectric so its onCreate reaches Sawsaw.initSawsaw, and
 * expects that call to throw.
 */
package com.galrilix.ide.apt.oide.app.market.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SawsawTest {
    /** The test package's name is not the one stored, so the package check refuses it. */
    @Test
    public void initSawsawRefusesAnotherPackage() {
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> Robolectric.buildActivity(ExampleActivity.class).setup());
        // Demands the exact class, so a RuntimeException subclass, which assertThrows would
        // accept, still fails the test.
        assertEquals(RuntimeException.class, e.getClass());
    }
}
