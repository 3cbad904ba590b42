/*
 * An in-process broadcast bus. Receivers register with IntentFilters, and an Intent is matched
 * only against the filters listed under its action. Matching receivers are queued and called later
 * from a Handler, not at send time. Two maps share the same ReceiverRecord objects, one keyed by
 * receiver for removal and one keyed by action for lookup. Both maps and the pending queue are
 * guarded by locking receiverMap. A record that removeReceiver flags as aborted is skipped even if
 * it was already queued.
 */
package com.ralsavex.sdk.others.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class ReceiverManager {

    /**
     * What matchAndEnqueue posts; it posts only when none is waiting, so a burst of sends
     * collapses into one message.
     */
    static final int MSG_PENDING = 1;

    private static final String TAG = Decoder2.decode(new byte[]{}, new byte[]{});
    private static final boolean DEBUG = false;

    private static ReceiverManager instance;
    private static final Object lock = new Object();

    private Context context;
    /**
     * Receiver to all its records, one per addReceiverFilter call.
     */
    private HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> receiverMap;
    /**
     * Action to the records whose filter lists it; a filter with three actions puts its record in
     * three lists.
     */
    private HashMap<String, ArrayList<ReceiverRecord>> actionMap;
    /**
     * Broadcasts matched but not yet delivered; read and changed only while holding the
     * receiverMap lock.
     */
    private ArrayList<PendingBroadcast> pendingBroadcasts;
    private Handler handler;

    /**
     * Creates the single instance lazily from the application context, so it does not hold an
     * Activity. The first call needs a non-null context; later calls return the existing instance
     * and ignore their argument.
     */
    private static ReceiverManager getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new ReceiverManager(context.getApplicationContext());
            }
            return instance;
        }
    }

    /**
     * The maps, queue and handler used below are not created in Java here; the constructor passes
     * this and the context to JniLib1747035603.
     */
    private ReceiverManager(Context context) {
        JniLib1747035603.cV(this, context, 4982);
    }

    /**
     * Links one new record under both maps, so removal and lookup see the same object and flags.
     * For example, a filter with actions A and B gives receiverMap[r] = [rec], actionMap[A] =
     * [rec] and actionMap[B] = [rec]. Adding the same receiver again makes a second record.
     */
    private void addReceiverFilter(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receiverMap) {
            ReceiverRecord record = new ReceiverRecord(filter, receiver);
            ArrayList<ReceiverRecord> list = receiverMap.get(receiver);
            if (list == null) {
                list = new ArrayList<ReceiverRecord>(1);
                receiverMap.put(receiver, list);
            }
            list.add(record);

            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList<ReceiverRecord> actionList = actionMap.get(action);
                if (actionList == null) {
                    actionList = new ArrayList<ReceiverRecord>(1);
                    actionMap.put(action, actionList);
                }
                actionList.add(record);
            }
        }
    }

    /**
     * Unlinks every record of the receiver from both maps and marks them aborted, which stops
     * deliverPending from calling a receiver whose broadcast was queued before removal. An unknown
     * receiver returns at once.
     */
    private void removeReceiver(BroadcastReceiver receiver) {
        synchronized (receiverMap) {
            ArrayList<ReceiverRecord> list = receiverMap.remove(receiver);
            if (list == null) {
                return;
            }

            for (int i = list.size() - 1; i >= 0; i--) {
                ReceiverRecord record = list.get(i);
                record.aborted = true;

                for (int j = 0; j < record.filter.countActions(); j++) {
                    String action = record.filter.getAction(j);
                    ArrayList<ReceiverRecord> actionList = actionMap.get(action);
                    if (actionList != null) {
                        // Walks backward so remove(k) never shifts an entry not yet visited; it
                        // drops every record of this receiver under the action, including those
                        // from its other filters.
                        for (int k = actionList.size() - 1; k >= 0; k--) {
                            ReceiverRecord r = actionList.get(k);
                            if (r.receiver == receiver) {
                                r.aborted = true;
                                actionList.remove(k);
                            }
                        }
                        // Empty lists are dropped, so actionMap holds only actions with at least
                        // one record.
                        if (actionList.size() <= 0) {
                            actionMap.remove(action);
                        }
                    }
                }
            }
        }
    }

    private void dispatchIntent(Intent intent) {
        JniLib1747035603.cV(this, intent, 4983);
    }

    /**
     * Queues but never calls receivers. Returns true only when at least one filter matched and a
     * PendingBroadcast was added. Returns false when no record lists the action or no filter
     * matches.
     */
    private boolean matchAndEnqueue(Intent intent) {
        synchronized (receiverMap) {
            String action = intent.getAction();
            String resolvedType = intent.resolveTypeIfNeeded(context.getContentResolver());
            Uri data = intent.getData();
            String scheme = intent.getScheme();
            Set<String> categories = intent.getCategories();

            // The intent's debug flag turns on verbose logging of each step; it does not change
            // the result.
            boolean debugCheck = (intent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
            if (debugCheck) {
                Log.v(TAG, Decoder2.decode(new byte[]{}, new byte[]{}) + resolvedType + Decoder2.decode(new byte[]{}, new byte[]{}) + scheme + Decoder2.decode(new byte[]{}, new byte[]{}) + intent);
            }

            ArrayList<ReceiverRecord> list = actionMap.get(intent.getAction());
            if (list != null) {
                if (debugCheck) {
                    Log.v(TAG, Decoder2.decode(new byte[]{}, new byte[]{}) + list);
                }
                ArrayList<ReceiverRecord> out = null;

                for (int i = 0; i < list.size(); i++) {
                    ReceiverRecord record = list.get(i);
                    if (debugCheck) {
                        Log.v(TAG, Decoder2.decode(new byte[]{}, new byte[]{}) + record.filter);
                    }
                    // matched is set on records already put in out during this call, so a record
                    // is queued at most once per intent.
                    if (record.matched) {
                        if (debugCheck) {
                            Log.v(TAG, Decoder2.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        // IntentFilter.match gives a non-negative match value on success or a
                        // negative NO_MATCH code; the last argument is its log tag.
                        int match = record.filter.match(action, resolvedType, scheme, data, categories, Decoder2.decode(new byte[]{}, new byte[]{}));
                        if (match >= 0) {
                            if (debugCheck) {
                                Log.v(TAG, Decoder2.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(match));
                            }
                            if (out == null) {
                                out = new ArrayList<ReceiverRecord>();
                            }
                            out.add(record);
                            record.matched = true;
                        } else if (debugCheck) {
                            // The reason is worked out only for the log line.
                            String reason;
                            switch (match) {
                                case IntentFilter.NO_MATCH_ACTION:
                                    reason = Decoder2.decode(new byte[]{}, new byte[]{});
                                    break;
                                case IntentFilter.NO_MATCH_CATEGORY:
                                    reason = Decoder2.decode(new byte[]{}, new byte[]{});
                                    break;
                                case IntentFilter.NO_MATCH_DATA:
                                    reason = Decoder2.decode(new byte[]{}, new byte[]{});
                                    break;
                                case IntentFilter.NO_MATCH_TYPE:
                                    reason = Decoder2.decode(new byte[]{}, new byte[]{});
                                    break;
                                default:
                                    reason = Decoder2.decode(new byte[]{}, new byte[]{});
                                    break;
                            }
                            Log.v(TAG, Decoder2.decode(new byte[]{}, new byte[]{}) + reason);
                        }
                    }
                }

                // Clearing matched before queuing lets each later call start with every record
                // unflagged; otherwise a record that matched once would be skipped forever.
                if (out != null) {
                    for (int i = 0; i < out.size(); i++) {
                        out.get(i).matched = false;
                    }
                    pendingBroadcasts.add(new PendingBroadcast(intent, out));
                    // One MSG_PENDING is enough, since delivery drains everything queued up to
                    // that point.
                    if (!handler.hasMessages(MSG_PENDING)) {
                        handler.sendEmptyMessage(MSG_PENDING);
                    }
                    return true;
                }
            }
            return false;
        }
    }

    // Takes queued broadcasts under the lock and delivers them outside it until the queue is empty.
    final void deliverPending() {
        // Repeats until a pass finds the queue empty, so broadcasts queued while receivers run are
        // delivered in later passes.
        while (true) {
            PendingBroadcast[] pending;
            int size;
            synchronized (receiverMap) {
                size = pendingBroadcasts.size();
                if (size <= 0) {
                    return;
                }
                // Copying and clearing under the lock lets receivers run with receiverMap
                // unlocked, so other threads can register, remove and send meanwhile.
                pending = new PendingBroadcast[size];
                pendingBroadcasts.toArray(pending);
                pendingBroadcasts.clear();
            }

            for (int i = 0; i < size; i++) {
                PendingBroadcast pb = pending[i];
                int count = pb.receivers.size();
                for (int j = 0; j < count; j++) {
                    ReceiverRecord record = pb.receivers.get(j);
                    // Checked for each receiver, so a removal made during an earlier onReceive in
                    // the same batch still takes effect.
                    if (!record.aborted) {
                        record.receiver.onReceive(context, pb.intent);
                    }
                }
            }
        }
    }

    /**
     * One intent and the records that matched it at the moment it was queued.
     */
    static final class PendingBroadcast {

        Intent intent;
        ArrayList<ReceiverRecord> receivers;

        PendingBroadcast(Intent intent, ArrayList<ReceiverRecord> receivers) {
            JniLib1747035603.cV(this, intent, receivers, 4979);
        }
    }

    /**
     * matched is scratch state for a single matchAndEnqueue call; aborted is set by removeReceiver
     * and never cleared.
     */
    static final class ReceiverRecord {

        IntentFilter filter;
        BroadcastReceiver receiver;
        boolean matched;
        boolean aborted;

        ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
            JniLib1747035603.cV(this, filter, receiver, 4981);
        }

        @Override
        public final String toString() {
            return (String) JniLib1747035603.cL(this, 4980);
        }
    }
}
