package app.core;

import java.util.List;

public final class IntKeyframeInterpolator extends KeyframeBase {
  public IntKeyframeInterpolator(List list) {
    super(list);
  }

  @Override
  public final Object getValue(Keyframe keyframe, float f) {
    return Integer.valueOf(interpolate(keyframe, f));
  }

  /**
   * A registered value callback wins only when endFrame is set and the callback returns non-null.
   * Otherwise the value is interpolated from startValue to endValue with f clamped to 0..1, so f =
   * 1.5 acts like 1.0.
   */
  public final int interpolate(Keyframe<Integer> keyframe, float f) {
    Float endFrame;
    if (keyframe.startValue != null && keyframe.endValue != null) {
      ValueCallback valueCallback = this.valueCallback;
      if (valueCallback != null && (endFrame = keyframe.endFrame) != null) {
        Integer num2 = (Integer) valueCallback.getValueInternal(keyframe.startFrame, endFrame, keyframe.startValue, keyframe.endValue, f, getLinearProgress(), progress);
        if (num2 != null) {
          return num2.intValue();
        }
      }
      return ByteEscaper.lerp(keyframe.startValue.intValue(), keyframe.endValue.intValue(), MiscUtils.clamp(f, 0.0f, 1.0f));
    }
    // Reached when either startValue or endValue is null.
    throw new IllegalStateException("Missing values for keyframe.");
  }
}
