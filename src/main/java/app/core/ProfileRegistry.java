/*
 * Builds a map from each requested profile name to a ProfileHolder. All holders share one
 * ProfileStore and one provider, and the provider hands camera id and quality straight to the
 * static CamcorderProfile methods. The store is either the object passed in or a new one built
 * from the context with the default config.
 */
package app.core;

import android.content.Context;
import android.media.CamcorderProfile;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ProfileRegistry implements ProfileFactory {

    public final HashMap profilesByName;
    public final CamcorderProfileProvider profileProvider;

    public ProfileRegistry(Context context, Object profileStore, Set<String> profileNames) {
        // Anonymous provider that forwards camera id and quality unchanged to CamcorderProfile.get
        // and CamcorderProfile.hasProfile.
        CamcorderProfileProvider camcorderProfileProvider = new CamcorderProfileProvider() {
            @Override // app.core.CamcorderProfileProvider
            public final CamcorderProfile getProfile(int cameraId, int quality) {
                return CamcorderProfile.get(cameraId, quality);
            }

            @Override // app.core.CamcorderProfileProvider
            public final boolean hasProfile(int cameraId, int quality) {
                return CamcorderProfile.hasProfile(cameraId, quality);
            }
        };
        this.profilesByName = new HashMap();
        this.profileProvider = camcorderProfileProvider;
        // The given store is used only when it is a ProfileStore; anything else, including null,
        // gets a fresh store built from context.
        ProfileStore store = profileStore instanceof ProfileStore ? (ProfileStore) profileStore : ProfileStore.create(context, ProfileDefaults.defaultConfig());
        // Throws NullPointerException when context is null.
        context.getClass();
        Iterator it = profileNames.iterator();
        // Names come from a Set, so each name gets exactly one holder; an empty set leaves the map
        // empty.
        while (it.hasNext()) {
            String name = (String) it.next();
            this.profilesByName.put(name, new ProfileHolder(context, name, store, this.profileProvider));
        }
    }
}
