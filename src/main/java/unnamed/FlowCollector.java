package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Receives a flow's values; emit may suspend. */
public interface FlowCollector<T> {
    @Nullable
    Object emit(T value, @NotNull Continuation<? super Unit> continuation);
}
