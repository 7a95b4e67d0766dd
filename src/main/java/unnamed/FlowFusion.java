package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;

/** Fuses a flow with a context and a buffer through kotlinx-coroutines' buffer and flowOn. */
public final class FlowFusion {

    private FlowFusion() {
    }

    @NotNull
    public static <T> FusibleFlow<T> fuse(@NotNull FusibleFlow<T> flow, @NotNull CoroutineContext context,
                                          int capacity, @NotNull BufferOverflow onBufferOverflow) {
        boolean noBuffer = capacity == Channel.OPTIONAL_CHANNEL && onBufferOverflow == BufferOverflow.SUSPEND;
        if (context == EmptyCoroutineContext.INSTANCE && noBuffer) {
            return flow;
        }
        kotlinx.coroutines.flow.Flow<T> fused = (collector, continuation) ->
                flow.collect(collector::emit, continuation);
        if (!noBuffer) {
            // kotlinx's buffer takes no OPTIONAL_CHANNEL; a channel it needs anyway gets the default size
            fused = FlowKt.buffer(fused, capacity == Channel.OPTIONAL_CHANNEL ? Channel.BUFFERED : capacity,
                    onBufferOverflow);
        }
        return new Fused<>(FlowKt.flowOn(fused, context));
    }

    /** This project's view of a kotlinx flow. */
    private static final class Fused<T> implements FusibleFlow<T> {
        private final kotlinx.coroutines.flow.Flow<T> flow;

        Fused(kotlinx.coroutines.flow.Flow<T> flow) {
            this.flow = flow;
        }

        @Override
        public Object collect(@NotNull FlowCollector<? super T> collector,
                              @NotNull Continuation<? super Unit> continuation) {
            return flow.collect(collector::emit, continuation);
        }

        @NotNull
        @Override
        public FusibleFlow<T> fuse(@NotNull CoroutineContext context, int capacity,
                                   @NotNull BufferOverflow onBufferOverflow) {
            return FlowFusion.fuse(this, context, capacity, onBufferOverflow);
        }
    }
}
