package app.core;

import java.util.ArrayList;
import java.util.List;

/** Minified name of CameraX's surface combination (camera2's SurfaceCombination): streams that run together. */
public final class rj7 {
    public final List<sj7> configs = new ArrayList<>();

    public boolean a(sj7 config) {
        return configs.add(config);
    }
}
