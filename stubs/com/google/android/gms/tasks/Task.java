/*
 * Stand-in for Google Play services' Task (Firebase is not served here): a task that is already
 * complete when it is handed out, so a success listener runs at once with its result.
 */
package com.google.android.gms.tasks;

public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        // Runs on the caller's thread before returning; the Play services Task posts success
        // listeners to the main thread.
        listener.onSuccess(result);
        return this;
    }
}
