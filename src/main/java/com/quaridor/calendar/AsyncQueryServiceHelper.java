/*
 * Runs ContentResolver work on the IntentService worker thread. enqueueQuery stamps a QueryRequest
 * with the current elapsed time, adds it to a static priority queue under its lock and starts the
 * service. Each onHandleIntent takes one request from that queue, performs the operation selected
 * by its code, from 1 for query through 5 for batch apply, and posts the request back through its
 * handler as a message. The queue is shared by all callers and orders requests by QueryRequest's
 * natural ordering.
 */
package com.quaridor.calendar;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import java.util.PriorityQueue;

import unnamed.QueryRequest;

public class AsyncQueryServiceHelper extends IntentService {
    /**
     * Static so every enqueueQuery call and every service run share one queue; all access is
     * synchronized on it.
     */
    public static final PriorityQueue pendingQueries = new PriorityQueue();

    public AsyncQueryServiceHelper() {
        super("AsyncQueryServiceHelper");
    }

    public static void enqueueQuery(Context context, QueryRequest worker) {
        // scheduledTime is set to now, so a request queued here is normally due at once.
        worker.scheduledTime = SystemClock.elapsedRealtime();
        PriorityQueue queue = pendingQueries;
        synchronized (queue) {
            queue.add(worker);
            // Wakes a worker waiting in onHandleIntent so it can re-check the queue.
            queue.notify();
        }
        Intent service = new Intent(context, AsyncQueryServiceHelper.class);
        // Each enqueue starts the service once, and each onHandleIntent run handles one request.
        context.startService(service);
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        QueryRequest r;

        PriorityQueue queue = pendingQueries;
        synchronized (queue) {
            do {
                // An empty queue ends this run without sending any reply.
                if (queue.size() == 0) {
                    return;
                }

                if (queue.size() == 1) {
                    // With a single pending request, the worker waits until its time; for example
                    // scheduledTime 1000 and now 1200 give -200, so there is no wait. wait
                    // releases the lock, so a new enqueue can add a request and wake it early.
                    long waitTime = ((QueryRequest) queue.peek()).scheduledTime - SystemClock.elapsedRealtime();
                    if (waitTime > 0L) {
                        try {
                            queue.wait(waitTime);
                        } catch (InterruptedException e) {
                        }
                    }
                }

                // A null poll repeats the loop, which re-checks for an empty queue before trying
                // again.
                r = (QueryRequest) pendingQueries.poll();
            } while (r == null);
        }

        // A request without a resolver is dropped with no reply message.
        if (r.resolver != null) {
            switch (r.operation) {
                case 1:
                    Cursor cursor = null;
                    try {
                        Cursor queried = r.resolver.query(r.uri, r.projection, r.selection, r.selectionArgs, r.orderBy);
                        if (queried != null) {
                            try {
                                // getCount forces the cursor to fill on this thread; if that
                                // throws, the cursor is closed and the exception reaches the catch
                                // below, which leaves the result null.
                                queried.getCount();
                            } catch (RuntimeException e) {
                                queried.close();
                                throw e;
                            }
                        }

                        cursor = queried;
                    } catch (Exception ex) {
                        Log.w("AsyncQuery", ex.toString());
                    }

                    r.result = cursor;
                    break;
                case 2:
                    // Exceptions from insert and update are not caught here.
                    r.result = r.resolver.insert(r.uri, r.values);
                    break;
                case 3:
                    r.result = r.resolver.update(r.uri, r.values, r.selection, r.selectionArgs);
                    break;
                case 4:
                    try {
                        r.result = r.resolver.delete(r.uri, r.selection, r.selectionArgs);
                    } catch (IllegalArgumentException ex) {
                        Log.w("AsyncQuery", "Delete failed.");
                        Log.w("AsyncQuery", ex.toString());
                        // A delete rejected with IllegalArgumentException reports 0 rows instead
                        // of failing.
                        r.result = 0;
                    }
                    break;
                case 5:
                    try {
                        r.result = r.resolver.applyBatch(r.authority, r.operations);
                    } catch (RemoteException e) {
                        Log.e("AsyncQuery", e.toString());
                        // Both batch failures are logged and reported as a null result.
                        r.result = null;
                    } catch (OperationApplicationException e) {
                        Log.e("AsyncQuery", e.toString());
                        r.result = null;
                    }
            }

            // The reply carries the request's token as what, the request itself as obj and the
            // operation code in arg1, so the receiving handler can match and interpret the result.
            Message reply = r.handler.obtainMessage(r.token);
            reply.obj = r;
            reply.arg1 = r.operation;
            reply.sendToTarget();
        }
    }
}
