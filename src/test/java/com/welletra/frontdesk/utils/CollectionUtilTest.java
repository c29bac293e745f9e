/*
 * Pins how CollectionUtil.isContainEachOther treats sets: equal members in any order count, and
 * one differing member does not. Two empty sets give false rather than true.
 */
package com.welletra.frontdesk.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class CollectionUtilTest {

    @Test
    public void setsContainEachOtherOnlyWithTheSameElements() {
        assertTrue(CollectionUtil.isContainEachOther(new HashSet<>(Arrays.asList("1", "2")),
                new HashSet<>(Arrays.asList("2", "1"))));
        assertFalse(CollectionUtil.isContainEachOther(new HashSet<>(Arrays.asList("1", "2")),
                new HashSet<>(Arrays.asList("1", "3"))));
        // Empty sets are the edge case: an empty pair does not count as mutual containment.
        assertFalse(CollectionUtil.isContainEachOther(new HashSet<>(), new HashSet<>()));
    }
}
