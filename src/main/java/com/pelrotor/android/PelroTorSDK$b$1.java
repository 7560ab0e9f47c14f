/*
 * Wraps the exception handler's uncaughtExceptionHandler method as a two-argument Kotlin function
 * object, so it can be passed wherever a Function2 is expected. invoke casts the untyped arguments
 * and forwards them to the handler held as the bound receiver, then returns Unit. The other
 * overrides report the target's owner class, name and JVM signature for reflection.
 */
package com.pelrotor.android;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.NotNull;

/**
 * Function reference to the handler's {@code uncaughtExceptionHandler(Thread, Throwable)}.
 */
final class PelroTorSDK$b$1 extends FunctionReference implements Function2 {

	public final void handleUncaughtException(@NotNull Thread p1, @NotNull Throwable p2) {
		Intrinsics.checkParameterIsNotNull(p1, "p1");
		Intrinsics.checkParameterIsNotNull(p2, "p2");
		PelroTorSDK.ExceptionHandler.access$uncaughtExceptionHandler((PelroTorSDK.ExceptionHandler) receiver, p1, p2);
	}


	@Override
	public final Object invoke(Object thread, Object throwable) {
		// A ClassCastException is thrown here if the arguments are not a Thread and a Throwable.
		handleUncaughtException((Thread)thread, (Throwable)throwable);
		return Unit.INSTANCE;
	}


	@Override
	public final KDeclarationContainer getOwner() {
		return Reflection.getOrCreateKotlinClass(PelroTorSDK.ExceptionHandler.class);
	}


	@Override
	public final String getName() {
		return "uncaughtExceptionHandler";
	}


	@Override
	public final String getSignature() {
		return "uncaughtExceptionHandler(Ljava/lang/Thread;Ljava/lang/Throwable;)V";
	}

	PelroTorSDK$b$1(PelroTorSDK.ExceptionHandler handler) {
		// Arity 2 matches Function2, and the handler becomes the receiver that
		// handleUncaughtException forwards to.
		super(2, handler);
	}
}
