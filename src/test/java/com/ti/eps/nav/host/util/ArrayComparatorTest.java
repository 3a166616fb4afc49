/*
 * Sorts arrays with ArrayComparator: null first, then shorter arrays, then equal lengths element
 * by element, with a null element before "a".
 */
package com.ti.eps.nav.host.util;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;

import org.junit.Test;

public class ArrayComparatorTest {

    @Test
    public void ordersNullThenByLengthThenByElement() {
        String[][] arrays = { { "a", "b" }, { "b" }, null, { null, "a" }, { "a", "a" } };
        Arrays.sort(arrays, new ArrayComparator());
        assertArrayEquals(new String[][] { null, { "b" }, { null, "a" }, { "a", "a" }, { "a", "b" } },
                arrays);
    }
}
