/*
 * Checks that ScaleCatalog.loadScales fills an empty list with scales whose ids are distinct and
 * run from 1 to 1027.
 */
package com.solnelin.pianocompanionengine.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Test;

public class ScaleCatalogTest {
    @Test
    public void catalogueHoldsEachIdFrom1To1027Once() {
        ArrayList<Scale> scales = new ArrayList<>();
        ScaleCatalog.loadScales(scales);

        HashSet<Integer> ids = new HashSet<>();
        for (Scale scale : scales) {
            // HashSet.add returns false for an id already seen, so a duplicate fails here.
            assertTrue(ids.add(scale.getScaleId()));
        }
        assertEquals(1027, scales.size());
        // There are 1027 distinct ids and each of 1 to 1027 is present, so no id outside that
        // range can occur.
        for (int id = 1; id <= 1027; id++) {
            assertTrue(ids.contains(id));
        }
    }
}
