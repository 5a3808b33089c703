package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * AVC configuration data.
 */
public final class AvcConfig {

  /**
   * SPS units come first, then PPS units, each prefixed with the four-byte start code.
   */
  public final List<byte[]> nalUnits;

  /**
   * Only 1, 2 or 4 when built by parse.
   */
  public final int nalUnitLengthSize;
  public final int width;
  public final int height;

  public final int cropLeft;
  public final int cropRight;
  public final int cropTop;
  public final int cropBottom;

  public final int chromaFormat;

  public final float pixelWidthHeightRatio;
  public final String codecs;

  public AvcConfig(
      ArrayList<byte[]> initializationData,
      int nalUnitLengthSize,
      int width,
      int height,
      int cropLeft,
      int cropRight,
      int cropTop,
      int cropBottom,
      int chromaFormat,
      float pixelWidthHeightRatio,
      String codecs) {
    // The list is stored as given, not copied.
    this.nalUnits = initializationData;
    this.nalUnitLengthSize = nalUnitLengthSize;
    this.width = width;
    this.height = height;
    this.cropLeft = cropLeft;
    this.cropRight = cropRight;
    this.cropTop = cropTop;
    this.cropBottom = cropBottom;
    this.chromaFormat = chromaFormat;
    this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    this.codecs = codecs;
  }

  /**
   * Parses AVC configuration data.
   *
   * @param data A {@link ParsableByteArray}, whose read position points to the start of the
   *     AVCDecoderConfigurationRecord to be parsed.
   * @return A parsed representation of the AVC configuration data.
   * @throws ParserException If an error occurred parsing the data.
   */
  public static AvcConfig parse(ParsableByteArray data) throws ParserException {
    try {
      // Skip the four leading header bytes.
      data.skipBytes(4);
      // Low two bits plus one give a length field of 1 to 4 bytes, e.g. 0xFF gives 4.
      int nalUnitLengthFieldLength = (data.readUnsignedByte() & 0x03) + 1;
      // This IllegalStateException is not caught below, so it leaves parse unwrapped rather than
      // as a ParserException.
      if (nalUnitLengthFieldLength == 3) {
        // A length field of three bytes is not supported.
        throw new IllegalStateException();
      }

      ArrayList<byte[]> initializationData = new ArrayList<>();
      // Only the low five bits count SPS units, so at most 31 are read.
      int numSequenceParameterSets = data.readUnsignedByte() & 0x1F;
      for (int i = 0; i < numSequenceParameterSets; i++) {
        initializationData.add(readNalUnit(data));
      }
      // PPS count uses the whole byte, allowing up to 255 units.
      int numPictureParameterSets = data.readUnsignedByte();
      for (int i = 0; i < numPictureParameterSets; i++) {
        initializationData.add(readNalUnit(data));
      }

      int width = -1;
      int height = -1;
      int cropLeft = -1;
      int cropRight = -1;
      int cropTop = -1;
      int cropBottom = -1;
      int chromaFormat = -1;
      float pixelWidthHeightRatio = 1;
      String codecs = null;
      // Without an SPS, dimensions, crops and chromaFormat stay -1, the ratio stays 1 and codecs
      // stays null.
      if (numSequenceParameterSets > 0) {
        // The sequence parameter sets come first in the initialization data.
        byte[] spsData = initializationData.get(0);
        H264SpsParser.SpsData spsData2 =
            H264SpsParser.parseSpsNalUnit(
                nalUnitLengthFieldLength, initializationData.get(0), spsData.length);
        width = spsData2.width;
        height = spsData2.height;
        cropLeft = spsData2.cropLeftMinus8;
        cropRight = spsData2.cropRightMinus8;
        // Add back the offset of 8.
        cropLeft += 8;
        cropRight += 8;
        cropTop = spsData2.cropTop;
        cropBottom = spsData2.cropBottom;
        chromaFormat = spsData2.chromaFormat;
        pixelWidthHeightRatio = spsData2.pixelWidthHeightRatio;
        codecs =
            NalUtil.buildAvcCodecString(
                spsData2.profileIdc, spsData2.constraintFlags, spsData2.levelIdc);
      }

      return new AvcConfig(
          initializationData,
          nalUnitLengthFieldLength,
          width,
          height,
          cropLeft,
          cropRight,
          cropTop,
          cropBottom,
          chromaFormat,
          pixelWidthHeightRatio,
          codecs);
    } catch (ArrayIndexOutOfBoundsException e) {
      throw ParserException.createForMalformedContainer("Error parsing AVC config", e);
    }
  }

  /** Reads a NAL unit preceded by a two byte length and returns it with a start code in front. */
  private static byte[] readNalUnit(ParsableByteArray data) {
    // The two-byte length allows units of 0 to 65535 bytes.
    int length = data.readUnsignedShort();
    // Offset is taken before skipping so the copy reads this unit's bytes.
    int offset = data.position;
    data.skipBytes(length);
    // A 10-byte unit becomes 14 bytes, with the start code in bytes 0 to 3.
    byte[] nalUnit = new byte[length + 4];
    System.arraycopy(NalUtil.NAL_START_CODE, 0, nalUnit, 0, 4);
    System.arraycopy(data.data, offset, nalUnit, 4, length);
    return nalUnit;
  }
}
