package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;

import org.jetbrains.annotations.NotNull;

/** A flow that can take on a coroutine context and a buffer. */
public interface FusibleFlow<T> extends Flow<T> {
    @NotNull
    FusibleFlow<T> fuse(@NotNull CoroutineContext context, int capacity, @NotNull BufferOverflow onBufferOverflow);
}
