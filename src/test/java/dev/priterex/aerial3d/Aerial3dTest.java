/*
 * Runs the launcher with the keys C, F5, C, F5, C, captures everything it prints, and checks the
 * log line, the key list and each tick's camera lift, zoom and view. It then checks that data
 * generation makes one pack.
 */
package dev.priterex.aerial3d;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;

import launcher.Launcher;
import org.junit.jupiter.api.Test;

class Aerial3dTest {
    @Test
    void runsTheModAsTheGameDoes() throws Exception {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        // Standard error writes into the same buffer, so its lines interleave in order with
        // standard output.
        System.setErr(System.out);
        Launcher.main(new String[] {"C", "F5", "C", "F5", "C"});
        System.setOut(out);
        System.setErr(err);
        assertEquals("""
                [main] INFO aerial3d - Initializing Aerial3D
                Zoom, Aerial3D: C
                tick 1 C: camera up 0.0000, zoom 1.0000, view 0
                tick 2 F5: camera up 0.8800, zoom 0.7600, view 1
                tick 3 C: camera up 1.2400, zoom 1.7200, view 1
                tick 4 F5: camera up 0.0000, zoom 1.7200, view 2
                tick 5 C: camera up 0.0000, zoom 1.7200, view 2
                """, printed.toString());
        // datagen builds a fresh generator on each call, so the 1 counts only packs from the
        // datagen entrypoints.
        assertEquals(1, Launcher.datagen());
    }
}
