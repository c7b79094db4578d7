/*
 * Checks that TypeKeyUtil's label arrays line up with the values filled beside them. It also
 * checks that Constants gives the app's "nothing" string for an empty value and a fallback for
 * numbers that fail to parse.
 */
package com.norbenix.firemen.util;

import static org.junit.Assert.assertEquals;

import com.norbenix.firemen.MyApplication;
import com.norbenix.firemen.R;
import com.norbenix.firemen.module.OrderDetail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The label sets of the detail screens and the values put beside them. */
@RunWith(RobolectricTestRunner.class)
public class TypeKeyUtilTest {

    @Test
    public void everyWorkOrderValueHasItsLabel() {
        for (String type : new String[]{"1", "2", "3", "4", "5", "6", "7", "8"}) {
            List<String> values = new ArrayList<>();
            // An empty InfoInfo must still make setMainList add one value per label, so for each
            // order type from 1 to 8 the count equals the label array's length.
            TypeKeyUtil.setMainList(values, type, new OrderDetail.InfoInfo());
            assertEquals("order type " + type, TypeKeyUtil.getWeiLabel(type).length, values.size());
        }
    }

    @Test
    public void everyDeviceKeyHasItsLabel() {
        // Device type "8.1" has a key set of its own beside types 1 to 8.
        for (String type : new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "8.1"}) {
            assertEquals("device type " + type, TypeKeyUtil.getLabel(type).length, TypeKeyUtil.getKeys(type).length);
        }
    }

    @Test
    public void missingValuesShowNothingAndNumbersFallBack() {
        assertEquals(MyApplication.getContext().getString(R.string.nothing), Constants.orNone(""));
        assertEquals("x", Constants.orNone("x"));
        assertEquals(12, Constants.parseInt("12", 3));
        // The trailing letter makes "12a" fail to parse, so the default 3 comes back, as it does
        // for null.
        assertEquals(3, Constants.parseInt("12a", 3));
        assertEquals(3, Constants.parseInt(null, 3));
    }
}
