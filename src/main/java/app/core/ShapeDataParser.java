/*
 * Reads one shape from JSON into ShapeData, which holds a start point, a closed flag and a list of
 * cubic curves. parse reads keys c, v, i and o into a closed flag and three point lists scaled by
 * JsonUtils.jsonToPoints. It then turns each pair of neighbouring vertices into a curve whose
 * control points are the vertices offset by their tangents.
 */
package app.core;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements ValueParser {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();
    /**
     * The order of these keys fixes selectName's result: 0 is c, 1 is v, 2 is i and 3 is o.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of("c", "v", "i", "o");

    @Override
    public final Object parse(JsonReader reader, float scale) {
        ShapeData shapeData;
        // 1: begin of an array, 2: end of an array
        if (reader.peek() == 1) {
            reader.beginArray();
        }
        reader.beginObject();
        List vertices = null;
        List inTangents = null;
        List outTangents = null;
        boolean closed = false;
        while (reader.hasNext()) {
            int nameIndex = reader.selectName(NAMES);
            if (nameIndex == 0) {
                closed = reader.nextBoolean();
            } else if (nameIndex == 1) {
                vertices = JsonUtils.jsonToPoints(reader, scale);
            } else if (nameIndex == 2) {
                inTangents = JsonUtils.jsonToPoints(reader, scale);
            } else if (nameIndex != 3) {
                reader.skipName();
                reader.skipValue();
            } else {
                outTangents = JsonUtils.jsonToPoints(reader, scale);
            }
        }
        reader.endObject();
        if (reader.peek() == 2) {
            reader.endArray();
        }
        // All three lists must be present, even when empty, or the shape is rejected.
        if (vertices == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        } else if (vertices.isEmpty()) {
            // With no vertices the result sits at the origin, open and with no curves, whatever c
            // said.
            return new ShapeData(new PointF(), false, Collections.emptyList());
        } else {
            int size = vertices.size();
            PointF initialPoint = (PointF) vertices.get(0);
            ArrayList<CubicCurveData> curves = new ArrayList<>(size);
            // Segment i runs from vertex i-1 to vertex i, so n vertices give n-1 curves. For
            // example, a previous vertex (0,0) with out tangent (2,0) and a vertex (10,0) with in
            // tangent (-3,0) give control points (2,0) and (7,0). Tangent lists shorter than the
            // vertex list make List.get throw IndexOutOfBoundsException.
            for (int i = 1; i < size; i++) {
                PointF vertex = (PointF) vertices.get(i);
                int previousIndex = i - 1;
                PointF previousVertex = (PointF) vertices.get(previousIndex);
                PointF previousOutTangent = (PointF) outTangents.get(previousIndex);
                PointF inTangent = (PointF) inTangents.get(i);
                PointF control1 = MiscUtils.addPoints(previousVertex, previousOutTangent);
                PointF control2 = MiscUtils.addPoints(vertex, inTangent);
                curves.add(new CubicCurveData(control1, control2, vertex));
            }
            if (closed) {
                // Closing segment from the last vertex back to the first one
                PointF firstVertex = (PointF) vertices.get(0);
                // With three vertices and closed set, this adds a third curve that ends back at
                // vertex 0.
                int lastIndex = size - 1;
                PointF lastVertex = (PointF) vertices.get(lastIndex);
                PointF lastOutTangent = (PointF) outTangents.get(lastIndex);
                PointF firstInTangent = (PointF) inTangents.get(0);
                PointF control1 = MiscUtils.addPoints(lastVertex, lastOutTangent);
                PointF control2 = MiscUtils.addPoints(firstVertex, firstInTangent);
                CubicCurveData curve = new CubicCurveData(control1, control2, firstVertex);
                curves.add(curve);
            }
            shapeData = new ShapeData(initialPoint, closed, curves);
            return shapeData;
        }
    }
}
