/*
 * Presents every combination of its axes as a read-only list computed on demand. Its size is the
 * product of the axis sizes, and get decodes an index into one element per axis, much as the
 * digits of a mixed-radix number are read.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

@GwtCompatible
public final class CartesianList<E> extends AbstractList<List<E>> implements RandomAccess {
    // One list per axis; a combination takes one element of each, the last axis varying fastest.
    private final ImmutableList<List<E>> axes;

    public CartesianList(ImmutableList<List<E>> axes) {
        this.axes = axes;
    }

    public static int indexFor(CartesianList list, int index, int axis) {
        // The stride is the product of the sizes of all later axes. Example with axis sizes 2 and
        // 3 and index 4: axis 0 has stride 3, so 4/3=1 and 1%2=1; axis 1 has stride 1, so 4%3=1,
        // giving the combination of element 1 and element 1.
        int stride = 1;
        for (int i = axis + 1; i < list.axes.size(); i++) {
            stride *= ((List<?>) list.axes.get(i)).size();
        }
        return (index / stride) % ((List<?>) list.axes.get(axis)).size();
    }

    public static ImmutableList backingList(CartesianList list) {
        return list.axes;
    }

    @Override
    public List<E> get(int index) {
        // Out-of-range indexes throw before any axis is read.
        Preconditions.checkElementIndex(index, size());
        ImmutableList.Builder<E> combination = ImmutableList.builder();
        for (int axis = 0; axis < axes.size(); axis++) {
            combination.add(axes.get(axis).get(indexFor(this, index, axis)));
        }
        return combination.build();
    }

    @Override
    public int size() {
        // With no axes the size is 1, one empty combination; any empty axis makes it 0.
        int size = 1;
        for (List<E> axis : axes) {
            size *= axis.size();
        }
        return size;
    }
}
