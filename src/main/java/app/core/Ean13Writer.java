/*
 * Turns a 12- or 13-digit EAN-13 string into 95 bar modules. The check digit is computed or
 * verified first. Then the start guard, six left digits whose parity comes from the first digit,
 * the middle guard, six right digits and the end guard are appended in order, each append
 * advancing a shared write position.
 */
package app.core;

import com.google.zxing.BarcodeFormat;

import java.util.Collections;
import java.util.Set;

/**
 * This object encodes an EAN-13 code as a row of bars.
 *
 */
public final class Ean13Writer extends OneDimensionalWriter {

  @Override
  public boolean[] encode(String contents) {
    int length = contents.length();
    switch (length) {
      case 12:
        // No check digit present, calculate it and add it
        int check;
        try {
          check = Ean13Tables.computeChecksum(contents);
        } catch (ChecksumException e) {
          throw new IllegalArgumentException(e);
        }
        // String concatenation appends the computed digit, so 12 digits become the 13 that the
        // encoding below reads.
        contents += check;
        break;
      case 13:
        try {
          if (!Ean13Tables.checkChecksum(contents)) {
            throw new IllegalArgumentException("Contents do not pass checksum");
          }
        } catch (ChecksumException ignored) {
          throw new IllegalArgumentException("Illegal contents");
        }
        break;
      default:
        throw new IllegalArgumentException(
            "Requested contents should be 12 or 13 digits long, but got " + length);
    }
    OneDimensionalEncoder.checkNumeric(contents);

    int firstDigit = Character.digit(contents.charAt(0), 10);
    int parities = Ean13ParityTable.FIRST_DIGIT_ENCODINGS[firstDigit];
    // 3 start modules, 6 digits of 7, 5 middle modules, 6 digits of 7 and 3 end modules give 95.
    boolean[] result = new boolean[95];
    int pos = 0;

    pos += OneDimensionalEncoder.appendPattern(result, pos, Ean13Tables.START_END_PATTERN, true);

    // The first digit selects the parity pattern used for digits 1 to 6.
    for (int i = 1; i <= 6; i++) {
      int digit = Character.digit(contents.charAt(i), 10);
      // For i=1 the shift is 5, so the bits are read from the left; a set bit adds 10 to pick the
      // G pattern, as with digit 4 reading index 14.
      if ((parities >> (6 - i) & 1) == 1) {
        digit += 10;
      }
      pos += OneDimensionalEncoder.appendPattern(result, pos, Ean13Tables.L_AND_G_PATTERNS[digit], false);
    }

    pos += OneDimensionalEncoder.appendPattern(result, pos, Ean13Tables.MIDDLE_PATTERN, false);

    // Right-half digits all use one pattern set; the first digit no longer affects parity here.
    for (int i = 7; i <= 12; i++) {
      int digit = Character.digit(contents.charAt(i), 10);
      pos += OneDimensionalEncoder.appendPattern(result, pos, Ean13Tables.L_PATTERNS[digit], true);
    }
    // The returned width is ignored because this is the last append.
    OneDimensionalEncoder.appendPattern(result, pos, Ean13Tables.START_END_PATTERN, true);

    return result;
  }

  @Override
  public final Set<BarcodeFormat> getSupportedFormats() {
    return Collections.singleton(BarcodeFormat.EAN_13);
  }
}
