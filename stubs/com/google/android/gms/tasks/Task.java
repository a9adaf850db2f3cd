// Stands in for Play services' Task, here always complete with its result.
package com.google.android.gms.tasks;

public class Task {
    private final Object result;

    public Task(Object result) {
        this.result = result;
    }

    public Task onSuccessTask(SuccessContinuation continuation) {
        return continuation.then(result);
    }
}
