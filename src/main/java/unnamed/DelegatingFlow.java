/*
 * Wraps another UpstreamFlow so that collection goes straight to it, while also taking part in
 * flow fusion. collect hands the collector and continuation on unchanged, so the upstream sees the
 * same suspension. fuse goes through FlowFusion.fuse with this wrapper as the source.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.InternalCoroutinesApi;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.FusibleFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DelegatingFlow<T> implements UpstreamFlow<T>, FusibleFlow<T>, Flow<T> {
    public final UpstreamFlow<? extends T> upstream;

    public DelegatingFlow(@NotNull UpstreamFlow<? extends T> upstream) {
        this.upstream = upstream;
    }

    @Nullable
    @InternalCoroutinesApi
    @Override
    public Object collect(@NotNull FlowCollector flowCollector,
                          @NotNull Continuation continuation) {
        // Returns the upstream's result as is, which lets a suspension marker from the upstream
        // pass back up to the coroutine machinery.
        return upstream.collect(flowCollector, continuation);
    }

    @NotNull
    @Override
    public FusibleFlow<T> fuse(@NotNull CoroutineContext coroutineContext,
                               int capacity,
                               @NotNull BufferOverflow bufferOverflow) {
        // Passes this wrapper, not the upstream, so the fused flow is built around the wrapper.
        return FlowFusion.fuse(this, coroutineContext, capacity, bufferOverflow);
    }
}
