/*
 * Cancels a registration through one of two helpers chosen by kind, using a delegate and an
 * argument captured at construction.
 */
package app.dispose;

import androidx.datastore.core.MulticastFileObserver;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

/**
 * Disposable handle that forwards to the handler selected by kind.
 */
public final class HandlerDisposable implements DisposableHandle {
    public final int kind;

    public final Object delegate;
    public final Object argument;

    public HandlerDisposable(int kind, Object delegate, Object argument) {
        this.kind = kind;
        this.delegate = delegate;
        this.argument = argument;
    }

    @Override
    public final void dispose() {
        // Kind 0 treats delegate as a HandlerContext and argument as the Runnable; any other kind
        // treats them as a String and a Function1 for the file observer companion.
        switch (kind) {
            case 0 -> HandlerContext.a((HandlerContext) delegate, (Runnable) argument);
            default -> MulticastFileObserver.Companion.a((String) delegate, (Function1) argument);
        }
    }
}
