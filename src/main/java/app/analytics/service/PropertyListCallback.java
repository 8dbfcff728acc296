/*
 * Binder interface with one callback that receives a loaded list and may throw RemoteException.
 */
package app.analytics.service;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface PropertyListCallback extends IInterface {
    void onPropertiesLoaded(List list) throws RemoteException;
}
