/*
 * Tests DelegatingFlow wrapped around an UpstreamFlow lambda that collects a fixed flow of 1 to 4
 * and passes each value to the downstream collector. collect() runs the flow under runBlocking on
 * the test thread and gathers the values in arrival order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;

public class DelegatingFlowTest {
    private final DelegatingFlow<Integer> flow = new DelegatingFlow<>((UpstreamFlow<Integer>) (collector, cont) ->
            FlowKt.flowOf(1, 2, 3, 4).collect(collector::emit, cont));

    private static List<Object> collect(Flow<Integer> flow) throws InterruptedException {
        List<Object> values = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                flow.collect((value, c) -> {
                    values.add(value);
                    return Unit.INSTANCE;
                }, cont));
        return values;
    }

    @Test
    public void collectsUpstreamValuesInOrder() throws InterruptedException {
        assertEquals(Arrays.asList(1, 2, 3, 4), collect(flow));
    }

    @Test
    public void fuseBuffersOnContextOrReturnsItselfForDefaults() throws InterruptedException {
        assertEquals(Arrays.asList(1, 2, 3, 4),
                collect(flow.fuse(Dispatchers.getIO(), 1, BufferOverflow.SUSPEND)));
        // Fusing with the IO dispatcher and a buffer of 1 still delivers all four values in order.
        // An empty context with OPTIONAL_CHANNEL and SUSPEND changes nothing, so fuse returns the
        // same instance.
        assertSame(flow, flow.fuse(EmptyCoroutineContext.INSTANCE, Channel.OPTIONAL_CHANNEL, BufferOverflow.SUSPEND));
    }
}
