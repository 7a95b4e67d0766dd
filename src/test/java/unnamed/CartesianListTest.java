/*
 * Tests CartesianList, a list of every combination taking one element from each axis, with the
 * last axis changing fastest. Axes of sizes 2 and 3 give 6 entries. indexFor(list, index, axis)
 * gives the position within an axis: index 5 = 1 * 3 + 2, so it maps to position 1 on axis 0 and 2
 * on axis 1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CartesianListTest {

    @Test
    public void listsEveryCombinationLastAxisFastest() {
        CartesianList<Object> list = new CartesianList<>(ImmutableList.<List<Object>>of(
                Arrays.<Object>asList(1, 2), Arrays.<Object>asList("a", "b", "c")));
        assertEquals(Arrays.asList(
                Arrays.asList(1, "a"), Arrays.asList(1, "b"), Arrays.asList(1, "c"),
                Arrays.asList(2, "a"), Arrays.asList(2, "b"), Arrays.asList(2, "c")), list);
        assertEquals(2, CartesianList.indexFor(list, 5, 1));
        assertEquals(1, CartesianList.indexFor(list, 5, 0));
        // Indices outside 0..5 throw IndexOutOfBoundsException.
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(6));
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(-1));
    }

    @Test
    public void emptyAxisGivesEmptyList() {
        // An empty axis makes the whole product empty, so even index 0 throws.
        CartesianList<Object> list = new CartesianList<>(ImmutableList.<List<Object>>of(
                Arrays.<Object>asList(1, 2), ImmutableList.of()));
        assertTrue(list.isEmpty());
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(0));
    }
}
