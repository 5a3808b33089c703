/*
 * Settings contract exposing a SettingsData config, with a default implementation that builds the
 * config once in its constructor. The default combines an empty string list, a config holder for
 * the shared camera info source, the default size range, an empty second list and a copy of the
 * provider's parameters. getConfig returns that same object on every call.
 */
package app.core;

import android.util.ArrayMap;
import android.util.Range;

import java.util.ArrayList;
import java.util.HashSet;

public interface Settings2
{
    final class DefaultSettings
            implements Settings2
    {
        public final SettingsData config;

        public DefaultSettings()
        {
            HashSet<String> hashSet = new HashSet<>();
            CameraInfoSource cameraInfoSource = CameraInfoSource.getInstance();
            Range<Integer> range = SizeRange.defaultRange;
            ArrayList arrayList = new ArrayList();
            ParameterMap parameters = ParameterProvider.create();
            Object defaultValue = SettingsData.defaultValue;
            ArrayList list = new ArrayList<String>(hashSet);
            ConfigHolder2 configHolder2 = ConfigHolder2.of(cameraInfoSource);
            ArrayList list2 = new ArrayList(arrayList);
            ParameterMap emptyParameters = ParameterMap.EMPTY;
            ArrayMap arrayMap = new ArrayMap();
            // Copies each provider parameter into a new ArrayMap that backs the config's own
            // ParameterMap.
            for (String key : parameters.keys())
            {
                arrayMap.put(key, parameters.get(key));
            }
            config = new SettingsData(list, configHolder2, -1, range, list2, false, new ParameterMap(arrayMap), null);
        }

        @Override
        public final SettingsData getConfig()
        {
            return config;
        }

        @Override
        public final void getId()
        {
        }
    }


    SettingsData getConfig();

    void getId();
}
