/*
 * Holds two objects whose types depend on the constructor used, and each method assumes one
 * particular pairing. apply needs a BinaryFunction and a ConcurrentHashMap, and caches results per
 * class and per list of type arguments. routeScreen and hasPending work on two SyncHolder buffers.
 * get builds an EndpointPair from two InstanceProviders. The service constructor stores an
 * AppMeasurementDynamiteService and a second object. Calling a method on an instance built by a
 * constructor that does not match it fails with a ClassCastException.
 */
package app.analytics.service;

import androidx.compose.ui.node.e_2;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import app.codec.ValueSerializer;
import app.collections.CollectionUtils;
import app.factory.InstanceFactory;
import app.functions.BinaryFunction;
import app.graph.NodeSet;
import app.helper.IntentHelper;
import app.inject.InstanceProvider;
import app.reflect.ClassRef;
import app.reflect.ResultItem;
import app.result.Outcome;
import app.result.ResultFactory;
import app.serial.ParamCacheEntry;
import app.serial.SerializerCache;
import app.serial.TypeKey;
import app.sync.SyncHolder;
import app.transport.Endpoint;
import app.transport.EndpointPair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class DualSupplier implements InstanceFactory, SerializerCache {
    public final Object first;
    public final Object second;

    public DualSupplier(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.l0_2 s) {
        Objects.requireNonNull(service);
        this.second = service;
        this.first = s;
    }

    public DualSupplier(BinaryFunction f) {
        this.first = f;
        this.second = new ConcurrentHashMap<>();
    }

    public DualSupplier() {
        this.first = new SyncHolder(3, (byte) 0);
        this.second = new SyncHolder(3, (byte) 0);
    }

    public DualSupplier(InstanceProvider d, InstanceProvider d1) {
        this.first = d;
        this.second = d1;
    }

    @Override
    public Object apply(ClassRef typeClass, ArrayList arrayList) {
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.second;
        Class javaClass = IntentHelper.toJavaClass(typeClass);
        // The cache has two levels. The outer map keys a ParamCacheEntry by Java class, and that
        // entry's map keys results by the list of TypeKeys built from the arguments. putIfAbsent
        // keeps whichever entry was stored first when two threads race, so both threads use the
        // same entry.
        ParamCacheEntry entry = (ParamCacheEntry) concurrentHashMap.get(javaClass);
        if (entry == null) {
            ParamCacheEntry created = new ParamCacheEntry<>();
            entry = (ParamCacheEntry) concurrentHashMap.putIfAbsent(javaClass, created);
            if (entry == null) {
                entry = created;
            }
        }
        ArrayList keys = new ArrayList<>(CollectionUtils.sizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ResultItem resultItem = (ResultItem) it.next();
            TypeKey key = new TypeKey(resultItem);
            keys.add(key);
        }
        ConcurrentHashMap concurrentHashMap2 = entry.entries;
        Object cached = concurrentHashMap2.get(keys);
        if (cached == null) {
            Object value;
            Object f = this.first;
            try {
                // Any Throwable from the function is stored as a failure result instead of
                // propagating. A failing combination is therefore cached as well, and later calls
                // with the same key get that failure without calling the function again.
                value = (ValueSerializer) ((BinaryFunction) f).invoke(typeClass, arrayList);
            } catch (Throwable th) {
                value = ResultFactory.failure(th);
            }
            Outcome wrapper = new Outcome<>(value);
            Object previous = concurrentHashMap2.putIfAbsent(keys, wrapper);
            // If another thread stored a result first, that result is returned and this one is
            // discarded.
            cached = previous == null ? wrapper : previous;
        }
        return ((Outcome) cached).value;
    }

    public void routeScreen(e_2 node, boolean index) {
        SyncHolder secondBuffer = (SyncHolder) this.second;
        SyncHolder firstBuffer = (SyncHolder) this.first;
        // With index true, the node is added to both buffers. Otherwise it is added only to the
        // second buffer, and only when the first buffer's node set does not already contain it.
        if (index) {
            firstBuffer.addNode(node);
            secondBuffer.addNode(node);
            return;
        }
        if (!((NodeSet) firstBuffer.delegate).contains(node)) {
            secondBuffer.addNode(node);
        }
    }

    public boolean hasPending() {
        boolean empty2;
        // Returns true when either buffer's node set is non-empty, and false only when both are
        // empty.
        if (((NodeSet) ((SyncHolder) this.second).delegate).isEmpty()) {
            if (((NodeSet) ((SyncHolder) this.first).delegate).isEmpty()) {
                empty2 = false;
            } else {
                empty2 = true;
            }
        } else {
            empty2 = true;
        }
        return empty2;
    }

    @Override
    public Object get() {
        EndpointPair pair = new EndpointPair((Endpoint) ((InstanceProvider) this.first).get(), (Endpoint) ((InstanceProvider) this.second).get());
        return pair;
    }
}
