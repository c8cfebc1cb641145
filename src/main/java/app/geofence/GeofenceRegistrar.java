/*
 * Wraps one list that serves two purposes. resolveTypes reads the entries as TypeMapping pairs and
 * finds which mapped target classes a source class can reach. register reads the same list as
 * geofences, wraps it in a GeofenceRequest and sends it to the location service in a parcel with a
 * completion callback binder. The transaction and callback type depend on whether the client
 * advertises the "geofences_with_callback" feature at version 1 or higher.
 */
package app.geofence;

import android.os.Parcel;

import checks.Conditions;

import client.ApiClient;
import client.BaseServiceClient;

import features.ApiFeature;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import location.GeofenceCallback;
import location.GeofenceRequest;
import location.GeofenceStatusCallback;
import location.LocationClient;
import location.LocationService;
import location.Parcels;

import remote.ClientCall;

import tasks.CompletionHandle;

public final class GeofenceRegistrar implements ClientCall {
    /**
     * The constructor stores the caller's list reference, so later changes the caller makes to
     * that list are seen here.
     */
    public final List geofences;

    public GeofenceRegistrar(ArrayList list) {
        this.geofences = list;
    }

    /**
     * Synchronized on this instance. If targetClass already accepts sourceClass, the result holds
     * only targetClass and no mappings are checked. Otherwise it collects each mapping target
     * whose source accepts sourceClass and which targetClass accepts, in list order and without
     * duplicates. For example, sourceClass Integer and targetClass Number gives a list holding
     * just Number.
     */
    public final synchronized ArrayList resolveTypes(Class sourceClass, Class targetClass) {
        ArrayList result;
        result = new ArrayList();
        if (targetClass.isAssignableFrom(sourceClass)) {
            result.add(targetClass);
        } else {
            Iterator it = this.geofences.iterator();
            while (it.hasNext()) {
                TypeMapping mapping = (TypeMapping) it.next();
                if (mapping.source.isAssignableFrom(sourceClass) && targetClass.isAssignableFrom(mapping.target) && !result.contains(mapping.target)) {
                    result.add(mapping.target);
                }
            }
        }
        return result;
    }

    @Override
    public final void register(ApiClient apiClient, Object obj) {
        // Both casts throw ClassCastException if the call is given a different client or
        // completion type.
        BaseServiceClient client = (LocationClient) apiClient;
        CompletionHandle completion = (CompletionHandle) obj;
        List list = this.geofences;
        // Rejects a null list and an empty list before anything is sent.
        Conditions.checkNotNull(list, "geofence can't be null.");
        Conditions.checkArgument("Geofences must contains at least one id.", !list.isEmpty());
        GeofenceRequest request = new GeofenceRequest(list, null, "");
        ApiFeature feature = null;
        // Looks for the first feature with this exact name; a null feature array skips the search
        // and goes straight to the fallback.
        ApiFeature[] features = client.getAvailableFeatures();
        if (features != null) {
            int i = 0;
            while (true) {
                if (i >= features.length) {
                    break;
                }
                if ("geofences_with_callback".equals(features[i].name)) {
                    feature = features[i];
                    break;
                }
                i++;
            }
            // Services that support the callback variant use transaction 98, others fall back to 74.
            if (feature != null && feature.getVersion() >= 1) {
                // The parcel carries the request first and the callback binder second, and the
                // fallback branch below keeps the same layout.
                LocationService service = (LocationService) client.getService();
                GeofenceCallback callback = new GeofenceCallback(completion);
                Parcel data = service.obtainData();
                Parcels.writeParcelable(data, request);
                data.writeStrongBinder(callback);
                service.transact(data, 98);
                return;
            }
        }
        // Reached when no features are reported, the named feature is absent, or its version is
        // below 1.
        LocationService fallbackService = (LocationService) client.getService();
        GeofenceStatusCallback statusCallback = new GeofenceStatusCallback(completion);
        Parcel fallbackData = fallbackService.obtainData();
        Parcels.writeParcelable(fallbackData, request);
        fallbackData.writeStrongBinder(statusCallback);
        fallbackService.transact(fallbackData, 74);
    }

    /**
     * The int argument is not used. The instance starts with an empty list, which register rejects
     * unless entries are added to it first.
     */
    public GeofenceRegistrar(int i) {
        this.geofences = new ArrayList();
    }
}
