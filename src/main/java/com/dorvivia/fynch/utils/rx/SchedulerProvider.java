/*
 * Hides scheduler choice so that any implementation can be injected.
 */
package com.dorvivia.fynch.utils.rx;

import io.reactivex.Scheduler;

public interface SchedulerProvider {

    Scheduler computation();

    Scheduler io();

    Scheduler ui();
}
