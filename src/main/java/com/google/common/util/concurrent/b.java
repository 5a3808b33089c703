/*
 * Defers one of two static calls on an AbstractService until run, with c choosing the call and d
 * passed as its argument.
 */
package com.google.common.util.concurrent;

public final class b implements Runnable {
    public final int c;
    public final AbstractService d;

    public b(AbstractService service, int i) {
        this.c = i;
        this.d = service;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                AbstractExecutionThreadService$1.a((AbstractExecutionThreadService$1) this.d);
                break;
            // Any c other than 0 lands here.
            default:
                AbstractIdleService.DelegateService.b((AbstractIdleService.DelegateService) this.d);
                break;
        }
    }
}
