/*
 * Implements FusibleFlow fusion. An empty context with no buffer request returns the flow
 * untouched. Otherwise the flow gets an optional buffer and a flowOn, and the result is wrapped in
 * Fused, which sends any further fuse back here.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.internal.FusibleFlow;

import org.jetbrains.annotations.NotNull;

/** Fuses a flow with a context and a buffer through kotlinx-coroutines' buffer and flowOn. */
public final class FlowFusion {

    private FlowFusion() {
    }

    @NotNull
    public static <T> FusibleFlow<T> fuse(@NotNull FusibleFlow<T> flow, @NotNull CoroutineContext context,
                                          int capacity, @NotNull BufferOverflow onBufferOverflow) {
        // Only OPTIONAL_CHANNEL together with SUSPEND means no buffer was asked for; any other
        // overflow mode still needs a channel.
        boolean noBuffer = capacity == Channel.OPTIONAL_CHANNEL && onBufferOverflow == BufferOverflow.SUSPEND;
        if (context == EmptyCoroutineContext.INSTANCE && noBuffer) {
            return flow;
        }
        // a plain view of the flow, so that kotlinx's buffer does not fuse back into it
        Flow<T> fused = flow::collect;
        if (!noBuffer) {
            // kotlinx's buffer takes no OPTIONAL_CHANNEL; a channel it needs anyway gets the default size
            fused = FlowKt.buffer(fused, capacity == Channel.OPTIONAL_CHANNEL ? Channel.BUFFERED : capacity,
                    onBufferOverflow);
        }
        // flowOn runs the upstream collection, buffer included, in the given context.
        return new Fused<>(FlowKt.flowOn(fused, context));
    }

    /** A fused flow that can be fused again. */
    private static final class Fused<T> implements FusibleFlow<T> {
        private final Flow<T> flow;

        Fused(Flow<T> flow) {
            this.flow = flow;
        }

        @Override
        public Object collect(@NotNull FlowCollector<? super T> collector,
                              @NotNull Continuation<? super Unit> continuation) {
            // Collection delegates straight to the composed flow.
            return flow.collect(collector, continuation);
        }

        @NotNull
        @Override
        public FusibleFlow<T> fuse(@NotNull CoroutineContext context, int capacity,
                                   @NotNull BufferOverflow onBufferOverflow) {
            // Fusing again wraps this flow in one more layer, so each call stacks a new buffer and
            // context over the earlier ones. The only exception is an empty context with no
            // buffer, which returns this unchanged.
            return FlowFusion.fuse(this, context, capacity, onBufferOverflow);
        }
    }
}
