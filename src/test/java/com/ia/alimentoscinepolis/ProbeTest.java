package com.ia.alimentoscinepolis;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import stubs.server.StubServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ProbeTest {
    @Rule public StubServerRule server = new StubServerRule();

    @Test
    public void probe() throws Exception {
        if (Boolean.getBoolean("log")) ShadowLog.stream = System.out;
        FoodWalk walk = new FoodWalk(server.url()).city().foodTab();
        walk.dump();
        for (String s : System.getProperty("taps", "").split(";")) {
            if (s.isEmpty()) continue;
            System.out.println("=== tap " + s);
            if (s.startsWith("type:")) walk.type(s.substring(5, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
            else if (s.startsWith("click:")) walk.click(s.substring(6));
            else walk.tap(s);
            walk.settle(1500);
            System.out.println("=== " + walk.activity().getClass().getName());
            walk.dump();
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) { System.out.println("DIALOG"); FoodWalk.dump(d.getWindow().getDecorView(), " "); }
        }
    }
}
