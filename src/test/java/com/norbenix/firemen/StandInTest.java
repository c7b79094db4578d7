package com.norbenix.firemen;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A test of the app against the platform stand-in: it starts with the stand-in running and ends once its answers have arrived. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    @Before
    public void server() throws Exception {
        StandIn.start();
    }

    @After
    public void settle() throws Exception {
        StandIn.settle();
    }
}
